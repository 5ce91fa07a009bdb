/*
 * One click listener class serves two roles, fixed at construction. With kind 0 it steps the merge
 * view model back one track. At the first track it instead seeks the player to that track's start
 * and posts a loading flag. Otherwise it lowers currentIndex, clamps it at 0 and calls playAudio
 * with the current playing state. Any other kind simply invokes the stored function.
 */
package app.merge;

import android.media.MediaPlayer;
import android.view.View;

import com.valledex.daltavia.data.model.AudioMergeEffects;
import com.valledex.daltavia.ui.component.merge.MergeActivity;

import speedcontrol.ui.SpeedControlHandler;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

/**
 * kind selects the action: 0 treats target as a MergeActivity, any other value as a Function0 to
 * invoke.
 */
public final class MergeClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                MergeActivity this$0 = (MergeActivity) this.target;
                int index = MergeActivity.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                MergeViewModel viewModel = this$0.getViewModel();
                int currentIndex = viewModel.currentIndex;
                if (currentIndex == 0) {
                    MediaPlayer mediaPlayer = viewModel.mediaPlayer;
                    if (mediaPlayer != null) {
                        // At index 0 there is no earlier track, so the player seeks to the first
                        // effect's left trim, cast to int milliseconds, or to 0 when effects is
                        // empty; a null player skips the seek.
                        mediaPlayer.seekTo(!viewModel.effects.isEmpty() ? (int) ((AudioMergeEffects) viewModel.effects.get(0)).getTrimLeft() : 0);
                    }
                    // postValue delivers the TRUE flag to observers on the main thread, so this is
                    // usable off the main thread as well.
                    viewModel.loadingLiveData.postValue(Boolean.TRUE);
                    return;
                }
                int i = currentIndex - 1;
                viewModel.currentIndex = i;
                // The clamp only matters if currentIndex was negative on entry; e.g. -1 steps to
                // -2 and is reset to 0.
                if (i < 0) {
                    viewModel.currentIndex = 0;
                }
                MediaPlayer mediaPlayer2 = viewModel.mediaPlayer;
                // The third argument is whether the player is playing right now; with no player it
                // is false.
                viewModel.playAudio(-1, true, mediaPlayer2 != null && mediaPlayer2.isPlaying());
                return;
            default:
                Function0 this_action = (Function0) this.target;
                int index2 = SpeedControlHandler.ZERO;
                Intrinsics.checkNotNullParameter(this_action, "$doThings");
                this_action.invoke();
                return;
        }
    }

    public MergeClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
