package app.merge;

import app.ui.customview.CustomHandleBlock;

import com.valledex.daltavia.ui.component.merge.MergeActivity;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ResetEditorAction extends Lambda implements Function0 {
    public final MergeActivity activity;

    @Override
    public final Object invoke() {
        int index = MergeActivity.INITIAL_INDEX;
        CustomHandleBlock customHandleBlock = this.activity.getBinding().blockEditor.handleBlock;
        // without a handle block nothing resets; otherwise both handles go back to their initial
        // positions, redraw, and notifyHandlesChanged gets null and true.
        if (customHandleBlock != null) {
            customHandleBlock.leftHandle = customHandleBlock.initialLeftHandle;
            customHandleBlock.rightHandle = customHandleBlock.initialRightHandle;
            customHandleBlock.invalidate();
            customHandleBlock.notifyHandlesChanged(null, true);
        }
        return Unit.INSTANCE;
    }

    public ResetEditorAction(MergeActivity mergeActivity) {
        super(0);
        this.activity = mergeActivity;
    }
}
