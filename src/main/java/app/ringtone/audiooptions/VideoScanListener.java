/*
 * Scan-completion callback for two view models, chosen by kind. Kind 0 posts that the
 * audio-options download finished. Any other kind updates the converter's clicked video with the
 * scanned path, URI and file name, writes it back into the video list at currentPosition, and
 * reposts the list. Casting owner fails at scan time if the view model type does not match the
 * kind.
 */
package app.ringtone.audiooptions;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.valledex.daltavia.data.model.ItemVideo;

import java.io.File;
import java.util.List;

import app.base.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

import converter.ConvertAudioViewModel;

public final class VideoScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public final int kind;
    public final BaseViewModel owner;

    @Override
    public final void onScanCompleted(String newPath, Uri uri) {
        switch (this.kind) {
            case 0: {
                ((AudioOptionsViewModel) (Object) this.owner).downloaded.postValue(Boolean.TRUE);
                return;
            }

            default: {
                ConvertAudioViewModel this$0 = (ConvertAudioViewModel) (Object) this.owner;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // If the scan gave no URI, the clicked item and list stay unchanged.
                if (uri != null) {
                    ItemVideo video = this$0.getClickedItem();
                    Intrinsics.checkNotNullExpressionValue(newPath, "newPath");
                    video.setUrl(newPath);
                    ItemVideo current = this$0.getClickedItem();
                    String uri2 = uri.toString();
                    Intrinsics.checkNotNullExpressionValue(uri2, "newUri.toString()");
                    current.setUri(uri2);
                    ItemVideo renamed = this$0.getClickedItem();
                    // The title becomes the last path segment of the new path, e.g. "/x/clip.mp4"
                    // gives "clip.mp4".
                    String name = new File(newPath).getName();
                    Intrinsics.checkNotNullExpressionValue(name, "File(newPath).name");
                    renamed.setTitle(name);
                    List<ItemVideo> list = this$0.listVideo.getValue();
                    if (list != null) {
                        int i = this$0.currentPosition;
                        // -1 means no selection, and an index at or past the end is skipped. For
                        // example, position 5 in a 3-item list replaces nothing.
                        if (i != -1 && i < list.size()) {
                            list.set(this$0.currentPosition, this$0.getClickedItem());
                        }
                        // The list is reposted even when no element was replaced, so observers are
                        // notified either way.
                        this$0.listVideo.postValue(list);
                    }
                }
            }
        }
    }

    public VideoScanListener(BaseViewModel owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
