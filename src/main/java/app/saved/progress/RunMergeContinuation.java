/*
 * Coroutine body that joins audio clips end to end with FFmpeg. It posts loading, then builds one
 * -i argument per clip and a filter_complex graph that trims, fades and retimes each clip into
 * [aN]. The graph concatenates those labels into [am] and scales the result by the stored merge
 * volume, writing to outputPath. It sums each clip's trimmed length over its speed as the expected
 * length, then starts FFmpegKit asynchronously with completion, log and statistics callbacks.
 */
package app.saved.progress;

import android.os.Environment;

import com.arthenica.ffmpegkit.FFmpegKit;
import com.valledex.daltavia.data.model.AudioMergeEffects;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import callbacks.FragmentCallbackWrapper;
import app.util.FileUtils;
import app.util.PreferencesStore;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;

@DebugMetadata(c = "com.valledex.daltavia.ui.component.saved.SavedViewModel$runMerge$1", f = "SavedViewModel.kt", l = {}, m = "invokeSuspend")
public final class RunMergeContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ArrayList<AudioMergeEffects> effects;
    public final String outputPath;
    public final ItemSaveModel viewModel;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call makes a fresh instance through create and runs it with Unit, so every run
        // starts from the captured view model, path and list.
        return ((RunMergeContinuation) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ItemSaveModel itemSaveModel = this.viewModel;
        // Loading is set before any work starts, and this method never clears it.
        itemSaveModel.loadingLiveData.postValue(Boolean.TRUE);
        // The Music/DaltaVia folder is created if missing, but the merge output goes to
        // outputPath, not into this folder.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "DaltaVia");
        File file2 = new File(String.valueOf(this.outputPath));
        ArrayList arrayList = new ArrayList();
        ArrayList<AudioMergeEffects> arrayList2 = this.effects;
        Iterator<AudioMergeEffects> it = arrayList2.iterator();
        while (it.hasNext()) {
            arrayList.add(it.next().getUrl());
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        CollectionsKt.joinToString(arrayList, "|", "", "", -1, "...", MergeUrlIdentity.instance);
        file2.toString();
        // Three Ref cells build the command: the input arguments, the filter chains opened with
        // -filter_complex and a quote, and the [aN] labels that feed concat.
        Ref.ObjectRef objectRef = new Ref.ObjectRef();
        objectRef.element = "";
        Ref.ObjectRef objectRef2 = new Ref.ObjectRef();
        objectRef2.element = " -filter_complex \"";
        Ref.ObjectRef objectRef3 = new Ref.ObjectRef();
        objectRef3.element = "";
        Iterator<AudioMergeEffects> it2 = arrayList2.iterator();
        int i = 0;
        // Per input: trim, optional fades and tempo, labelled [aN] for the concat filter
        while (true) {
            if (!it2.hasNext()) {
                break;
            }
            Object next = it2.next();
            int i2 = i + 1;
            // The index can only be negative after the counter overflows int, and the Kotlin
            // helper reports that.
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            AudioMergeEffects audioMergeEffects = (AudioMergeEffects) next;
            objectRef.element = ((String) objectRef.element) + " -i " + FileUtils.escapePathSegments(audioMergeEffects.getUrl());
            StringBuilder sb = new StringBuilder("[");
            sb.append(i);
            sb.append(":a]atrim=start=");
            // Trim points are given in ms and atrim takes seconds, so 1500 becomes 1.5. asetpts
            // then resets each trimmed clip's timestamps to start at zero.
            sb.append(audioMergeEffects.getTrimLeft() / 1000.0f);
            sb.append(":end=");
            sb.append(audioMergeEffects.getTrimRight() / 1000.0f);
            sb.append(",asetpts=PTS-STARTPTS");
            String sb2 = sb.toString();
            StringBuilder sb3 = new StringBuilder();
            sb3.append(sb2);
            // Because timestamps were reset, the fade-in starts at 0. A fade of 0 or less adds no
            // filter.
            if (audioMergeEffects.getFadeIn() > 0.0f) {
                sb3.append(",afade=t=in:st=0:d=" + audioMergeEffects.getFadeIn());
            }
            if (audioMergeEffects.getFadeOut() > 0.0f) {
                // The fade-out start is taken from the trimmed length in ms and fadeOut in seconds:
                // a trim from 0 to 30000 with fadeOut 2 starts at 28.
                sb3.append(",afade=t=out:st=" + ((((audioMergeEffects.getTrimRight() - audioMergeEffects.getTrimLeft()) - (audioMergeEffects.getFadeOut() * 1000)) / 1000)) + ":d=" + audioMergeEffects.getFadeOut());
            }
            // Every chain ends with its [aN] label and a semicolon, so the concat part is always
            // appended after a separator. Dividing the expected length by speed below matches this
            // tempo change.
            sb3.append(",atempo=" + audioMergeEffects.getSpeed() + "[a" + i + "];");
            String sb4 = sb3.toString();
            StringBuilder sb5 = new StringBuilder();
            sb5.append((String) objectRef2.element);
            sb5.append(sb4);
            objectRef2.element = sb5.toString();
            // With two clips the labels read [a0][a1], which is the order concat joins them in.
            objectRef3.element = ((String) objectRef3.element) + "[a" + i + "]";
            i = i2;
        }
        // concat joins n audio-only streams into [am], and volume scales that by the stored
        // factor, which is 1.0 when unset. The closing quote ends the filter_complex argument
        // opened earlier.
        objectRef3.element = ((String) objectRef3.element) + "concat=n=" + arrayList2.size() + ":v=0:a=1[am];[am]volume=" + PreferencesStore.sharedPreferences.getFloat("key_merge_volume", 1.0f) + '\"';
        // The command is the inputs, then the graph, then the escaped output path, with no -map or
        // codec options, unlike the mix command.
        String str = ((String) objectRef.element) + ((String) objectRef2.element) + ((String) objectRef3.element) + " " + FileUtils.escapePathSegments(file2.getAbsolutePath());
        Iterator<AudioMergeEffects> it3 = arrayList2.iterator();
        long j = 0;
        // Expected output length, used to turn FFmpeg statistics into a percentage
        while (it3.hasNext()) {
            AudioMergeEffects next2 = it3.next();
            // A trimmed length of 30000 at speed 1.5 adds 20000, and the cast to long drops any
            // fraction.
            j += (long) (next2.getTrimmedDuration() / next2.getSpeed());
        }
        // executeAsync returns at once, so the coroutine ends while FFmpeg still runs. Results
        // reach the view model only through these callbacks, each of which is given itemSaveModel.
        FFmpegKit.executeAsync(str, new com.applovin.exoplayer2.analytics.v_2(5, file2, itemSaveModel), new FragmentCallbackWrapper(itemSaveModel, 10), new ScanProgressListener(j, itemSaveModel));
        return Unit.INSTANCE;
    }

    public RunMergeContinuation(ItemSaveModel itemSaveModel, String str, ArrayList<AudioMergeEffects> arrayList, Continuation<? super RunMergeContinuation> continuation) {
        // Arity 2 matches invoke's scope and continuation parameters.
        super(2, (Continuation) continuation);
        this.viewModel = itemSaveModel;
        this.outputPath = str;
        this.effects = arrayList;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        String str = this.outputPath;
        ArrayList<AudioMergeEffects> arrayList = this.effects;
        return (Continuation<Unit>) (Continuation) new RunMergeContinuation(this.viewModel, str, arrayList, (Continuation) continuation);
    }
}
