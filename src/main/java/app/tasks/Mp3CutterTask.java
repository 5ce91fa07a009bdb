package app.tasks;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.valledex.daltavia.ui.component.selectaudiotrim.SelectAudioActivity;

import ads.nativead.AdManager;

/**
 * App code that R8 merged into a holder (also named androidx.core.app.b_2): after the
 * interstitial, kind 4 (the home tab's MP3-cutter tile) opens the audio picker of the cutter.
 */
public final class Mp3CutterTask implements AdManager.InterstitialAdClosedListener {
    public final Object target;
    public final int kind;

    public Mp3CutterTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onAdClosed() {
        if (kind == 4) {
            Fragment fragment = (Fragment) target;
            fragment.startActivity(new Intent(fragment.requireContext(), SelectAudioActivity.class));
        }
    }
}
