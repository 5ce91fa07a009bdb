/*
 * Holds the trim screen's playback: a MediaPlayer for the current item, an Equalizer on its audio
 * session, and the volume, speed and fade values the panels edit. setItem stores the item and
 * calls initPlayer. initPlayer builds and configures a new player on the IO dispatcher, starts its
 * asynchronous prepare and attaches a fresh equalizer; only then does it swap the player into
 * mediaPlayer and release the old one. The completion and error listeners call initPlayer again,
 * so every end or failure rebuilds the player. The fade, speed and volume setters round their
 * input with DecimalFormat and return early on an unchanged value. Many LiveData fields are
 * aliases of the same few streams.
 */
package app.trim;

import app.mix.MediaPreparedListener;

import android.app.Application;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.media.audiofx.AudioEffect;
import android.media.audiofx.Equalizer;
import android.net.Uri;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import com.valledex.daltavia.data.model.Item;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import androidx.lifecycle.ViewModelKt;
import kotlin.text.StringsKt;
import kotlin.math.MathKt;

public final class TrimViewModel extends BaseViewModel {

    public Item originalItem;
    public final MutableLiveData<int[]> mutableRanges = new MutableLiveData<>();
    /**
     * ranges is the very object mutableRanges, not a read-only view. The alias fields below share
     * their streams the same way, so a post reaches the observers of every alias.
     */
    public final MutableLiveData ranges = mutableRanges;
    public final MutableLiveData<int[]> mutableOffsets = new MutableLiveData<>();
    public final MutableLiveData offsets = mutableOffsets;
    public final MutableLiveData<Boolean> mutableEnabled = new MutableLiveData<>();
    public final MutableLiveData enabled = mutableEnabled;
    public Item currentItem;
    /**
     * Cleared by play; when it is true, setPlaybackSpeed pauses the player again after changing
     * its speed.
     */
    public boolean isPaused;
    public boolean hasPendingChange;
    public boolean isDirty;
    public Equalizer equalizer;
    public float pitchScale = 1.0f;
    public float seekOffset;
    public float trimStartOffset;
    public String label = new String();

    public float playbackSpeed = 1.0f;

    public final MutableLiveData<Integer> mutableProgress = new MutableLiveData<>();

    public final MutableLiveData progress = mutableProgress;

    public final MutableLiveData mutableStatus = new MutableLiveData();

    public final MutableLiveData<Unit> mutableCompletion = new MutableLiveData<>();

    public final MutableLiveData completion = mutableCompletion;
    public MediaPlayer mediaPlayer;
    /**
     * Full level for applyFadeVolume: outside the fades the player runs at this level, and the
     * fade ramps scale from it.
     */
    public float baseVolume = 1.0f;
    /**
     * Committed volume, applied to each rebuilt player and turned into the equalizer band gain.
     */
    public float volume = 1.0f;
    public float rightFadeSeconds;
    public float leftFadeSeconds;

    /** The same streams under the names TrimActivity observes. */
    public final MutableLiveData audioData = mutableRanges;
    public final MutableLiveData soundData = mutableOffsets;
    /**
     * durationLoaded and audioState are both the progress stream.
     */
    public final MutableLiveData durationLoaded = progress;
    /** Posted with isClickOk by the panels' close and done buttons. */
    public final MutableLiveData closePanelsEvent = enabled;
    public final MutableLiveData restartEvent = mutableStatus;
    /** The premium prompt of an effect over the free cap. */
    public final MutableLiveData effectDialogEvent = completion;
    /**
     * Same stream as effectDialogEvent and completion, so observers of any of them see each post.
     */
    public final MutableLiveData premiumRequiredEvent = completion;
    /** Committed fades; the panel's live values are leftFadeSeconds and rightFadeSeconds. */
    public float fadeInSeconds;
    public float fadeOutSeconds;
    /** Set once the player is prepared: saving waits for it. */
    public final MutableLiveData audioState = progress;
    /** The file the save dialog names, Music/DaltaVia/<name>.<source's extension>. */
    public String outputPath;
    /** The speed panel's live value; playbackSpeed is the committed one. */
    public float pendingSpeed = 1.0f;

    public TrimViewModel(Application application) {
        super(application);
    }

    public final void setItem(Item item) {
        // Stored before initPlayer, which returns at once while currentItem is null.
        currentItem = item;
        // Any cached temp file is deleted now and is also registered for deletion at JVM exit.
        File file = new File(getApplication().getCacheDir(), "temp_audio.mp3");
        file.deleteOnExit();
        if (file.exists()) file.delete();
        initPlayer();
    }

    // Fades the volume in at the start and out at the end of the trimmed range
    public final void applyFadeVolume(int fadeOutStart, int totalDuration, int elapsedPosition) {
        // The arguments are the range start, the range end and the playback position, all in ms.
        // fadeOutMs holds the left fade, which ramps up after the start; fadeInMs holds the right
        // fade, which ramps down before the end.
        int durationWindow = totalDuration - fadeOutStart;
        int timeInFadeWindow = elapsedPosition - fadeOutStart;
        float fadeOutMs = leftFadeSeconds * 1000;
        float fadeInMs = rightFadeSeconds * 1000;
        if (leftFadeSeconds == 0f && rightFadeSeconds == 0f) {
            MediaPlayer mediaPlayer2 = mediaPlayer;
            if (mediaPlayer2 == null) return;
            float f = baseVolume;
            mediaPlayer2.setVolume(f, f);
            return;
        }
        // Between the two fades the player runs at baseVolume; e.g. for a range of 0–60000 with 3
        // s fades, positions 3001 to 56999 land here.
        if (timeInFadeWindow > fadeOutMs && (float) elapsedPosition < (float) totalDuration - fadeInMs) {
            MediaPlayer mediaPlayer3 = mediaPlayer;
            if (mediaPlayer3 == null) return;
            float f2 = baseVolume;
            mediaPlayer3.setVolume(f2, f2);
            return;
        }
        if (0 <= timeInFadeWindow && timeInFadeWindow <= (int) fadeOutMs) {
            MediaPlayer mediaPlayer4 = mediaPlayer;
            if (mediaPlayer4 == null) return;
            // A zero left fade reaches this point only at the exact range start while a right fade
            // is set; baseVolume then replaces a division by zero.
            if (fadeOutMs == 0.0f) {
                float f3 = baseVolume;
                mediaPlayer4.setVolume(f3, f3);
                return;
            } else {
                // The divisor is the fade minus 1 s when the fade is longer than 1 s. A 3 s fade
                // divides by 2000, so 1000 ms into the fade gives half of baseVolume.
                float volLevel = baseVolume / (fadeOutMs - ((float) 1000) > 0.0f ? fadeOutMs - 1000.0f : fadeOutMs) * (float) timeInFadeWindow;
                mediaPlayer4.setVolume(volLevel, volLevel);
                return;
            }
        }
        // Only positions from the end minus the right fade up to the end go on; any other
        // position, e.g. one before the range start, leaves the volume as it is.
        if (totalDuration - (int) fadeInMs > elapsedPosition || elapsedPosition > totalDuration) return;
        MediaPlayer mediaPlayer5 = mediaPlayer;
        if (mediaPlayer5 == null) return;
        if (fadeInMs == 0.0f) {
            float f4 = baseVolume;
            mediaPlayer5.setVolume(f4, f4);
        } else {
            // The bracket reduces to the time already spent in the right fade. With baseVolume 1
            // and a 3 s fade, 3 s before the end gives 1, 2 s before gives 0.5, and 1 s before
            // gives 0.
            float volLevel2 = 1.0f
                    - ((float) durationWindow - ((float) durationWindow - fadeInMs) - (durationWindow - timeInFadeWindow)) * (baseVolume / (fadeInMs - 1000.0f > 0.0f ? fadeInMs - 1000.0f : fadeInMs));
            // Later positions would go below 0, so the level is held at 0 until the end.
            if (volLevel2 < 0.0f) volLevel2 = 0.0f;
            mediaPlayer5.setVolume(volLevel2, volLevel2);
        }
    }

    public final Item getSelectedItem() {
        return currentItem;
    }

    public final Item getOriginalItem() {
        Item item = originalItem;
        if (item != null) return item;
        return null;
    }

    public final void initPlayer() {
        if (currentItem == null) return;
        Uri uri = Uri.parse(currentItem.getUri());
        // Coroutine body that builds the next player in its own field, leaving mediaPlayer on the
        // old player until the swap at the end; uri comes from the enclosing call.
        @DebugMetadata(c = "com.valledex.daltavia.ui.component.trim.TrimViewModel$initPlayer$1$1", f = "TrimViewModel.kt", l = {}, m = "invokeSuspend")
        final class InitPlayerTask extends SuspendLambda implements Function2<Object, Object, Object> {
            private MediaPlayer mediaPlayer;

            InitPlayerTask(Continuation<? super InitPlayerTask> completion) {
                super(2, (Continuation) completion);
                mediaPlayer = null;
            }

            @Override
            public final Object invoke(Object obj, Object completion) {
                return ((InitPlayerTask) (Object) create((CoroutineScope) obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
                // Each launch gets a fresh task. The body has no suspension point, so
                // invokeSuspend runs it from start to finish in one call.
                return (Continuation<Unit>) (Continuation) new InitPlayerTask((Continuation) completion);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                float volume2;
                Equalizer eq;
                // Rethrows if the coroutine was resumed with a failure.
                ResultKt.throwOnFailure(obj);
                try {
                    try {
                        try {
                            mediaPlayer = new MediaPlayer();

                            mediaPlayer.setDataSource(TrimViewModel.this.getApplication(), uri);

                            mediaPlayer.setOnErrorListener(new PlayerErrorListener(TrimViewModel.this));

                            // The prepared callback goes to MediaPreparedListener along with this
                            // view model and the new player.
                            mediaPlayer.setOnPreparedListener(new MediaPreparedListener(TrimViewModel.this, mediaPlayer, 1));

                            mediaPlayer.setOnCompletionListener(new PlayerCompletionListener(TrimViewModel.this));

                            // Initial volume and speed
                            volume2 = volume;
                            mediaPlayer.setVolume(volume2, volume2);
                            PlaybackParams params = new PlaybackParams();
                            // The committed playbackSpeed is used rather than pendingSpeed, so a
                            // rebuild drops an uncommitted panel value.
                            params.setSpeed(playbackSpeed);
                            mediaPlayer.setPlaybackParams(params);

                            // Returns at once; the player is ready only when the prepared callback
                            // fires.
                            mediaPlayer.prepareAsync();
                        } catch (IOException e) {
                            // A failed data source or setup ends the task before the swap, so
                            // mediaPlayer keeps its previous value.
                            e.printStackTrace();
                            return Unit.INSTANCE;
                        }
                    } catch (IllegalStateException e2) {
                        e2.printStackTrace();
                        return Unit.INSTANCE;
                    }

                    // Equalizer on the new player's audio session; failures are only logged
                    try {
                        if (TrimViewModel.this.equalizer != null) {
                            // The old equalizer belongs to the previous session and is released
                            // before the replacement is made.
                            TrimViewModel.this.equalizer.release();
                            TrimViewModel.this.equalizer = null;
                        }
                        // Priority 0, attached to the new player's audio session.
                        eq = new Equalizer(0, mediaPlayer.getAudioSessionId());
                        equalizer = eq;
                        eq.setEnabled(true);
                        if (TrimViewModel.this.equalizer != null) {
                            // Called directly rather than launched, so the band gain from the
                            // current volume is set before the swap.
                            new VolumeEqualizerSync(TrimViewModel.this, TrimViewModel.this.equalizer, null).invokeSuspend(Unit.INSTANCE);
                        }
                    } catch (RuntimeException e3) {
                        e3.printStackTrace();
                    }

                    MediaPlayer previousPlayer = TrimViewModel.this.mediaPlayer;
                    TrimViewModel.this.mediaPlayer = mediaPlayer;
                    // The old player is released only after the new one is in place, and never
                    // when it is the same object.
                    if (previousPlayer != null && previousPlayer != mediaPlayer) previousPlayer.release();
                } catch (IllegalStateException e4) {
                    e4.printStackTrace();
                }
                return Unit.INSTANCE;
            }
        }

        // Launched in viewModelScope on the IO dispatcher, so the caller's thread does not wait on
        // setDataSource.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new InitPlayerTask(null));
    }

    public final void play() {
        MediaPlayer mediaPlayer2 = mediaPlayer;
        if (mediaPlayer2 != null) mediaPlayer2.start();
        // Cleared even when no player exists yet.
        isPaused = false;
    }

    public final void setLeftFadeSeconds(float left) {
        // Rounds to one decimal with English symbols, e.g. 2.46 becomes 2.5, so the equality check
        // below ignores smaller changes.
        DecimalFormat decimalFormat = new DecimalFormat("##.#", new DecimalFormatSymbols(Locale.ENGLISH));
        String format = decimalFormat.format(Float.valueOf(left));
        float value = Float.parseFloat(StringsKt.replace(format, ",", ".", false));
        if (value == leftFadeSeconds) return;
        leftFadeSeconds = value;
    }

    public final void setRightFadeSeconds(float right) {
        // Same one-decimal rounding as the left fade, e.g. 0.94 becomes 0.9.
        DecimalFormat decimalFormat = new DecimalFormat("##.#", new DecimalFormatSymbols(Locale.ENGLISH));
        String format = decimalFormat.format(Float.valueOf(right));
        float value = Float.parseFloat(StringsKt.replace(format, ",", ".", false));
        if (value == rightFadeSeconds) return;
        rightFadeSeconds = value;
    }

    public final void setPlaybackSpeed(float newSpeed) {
        // Rounds to two decimals, e.g. 1.234 becomes 1.23. The check and the update below use
        // pendingSpeed and leave playbackSpeed untouched.
        DecimalFormat decimalFormat = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.ENGLISH));
        String format = decimalFormat.format(Float.valueOf(newSpeed));
        float value = Float.parseFloat(format);
        if (value == pendingSpeed) return;
        if (mediaPlayer != null) {
            PlaybackParams params = new PlaybackParams();
            params.setSpeed(value);
            // Applied to the current player at once, so the change is heard while the panel is
            // open.
            mediaPlayer.setPlaybackParams(params);
        }
        if (isPaused && mediaPlayer != null) mediaPlayer.pause();
        pendingSpeed = value;
    }

    @DebugMetadata(c = "com.valledex.daltavia.ui.component.trim.TrimViewModel$initPlayer$1$1$1$5$1", f = "TrimViewModel.kt", l = {}, m = "invokeSuspend")
    public static final class VolumeEqualizerSync extends SuspendLambda implements Function2<Object, Object, Object> {
        public final TrimViewModel viewModel;
        public final Equalizer eq;

        public VolumeEqualizerSync(TrimViewModel viewModel, Equalizer eq, Continuation<? super VolumeEqualizerSync> completion) {
            super(2, (Continuation) completion);
            this.viewModel = viewModel;
            this.eq = eq;
        }

        @Override
        public final Object invoke(Object obj, Object completion) {
            return ((VolumeEqualizerSync) (Object) create((CoroutineScope) obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
            return (Continuation<Unit>) (Continuation) new VolumeEqualizerSync(viewModel, eq, (Continuation) completion);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            ResultKt.throwOnFailure(obj);
            // Same gain on every band, derived from the player volume
            int valueToSet = MathKt.roundToInt(Math.log10(viewModel.volume) * 2000);
            // Band levels are in millibels: volume 0.5 gives about log10(0.5) × 2000 = −602,
            // roughly −6 dB, and volume 1.0 gives 0. It is held in the device's band level range.
            short[] bandLevelRange = eq.getBandLevelRange();
            // e.g. with a range of −1500 to 1500, −602 is kept and volume 0.01 (−4000) becomes
            // −1500. Volume 0 gives negative infinity, which roundToInt turns into Int.MIN_VALUE
            // and the clamp turns into the minimum.
            valueToSet = Math.max(bandLevelRange[0], Math.min(bandLevelRange[1], valueToSet));
            short numberOfBands = eq.getNumberOfBands();
            for (int i = 0; i < numberOfBands; i++) {
                // The clamp keeps the value within short range, so the cast cannot wrap.
                eq.setBandLevel((short) i, (short) valueToSet);
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Same band-gain rule as VolumeEqualizerSync, but computed from the level it is given, so
     * setVolume can set the gain before volume is updated.
     */
    @DebugMetadata(c = "com.valledex.daltavia.ui.component.trim.TrimViewModel$setVolume$1$1", f = "TrimViewModel.kt", l = {}, m = "invokeSuspend")
    public static final class GainEqualizerSync extends SuspendLambda implements Function2<Object, Object, Object> {
        public final float level;
        public final Equalizer eq;

        public GainEqualizerSync(float f, Equalizer eq, Continuation<? super GainEqualizerSync> completion) {
            super(2, (Continuation) completion);
            this.level = f;
            this.eq = eq;
        }

        @Override
        public final Object invoke(Object obj, Object completion) {
            return ((GainEqualizerSync) (Object) create((CoroutineScope) obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
            return (Continuation<Unit>) (Continuation) new GainEqualizerSync(level, eq, (Continuation) completion);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            ResultKt.throwOnFailure(obj);
            int valueToSet = MathKt.roundToInt(Math.log10(level) * 2000);
            short[] bandLevelRange = eq.getBandLevelRange();
            valueToSet = Math.max(bandLevelRange[0], Math.min(bandLevelRange[1], valueToSet));
            short numberOfBands = eq.getNumberOfBands();
            for (int i = 0; i < numberOfBands; i++) {
                eq.setBandLevel((short) i, (short) valueToSet);
            }
            return Unit.INSTANCE;
        }
    }

    public final void setVolume(float newVolume) {
        // One-decimal rounding, e.g. 0.46 becomes 0.5; an unchanged rounded value returns before
        // the equalizer or player is touched.
        DecimalFormat decimalFormat = new DecimalFormat("##.#", new DecimalFormatSymbols(Locale.ENGLISH));
        String format = decimalFormat.format(Float.valueOf(newVolume));
        float value = Float.parseFloat(format);
        if (value == volume) return;
        try {
            Equalizer eq2 = equalizer;
            if (eq2 != null) {
                // Runs directly on the caller's thread with the unrounded newVolume.
                new GainEqualizerSync(newVolume, eq2, null).invokeSuspend(Unit.INSTANCE);
            }
        } catch (IllegalStateException ignored) {
            // Recreate the equalizer on the current audio session
            AudioEffect audioEffect = equalizer;
            // Reached only when the band update threw IllegalStateException. The recreated
            // equalizer gets no band levels here, so its gain waits for the next changed setVolume
            // or a rebuild.
            if (audioEffect != null) audioEffect.release();
            MediaPlayer mediaPlayer2 = mediaPlayer;
            // Without a player, the equalizer ends up null.
            equalizer = mediaPlayer2 != null ? new Equalizer(0, mediaPlayer2.getAudioSessionId()) : null;
            Equalizer equalizer = this.equalizer;
            if (equalizer != null) {
                equalizer.setEnabled(true);
            }
        }
        MediaPlayer mediaPlayer2 = mediaPlayer;
        if (mediaPlayer2 != null) mediaPlayer2.setVolume(value, value);
        // volume is stored last, so the early return above compares against the level last applied
        // to the player.
        volume = value;
    }

    public final void setEnabled(boolean enabled) {
        // postValue delivers on the main thread, so this can be called from any thread. Several
        // posts made before delivery collapse into the last one.
        mutableEnabled.postValue(enabled);
    }

    /** The panels' close (false) and done (true): TrimActivity closes them and commits or rolls back. */
    public final void finishVolumeEdit(boolean isClickOk) {
        setEnabled(isClickOk);
    }

    /**
     * Posts isClickOk to the same enabled stream as finishVolumeEdit and setEnabled2.
     */
    public final void finishFadeEdit(boolean isClickOk) {
        setEnabled(isClickOk);
    }

    public final void setEnabled2(boolean isClickOk) {
        setEnabled(isClickOk);
    }

    public final void updateFadeVolume(int start, int end, int position) {
        // Forwards its arguments unchanged to applyFadeVolume.
        applyFadeVolume(start, end, position);
    }
}
