/*
 * Kotlin no-argument function used as the delete dialog's action when a trim range collapses. It
 * moves the editor's left and right trim handles back to their bounds, redraws the handle view and
 * dispatches the new positions. It does nothing when the editor has no handle view.
 */
package app.merge;

import i6.TrimView;

import com.valledex.daltavia.ui.component.merge.MergeActivity;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ResetEditorAction extends Lambda implements Function0 {
    public final MergeActivity activity;

    @Override
    public final Object invoke() {
        int index = MergeActivity.INITIAL_INDEX;
        TrimView customHandleBlock = this.activity.getBinding().blockEditor.handleView;
        if (customHandleBlock != null) {
            customHandleBlock.leftHandleX = customHandleBlock.leftBound;
            customHandleBlock.rightHandleX = customHandleBlock.rightBound;
            customHandleBlock.invalidate();
            customHandleBlock.dispatchPositions(null, true);
        }
        return Unit.INSTANCE;
    }

    public ResetEditorAction(MergeActivity mergeActivity) {
        super(0);
        this.activity = mergeActivity;
    }
}
