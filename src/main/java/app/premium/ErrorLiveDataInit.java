package app.premium;

import androidx.lifecycle.u_2;

import kg.m_2;

/**
 * Builds the error u_2. A new instance is returned on every call.
 */
public final class ErrorLiveDataInit extends m_2 implements jg.a_2 {
    public static final ErrorLiveDataInit INSTANCE = new ErrorLiveDataInit();

    public ErrorLiveDataInit() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new u_2<>();
    }
}
