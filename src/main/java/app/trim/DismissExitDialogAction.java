/*
 * A no-argument callback that closes the trim activity's exit dialog and returns Unit.
 */
package app.trim;

import com.valledex.daltavia.ui.component.trim.TrimActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DismissExitDialogAction extends Lambda<Object> implements Function0<Object> {
    public final TrimActivity this$0;

    public DismissExitDialogAction(TrimActivity trimActivity) {
        super(0);
        this$0 = trimActivity;
    }

    @Override
    public final Object invoke() {
        // exitDialog is set later in the activity's life; running this before it exists throws
        // Kotlin's uninitialized-property exception.
        if (this$0.exitDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("exitDialog");
            throw null;
        }
        this$0.exitDialog.dismiss();
        return Unit.INSTANCE;
    }
}
