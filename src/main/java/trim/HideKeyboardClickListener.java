package trim;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.valledex.daltavia.ui.component.trim.TrimActivity;

import app.databinding.RenameDialogBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** A tap on the save dialog outside the name field: the keyboard goes and the field loses focus. */
public final class HideKeyboardClickListener extends Lambda<Object> implements Function0<Object> {
    public final RenameDialogBinding binding;
    public final TrimActivity activity;

    public HideKeyboardClickListener(RenameDialogBinding binding, TrimActivity activity) {
        super(0);
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(binding.edtRename.getWindowToken(), 0);
        binding.edtRename.clearFocus();
        return Unit.INSTANCE;
    }
}
