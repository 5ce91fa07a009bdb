package app.premium;

import androidx.lifecycle.u_2;

import kg.m_2;

/**
 * Builds the status u_2. A new instance is returned on every call.
 */
public final class StatusLiveDataInit extends m_2 implements jg.a_2 {
    public static final StatusLiveDataInit INSTANCE = new StatusLiveDataInit();

    public StatusLiveDataInit() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new u_2<>();
    }
}
