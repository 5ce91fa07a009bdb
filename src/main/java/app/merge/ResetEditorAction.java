package app.merge;

import app.ui.customview.CustomHandleBlock;

import com.valledex.daltavia.ui.component.merge.MergeActivity;

public final class ResetEditorAction extends kg.m_2 implements jg.a_2 {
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
        return xf.z_2.a;
    }

    public ResetEditorAction(MergeActivity mergeActivity) {
        super(0);
        this.activity = mergeActivity;
    }
}
