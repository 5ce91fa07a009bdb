package app.merge;

import com.valledex.daltavia.ui.component.merge.MergeActivity;

/**
 * no-argument action that finishes the held MergeActivity each time it is invoked.
 */
public final class FinishActivityAction extends kg.m_2 implements jg.a_2 {
    public final MergeActivity activity;

    @Override
    public final Object invoke() {
        this.activity.finish();
        return xf.z_2.a;
    }

    public FinishActivityAction(MergeActivity mergeActivity) {
        super(0);
        this.activity = mergeActivity;
    }
}
