/*
 * On track completion, moves the view model's current index forward by one and calls playAudio(-1,
 * false, true) to continue with the next effect.
 */
package app.merge;

import android.media.MediaPlayer;

public final class MediaCompletionListener implements MediaPlayer.OnCompletionListener {
    public final MergeViewModel viewModel;

    public MediaCompletionListener(MergeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        MergeViewModel viewModel = this.viewModel;
        viewModel.currentIndex++;
        viewModel.playAudio(-1, false, true);
    }
}
