/*
 * Receives the media scanner's result for one converted audio file and adds it to a results list
 * shared with the other conversions of the same run. All listeners of a run share that list and
 * the counter, so the scan that completes last, when the count reaches the source count, posts
 * loading false, the converted/failed pair and the list to the ViewModel.
 */
package converter;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.valledex.daltavia.data.model.ItemVideo;

import java.io.File;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.Pair;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public final List videos;
    public final String durationText;
    public final File outputFile;
    public final Ref.IntRef counter;
    public final List sourceList;
    public final ConvertAudioViewModel viewModel;

    public MediaScanListener(List list, String str, File file, Ref.IntRef wVar, List list2, ConvertAudioViewModel convertAudioViewModel) {
        this.videos = list;
        this.durationText = str;
        this.outputFile = file;
        this.counter = wVar;
        this.sourceList = list2;
        this.viewModel = convertAudioViewModel;
    }

    @Override
    public final void onScanCompleted(String newPath, Uri newUri) {
        String music = new File(newPath).getName();
        Intrinsics.checkNotNullExpressionValue(music, "File(newPath).name");
        Intrinsics.checkNotNullExpressionValue(newPath, "newPath");
        // A failed scan gives no uri: the file is counted as not converted.
        if (newUri != null) {
            String uri = newUri.toString();
            // The duration is parsed from durationText, which must be a decimal number or
            // parseLong throws; the size is the output file's length at scan time.
            ItemVideo itemVideo = new ItemVideo(0L, music, newPath, uri, Long.parseLong(this.durationText), this.outputFile.length(), 0, false);
            this.videos.add(itemVideo);
        }
        int scannedCount = ++this.counter.element;
        // Once every source file has been scanned, publish the results.
        if (scannedCount == this.sourceList.size()) {
            this.viewModel.loading.postValue(Boolean.FALSE);
            this.viewModel.progress.postValue(new Pair<Integer, Integer>(Integer.valueOf(this.videos.size()), Integer.valueOf(this.sourceList.size() - this.videos.size())));
            this.viewModel.listVideo.postValue(this.videos);
        }
    }
}
