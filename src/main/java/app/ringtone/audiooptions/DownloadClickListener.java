/*
 * Click listener that, for kind 0, downloads the current collection's audio into app storage. It
 * reads the collection from the activity's view model and builds directory_audio/<title>.mp3 under
 * the files directory. It then either reports the file as already downloaded or launches
 * DownloadMusicCoroutine on the IO dispatcher in the view model's scope. Any other kind ignores
 * the click.
 */
package app.ringtone.audiooptions;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.valledex.daltavia.data.model.CollectionDetail;
import com.valledex.daltavia.ui.component.audiooptions.AudioOptionsActivity;

import java.io.File;
import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;

public final class DownloadClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                AudioOptionsActivity this$0 = (AudioOptionsActivity) this.owner;
                int i = AudioOptionsActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                AudioOptionsViewModel viewModel = this$0.getViewModel();
                CollectionDetail collectionDetail = viewModel.collection.getValue();
                // With no collection selected there is nothing to download, and the click is
                // ignored.
                if (collectionDetail != null) {
                    Context context = viewModel.application;
                    Intrinsics.checkNotNullParameter(context, "context");
                    File file = new File(context.getFilesDir(), "directory_audio");
                    if (!file.exists()) {
                        // The mkdirs result is not checked. If creation fails, the download
                        // coroutine is still launched toward this folder.
                        file.mkdirs();
                    }
                    File file2 = new File(file, collectionDetail.getTitle() + ".mp3");
                    // Rejects titles that resolve outside the folder. For example, a title of
                    // "../x" gives a canonical path that is not under directory_audio/, so nothing
                    // happens.
                    if (!isInside(file, file2)) {
                        return;
                    }
                    if (file2.exists()) {
                        // setValue rather than postValue, because onClick runs on the main thread.
                        // An existing file counts as already downloaded, even one left partly
                        // written.
                        viewModel.downloaded.setValue(Boolean.TRUE);
                        return;
                    }
                    // The coroutine runs in the view model's scope, so it is cancelled when the
                    // view model is cleared and not when the activity is.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new DownloadMusicCoroutine(viewModel, collectionDetail, file2, null));
                    return;
                }
                return;
            }
        }
    }

    public DownloadClickListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    private static boolean isInside(File base, File child) {
        try {
            // The trailing separator stops a sibling such as directory_audio2 from passing a
            // prefix test against directory_audio.
            String basePath = base.getCanonicalPath() + File.separator;
            return child.getCanonicalPath().startsWith(basePath);
        } catch (IOException e) {
            // If canonical resolution fails, the child is treated as outside, so the caller skips
            // the download.
            return false;
        }
    }
}
