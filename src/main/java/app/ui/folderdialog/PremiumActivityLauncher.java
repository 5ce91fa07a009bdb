package app.ui.folderdialog;

import android.content.Intent;

import com.valledex.daltavia.ui.component.premium.PremiumActivity;
import com.valledex.daltavia.ui.component.selectvideotomp3.SelectVideoActivity;

import kg.m_2;

import xf.z_2;

/**
 * Callback that starts PremiumActivity from the stored SelectVideoActivity each time it is
 * invoked.
 */
public final class PremiumActivityLauncher extends m_2 implements jg.a_2 {

    public final SelectVideoActivity activity;

    public PremiumActivityLauncher(SelectVideoActivity selectVideoActivity) {
        super(0);
        this.activity = selectVideoActivity;
    }

    @Override
    public final Object invoke() {
        SelectVideoActivity activity = this.activity;
        activity.startActivity(new Intent(this.activity, PremiumActivity.class));
        return z_2.a;
    }
}
