/*
 * Backs an audio options screen with LiveData for a chosen CollectionDetail, the collection list,
 * loading and download flags, an error message and a text filled by a background job. selectDetail
 * publishes a list, picks one entry, mirrors it into items, and starts a DurationTextCoroutine for
 * its URL after cancelling earlier jobs. playOrDownload then either hands the entry's existing
 * .mp3 under filesDir/directory_audio to the media scanner or starts DownloadMusicRewardCoroutine.
 * The alias fields hold the same LiveData objects as the primary ones, so a value set under one
 * name is seen under the other.
 */
package app.ringtone.audiooptions;

import android.app.Application;
import android.content.Context;
import android.media.MediaScannerConnection;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import app.base.BaseViewModel;

import com.valledex.daltavia.data.model.CollectionDetail;
import com.valledex.daltavia.data.model.Item;
import com.valledex.daltavia.ui.component.audiooptions.AudioOptionsActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import java.util.concurrent.CancellationException;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;

public final class AudioOptionsViewModel extends BaseViewModel {

    public final Application application;

    /**
     * Raw list rebuilt by selectDetail; it holds at most the one Item made from the chosen entry.
     */
    public final ArrayList items;

    public final MutableLiveData<CollectionDetail> selectedDetail;

    public final MutableLiveData<Boolean> isLoading;

    public final MutableLiveData<Boolean> isDownloading;

    public final MutableLiveData<String> errorMessage;

    public int ringtoneType;

    public final MutableLiveData<List<CollectionDetail>> collections;

    public final MutableLiveData<String> url;

    /**
     * CoroutineScopes created by selectDetail, kept so cancelJobs can stop them.
     */
    public final ArrayList jobs;

    public AudioOptionsViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.application = application;
        this.items = new ArrayList();
        this.selectedDetail = new MutableLiveData();
        this.isLoading = new MutableLiveData();
        this.isDownloading = new MutableLiveData();
        this.errorMessage = new MutableLiveData();
        this.ringtoneType = androidx.appcompat.widget.o_2.x(1);
        this.collections = new MutableLiveData();
        this.url = new MutableLiveData();
        this.jobs = new ArrayList();
        // After these assignments, downloaded and isDownloadingSuccess are both the isDownloading
        // object, and durationText is url.
        this.collection = this.selectedDetail;
        this.isDownloadingSuccess = this.isDownloading;
        this.message = this.errorMessage;
        this.downloaded = this.isDownloading;
        this.durationText = this.url;
    }

    /** The same live data under the names the scan listeners and download jobs read. */
    public final MutableLiveData<CollectionDetail> collection;
    public final MutableLiveData<Boolean> isDownloadingSuccess;
    public final MutableLiveData<String> message;
    public final MutableLiveData<Boolean> downloaded;
    public final MutableLiveData<String> durationText;

    public final Application getAppContext() {
        return application;
    }

    public static boolean isUrl(String string) {
        Pattern compile = Pattern.compile("^(http|https|ftp)://.*$");
        Intrinsics.checkNotNullExpressionValue(compile, "compile(pattern)");
        Intrinsics.checkNotNullParameter(string, "input");
        return compile.matcher(string).matches();
    }

    private static boolean isInsideDirectory(File directory, File file) {
        try {
            // Canonical paths resolve '..' and symbolic links, and the trailing separator stops a
            // sibling such as directory_audio2 from passing the prefix test. A title like "../x"
            // therefore fails, and so does any IOException.
            String base = directory.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Cancels each stored scope with no cause and then empties the list, so after selectDetail
     * only the scope it just created remains there.
     */
    public final void cancelJobs() {
        ArrayList arrayList = this.jobs;
        for (Object obj : arrayList) {
            CoroutineScopeKt.cancel((CoroutineScope) obj, (CancellationException) null);
        }
        arrayList.clear();
    }

    /**
     * Uses LiveData setValue, so this must be called on the main thread.
     */
    public final void selectDetail(int i, List arrayList) {
        this.collections.setValue(arrayList);
        ArrayList arrayList2 = this.items;
        arrayList2.clear();
        // An index of -1 or past the last entry leaves items empty, selects nothing and starts no
        // job, though the list itself is still published above.
        if (i != -1 && i <= CollectionsKt.getLastIndex(arrayList)) {
            CollectionDetail detail = (CollectionDetail) arrayList.get(i);
            arrayList2.add(new Item(detail.getId(), detail.getTitle(), detail.getUrl(), detail.getUrl(), 1L, 1L));
        }
        if (i != -1 && i <= CollectionsKt.getLastIndex(arrayList)) {
            ((MutableLiveData) this.selectedDetail).setValue(arrayList.get(i));
        }
        if (i == -1 || i > CollectionsKt.getLastIndex(arrayList)) {
            return;
        }
        CollectionDetail detail2 = (CollectionDetail) arrayList.get(i);
        String str = detail2.getUrl();
        DurationTextCoroutine durationTextCoroutine = new DurationTextCoroutine(this, str, null);
        cancelJobs();
        AbstractCoroutineContextElement dispatcher = Dispatchers.getIO();
        // Each selection gets its own scope on the IO dispatcher with a fresh Job, so cancelling
        // it never touches viewModelScope.
        CoroutineScope coroutineScope = CoroutineScopeKt.CoroutineScope(dispatcher.plus(JobKt.Job((Job) null)));
        this.jobs.add(coroutineScope);
        BuildersKt.launch(coroutineScope, dispatcher, CoroutineStart.DEFAULT, durationTextCoroutine);
    }

    public final void playOrDownload(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        CollectionDetail prefs = (CollectionDetail) this.selectedDetail.getValue();
        // Nothing happens when no entry is selected.
        if (prefs != null) {
            File file = new File(context.getFilesDir(), "directory_audio");
            File outputFile = new File(file, prefs.getTitle() + ".mp3");
            // The file name comes from the title, so a title that resolves outside directory_audio
            // makes the call return without doing anything.
            if (!isInsideDirectory(file, outputFile)) {
                return;
            }
            if (prefs.getDownload() || outputFile.exists()) {
                // The context is cast to AudioOptionsActivity for the scan listener, so any other
                // Context throws ClassCastException here.
                MediaScannerConnection.scanFile(context, new String[]{outputFile.getAbsolutePath()}, null, new RingtoneScanListener(outputFile, (AudioOptionsActivity) context, this));
            } else {
                CollectionDetail clipRingtoneDetail = (CollectionDetail) this.selectedDetail.getValue();
                if (clipRingtoneDetail != null) {
                    File audioDirectory = new File(context.getFilesDir(), "directory_audio");
                    // The directory is created on demand because the download writes its file into
                    // it.
                    if (!audioDirectory.exists()) {
                        audioDirectory.mkdirs();
                    }
                    File outputFile1 = new File(audioDirectory, clipRingtoneDetail.getTitle() + ".mp3");
                    if (!isInsideDirectory(audioDirectory, outputFile1)) {
                        return;
                    }
                    if (!outputFile1.exists()) {
                        // Launched in viewModelScope rather than stored in jobs, so cancelJobs
                        // does not stop a running download.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new DownloadMusicRewardCoroutine(this, clipRingtoneDetail, outputFile1, context, null));
                    } else {
                        // A file already present counts as downloaded: the entry is flagged, and
                        // isDownloading, which is also downloaded and isDownloadingSuccess, is set
                        // to true.
                        clipRingtoneDetail.setDownload(true);
                        this.isDownloading.setValue(Boolean.TRUE);
                    }
                }
            }
        }
    }
}
