/*
 * Coroutine body that layers audio clips on top of each other with FFmpeg. It posts loading, picks
 * the output file, and builds one -i per clip plus a filter_complex graph. In that graph each clip
 * is trimmed and faded into [aN], delayed into [dN], and all [dN] labels feed amix with the
 * longest duration. The mix is scaled by the stored merge volume and encoded with libmp3lame. The
 * largest delay plus trimmed length becomes the expected length for MixProgressListener, and
 * FFmpegKit runs the command asynchronously, so this returns before encoding ends.
 */
package app.saved.progress;

import android.os.Environment;

import com.arthenica.ffmpegkit.FFmpegKit;
import com.valledex.daltavia.data.model.AudioMixEffects;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import app.util.FileUtils;
import converter.CallbackAdapter;
import app.util.PreferencesStore;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;

@DebugMetadata(c = "com.valledex.daltavia.ui.component.saved.SavedViewModel$runMix$1", f = "SavedViewModel.kt", l = {}, m = "invokeSuspend")
public final class RunMixContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ArrayList<AudioMixEffects> effects;
    public final String outputPath;
    public final ItemSaveModel viewModel;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke delegates to create and then runs the new instance with Unit.
        return ((RunMixContinuation) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ItemSaveModel itemSaveModel = this.viewModel;
        itemSaveModel.loadingLiveData.postValue(Boolean.TRUE);
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "DaltaVia");
        // Without outputPath the mix is written into the DaltaVia folder under a name stamped
        // with the current time in ms.
        File file2 = this.outputPath != null ? new File(this.outputPath) : new File(file.getAbsolutePath(), "MixAudio_" + System.currentTimeMillis() + ".mp3");
        ArrayList arrayList = new ArrayList();
        ArrayList<AudioMixEffects> arrayList2 = this.effects;
        Iterator<AudioMixEffects> it = arrayList2.iterator();
        while (it.hasNext()) {
            arrayList.add(it.next().getUrl());
        }
        // The folder is made whenever it is missing, whether or not file2 lies inside it.
        if (!file.exists()) {
            file.mkdirs();
        }
        CollectionsKt.joinToString(arrayList, " ", "", "", -1, "...", MixInputFormatter.instance);
        arrayList.size();
        file2.toString();
        // Four Ref cells collect strings: input arguments, delay chains, trim chains and the [dN]
        // labels.
        Ref.ObjectRef objectRef = new Ref.ObjectRef();
        objectRef.element = "";
        Ref.ObjectRef objectRef2 = new Ref.ObjectRef();
        objectRef2.element = "";
        Ref.ObjectRef objectRef3 = new Ref.ObjectRef();
        objectRef3.element = "";
        Ref.ObjectRef objectRef4 = new Ref.ObjectRef();
        objectRef4.element = "";
        Iterator<AudioMixEffects> it2 = arrayList2.iterator();
        int i = 0;
        // Per input: trim and fades as [aN], then delayed as [dN] for the amix filter
        while (true) {
            if (!it2.hasNext()) {
                break;
            }
            Object next = it2.next();
            int i2 = i + 1;
            // The index goes negative only after int overflow, which the Kotlin helper reports.
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            AudioMixEffects audioMixEffects = (AudioMixEffects) next;
            objectRef.element = ((String) objectRef.element) + " -i " + FileUtils.escapePathSegments(audioMixEffects.getUrl());
            StringBuilder sb = new StringBuilder("[");
            sb.append(i);
            sb.append(":a]atrim=start=");
            // Milliseconds become seconds for atrim, so 2500 gives 2.5.
            sb.append(audioMixEffects.getTrimLeft() / 1000.0f);
            sb.append(":end=");
            sb.append(audioMixEffects.getTrimRight() / 1000.0f);
            String sb2 = sb.toString();
            StringBuilder sb3 = new StringBuilder();
            sb3.append(sb2);
            if (audioMixEffects.getFadeIn() > 0.0f) {
                // No asetpts follows atrim here, so the fade-in starts at the trim start in
                // seconds: a trim from 5000 gives st=5.0.
                sb3.append(",afade=t=in:st=" + (audioMixEffects.getTrimLeft() / 1000.0f) + ":d=" + audioMixEffects.getFadeIn());
            }
            if (audioMixEffects.getFadeOut() > 0.0f) {
                // fadeOut is in seconds and the trim end in ms: a trim end of 30000 with fadeOut 2
                // starts the fade at 28.
                sb3.append(",afade=t=out:st=" + ((audioMixEffects.getTrimRight() - (audioMixEffects.getFadeOut() * 1000)) / 1000) + ":d=" + audioMixEffects.getFadeOut());
            }
            // The trim chain is closed with [aN]; the adelay step reads [aN] and emits [dN].
            String str = "a" + i;
            StringBuilder sb4 = new StringBuilder();
            sb4.append((String) objectRef3.element);
            sb4.append(sb3);
            sb4.append('[');
            sb4.append(str);
            sb4.append("];");
            objectRef3.element = sb4.toString();
            // adelay gets the delay value as given, and all=true applies it to every channel, so a
            // delay of 2000 shifts the clip by two seconds.
            objectRef2.element = ((String) objectRef2.element) + "[" + str + "]adelay=" + audioMixEffects.getDelay() + ":all=true[d" + i + "];";
            objectRef4.element = ((String) objectRef4.element) + "[d" + i + "]";
            i = i2;
        }
        // duration=longest keeps the mix running until the last delayed input ends. The volume
        // step is left open so that [out] is appended to it below.
        objectRef2.element = ((String) objectRef2.element) + ((String) objectRef4.element) + "amix=inputs=" + arrayList2.size() + ":duration=longest[am];[am]volume=" + PreferencesStore.sharedPreferences.getFloat("key_merge_volume", 1.0f);
        // The graph lists all trim chains, then all delays, then amix. -map selects [out],
        // libmp3lame encodes MP3, and -y overwrites any existing file.
        String str2 = ((String) objectRef.element) + " -filter_complex \"" + ((String) objectRef3.element) + ((String) objectRef2.element) + "[out]\"" + " -map \"[out]\" -c:a libmp3lame " + FileUtils.escapePathSegments(file2.getAbsolutePath()) + " -async 1 -y";
        Iterator<AudioMixEffects> it3 = arrayList2.iterator();
        // An empty list throws here, after the command is built and loading has been posted, so
        // FFmpeg is never started.
        if (!it3.hasNext()) {
            throw new NoSuchElementException();
        }
        // Output length is the latest end of any delayed input
        AudioMixEffects first = it3.next();
        // A clip ends at its delay plus its trimmed length. Clips at delay 0 lasting 10000 and at
        // delay 5000 lasting 8000 give 13000.
        long delay = first.getDelay() + first.getTrimmedDuration();
        while (it3.hasNext()) {
            AudioMixEffects next2 = it3.next();
            long delay2 = next2.getDelay() + next2.getTrimmedDuration();
            if (delay < delay2) {
                delay = delay2;
            }
        }
        // The call returns immediately. The second callback receives the output file and view
        // model, and progress is measured against the maximum end found above.
        FFmpegKit.executeAsync(str2, new com.applovin.exoplayer2.analytics.p0_2(4, file2, itemSaveModel), new CallbackAdapter(itemSaveModel), new MixProgressListener(delay, itemSaveModel));
        return Unit.INSTANCE;
    }

    public RunMixContinuation(ItemSaveModel itemSaveModel, String str, ArrayList<AudioMixEffects> arrayList, Continuation<? super RunMixContinuation> continuation) {
        // Arity 2 corresponds to the scope and continuation that invoke receives.
        super(2, (Continuation) continuation);
        this.viewModel = itemSaveModel;
        this.outputPath = str;
        this.effects = arrayList;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        String str = this.outputPath;
        ArrayList<AudioMixEffects> arrayList = this.effects;
        return (Continuation<Unit>) (Continuation) new RunMixContinuation(this.viewModel, str, arrayList, (Continuation) continuation);
    }
}
