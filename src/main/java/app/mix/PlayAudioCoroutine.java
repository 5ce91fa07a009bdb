/*
 * Coroutine body that loads one mix track into a given MediaPlayer. It reads the item at the
 * stored index from the view model's audio list and sets its URL as the data source. It then
 * starts an asynchronous prepare and registers a prepared listener with index 0, so the view model
 * counts this player. create copies the captured player, view model and index with a new
 * continuation, and invoke runs that copy at once.
 */
package app.mix;

import android.media.MediaPlayer;

import com.valledex.daltavia.data.model.ItemSelectAudio;

import java.io.IOException;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.ResultKt;

@DebugMetadata(c = "com.valledex.daltavia.ui.component.mix.MixViewModel$playAsync$1$1", f = "MixViewModel.kt", l = {}, m = "invokeSuspend")
public final class PlayAudioCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final MediaPlayer player;
    public final MixViewModel viewModel;
    public final int $index;

    public PlayAudioCoroutine(MediaPlayer mediaPlayer, MixViewModel mixViewModel, int i, Continuation<? super PlayAudioCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.player = mediaPlayer;
        this.viewModel = mixViewModel;
        this.$index = i;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new PlayAudioCoroutine(this.player, this.viewModel, this.$index, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((PlayAudioCoroutine) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(obj);
        try {
            MediaPlayer mediaPlayer = this.player;
            MixViewModel mixViewModel = this.viewModel;
            int i = this.$index;
            // An index outside the list throws here, and that exception is not among the ones
            // caught below.
            ItemSelectAudio itemSelectAudio = (ItemSelectAudio) mixViewModel.audioList.get(i);
            mediaPlayer.setDataSource(itemSelectAudio.getUrl());
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPreparedListener(mixViewModel, mediaPlayer, 0));
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
