/*
 * Holds the state of the audio-conversion screen: the selected videos, the clicked item and the
 * LiveData fields the UI observes. setListVideo starts SetListVideoCoroutine, whose FFmpeg
 * sessions and MediaScanListener post progress, loading state and the finished list back into this
 * class. The delete, rename and set-as-ringtone actions work through the ContentResolver on the
 * clicked item's uri, so clickedItem must be set before any of them runs. On API 29 and above, a
 * RecoverableSecurityException from delete or rename becomes an IntentSender posted to
 * deleteIntent or renameIntent for the UI to launch. applyVolume cancels the previous volume job
 * before it launches a new one.
 */
package converter;

import android.app.Application;
import android.app.RecoverableSecurityException;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.IntentSender;
import android.media.MediaScannerConnection;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;

import com.valledex.daltavia.R;
import com.valledex.daltavia.data.model.ItemVideo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import com.arthenica.ffmpegkit.FFmpegKit;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import androidx.lifecycle.ViewModelKt;
import java.util.concurrent.CancellationException;

public final class ConvertAudioViewModel extends BaseViewModel {
    /**
     * The item that the delete, rename and ringtone actions work on, read through getClickedItem.
     */
    public ItemVideo clickedItem;
    public final ArrayList<ItemVideo> selectedVideos = new ArrayList<>();
    public int currentPosition = -1;
    /**
     * Target for renameVideo: its name becomes the new display name, and its absolute path becomes
     * the new data path and the second path scanned.
     */
    public File renameFile;
    /**
     * Last volume passed to applyVolume; it starts at 0, so a first request for 0 launches
     * nothing.
     */
    public float volume;
    /**
     * Chooses both the flag column that setAsRingtone writes and the default-sound slot passed to
     * RingtoneManager.
     */
    public int ringtoneType = RingtoneManager.TYPE_RINGTONE;
    /**
     * Posted by MediaScanListener once every conversion's scan has finished, and re-emitted
     * unchanged by handleResult.
     */
    public final MutableLiveData<List<ItemVideo>> listVideo = new MutableLiveData<>();
    /**
     * Posted as (converted count, failed count): for 5 sources where 4 scans returned a uri, the
     * pair is (4, 1).
     */
    public final MutableLiveData<Pair<Integer, Integer>> progress = new MutableLiveData<>();
    public final MutableLiveData<IntentSender> renameIntent = new MutableLiveData<>();
    public final MutableLiveData<IntentSender> deleteIntent = new MutableLiveData<>();
    public final MutableLiveData<String> toastMessage = new MutableLiveData<>();
    /**
     * Set true when the conversion coroutine starts, and false by the scan listener once all
     * results are in.
     */
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public final MutableLiveData<Integer> progressPercent = new MutableLiveData<>();
    public final MutableLiveData<Boolean> completed = new MutableLiveData<>();
    public final MutableLiveData<Integer> countLiveData = new MutableLiveData<>();
    // A row's more button (AudioConvertAdapter) opens the actions sheet; a row tap opens that row in the trim screen.
    public final MutableLiveData<Boolean> moreClicked = new MutableLiveData<>();
    public final MutableLiveData<Integer> clickedPosition = new MutableLiveData<>();

    public int count;
    /**
     * The running volume conversion, cancelled by applyVolume before it launches the next one.
     */
    public Job volumeJob;

    public ConvertAudioViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }

    /**
     * Launches a VolumeConversionJob on a new main-thread scope only when the volume has changed,
     * cancelling the previous request's job first; a repeated volume does nothing.
     */
    public static final void applyVolume(
            ConvertAudioViewModel viewModel,
            float volume
    ) {
        if (volume != viewModel.volume) {
            Job job = viewModel.volumeJob;
            if (job != null) {
                job.cancel((CancellationException) null);
            }
            CoroutineDispatcher dispatcher = Dispatchers.getDefault();
            viewModel.volumeJob = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VolumeConversionJob(volume, viewModel, null));
            // Stored after the launch, so the equality check above always compares against the
            // last launched volume.
            viewModel.volume = volume;
        }
    }

    /**
     * Deletes the clicked item's media row, then rescans its file path so the media store drops
     * it; RemoveVideoScanListenerAlt receives the scan result.
     */
    public final void deleteVideo(Context context) {
        try {
            ContentResolver resolver = context.getContentResolver();
            Uri uri = Uri.parse(getClickedItem().getUri());
            Intrinsics.checkNotNullExpressionValue(uri, "parse(this)");
            // A missing write grant surfaces as a SecurityException at this open, before the
            // delete runs.
            ParcelFileDescriptor parcelFileDescriptor = resolver.openFileDescriptor(uri, "w");

            context.getContentResolver().delete(Uri.parse(getClickedItem().getUri()), null, null);
            MediaScannerConnection.scanFile(context, new String[]{getClickedItem().getUrl()}, null, new RemoveVideoScanListenerAlt(this));
            if (parcelFileDescriptor != null) {
                parcelFileDescriptor.close();
            }
        } catch (SecurityException e) {
            // Only a RecoverableSecurityException on API 29 or above becomes a user prompt; any
            // other SecurityException ends here with no output.
            if (Build.VERSION.SDK_INT >= 29 && e instanceof RecoverableSecurityException) {
                IntentSender createDeleteRequest =
                        ((RecoverableSecurityException) e).getUserAction().getActionIntent().getIntentSender();
                Intrinsics.checkNotNullExpressionValue(createDeleteRequest, "recoverableSecurityExcep\u2026actionIntent.intentSender");
                deleteIntent.setValue(createDeleteRequest);
            }
        } catch (Exception e2) {
            // Other failures, including an unset clickedItem, are only printed.
            e2.printStackTrace();
        }
    }

    /**
     * Renames the clicked item's media row in two updates: it first sets is_pending to 1, then
     * writes the new display name, data path and a generic audio mime type with is_pending back at
     * 0.
     */
    public final void renameVideo(Context context) {
        try {
            ContentResolver resolver = context.getContentResolver();
            Uri uri = Uri.parse(getClickedItem().getUri());
            Intrinsics.checkNotNullExpressionValue(uri, "parse(this)");
            ParcelFileDescriptor parcelFileDescriptor = resolver.openFileDescriptor(uri, "w");
            String id = String.valueOf(ContentUris.parseId(Uri.parse(getClickedItem().getUri())));
            ContentValues values = new ContentValues();
            values.put("is_pending", 1);
            context.getContentResolver().update(
                    Uri.parse(getClickedItem().getUri()),
                    values,
                    null,
                    null
            );
            ContentValues values2 = new ContentValues();
            File file = this.renameFile;
            // renameFile must be set before this call; if it is not, the Kotlin
            // uninitialized-property exception ends in the generic catch below, after the first
            // update has already run.
            if (file == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fileRename");
                throw null;
            }
            values2.put("_display_name", file.getName());
            File file2 = this.renameFile;
            if (file2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fileRename");
                throw null;
            }
            values2.put("_data", file2.getAbsolutePath());
            values2.put("is_pending", 0);
            values2.put("mime_type", "audio/*");
            context.getContentResolver().update(
                    Uri.parse(getClickedItem().getUri()),
                    values2,
                    null,
                    null
            );
            // Both the old and the new path are scanned so the media store sees both;
            // UpdateVideoScanListener receives the results.
            String[] strArr = new String[2];
            strArr[0] = getClickedItem().getUrl();
            File file3 = this.renameFile;
            if (file3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fileRename");
                throw null;
            }
            strArr[1] = file3.getAbsolutePath();
            MediaScannerConnection.scanFile(context, strArr, null, new UpdateVideoScanListener(this));
            if (parcelFileDescriptor != null) {
                parcelFileDescriptor.close();
            }
        } catch (SecurityException e) {
            // Same recovery as in deleteVideo, but the prompt is posted to renameIntent.
            if (Build.VERSION.SDK_INT >= 29 && e instanceof RecoverableSecurityException) {
                IntentSender createDeleteRequest =
                        ((RecoverableSecurityException) e).getUserAction()
                                .getActionIntent()
                                .getIntentSender();

                Intrinsics.checkNotNullExpressionValue(createDeleteRequest, "recoverableSecurityExcep\u2026actionIntent.intentSender");
                renameIntent.setValue(createDeleteRequest);
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * selectedVideos is refilled before the coroutine starts, so it already holds the new
     * selection while the conversions are started on the IO dispatcher.
     */
    public final void setListVideo(Context context, ArrayList<ItemVideo> list) {
        Intrinsics.checkNotNullParameter(context, "context");
        selectedVideos.clear();
        selectedVideos.addAll(list);
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new SetListVideoCoroutine(this, list, null));
    }

    /**
     * Flags the clicked item's row with the column matching ringtoneType, makes its uri the system
     * default for that type, and posts a success toast.
     */
    public final void setAsRingtone(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        String[] ids = new String[]{String.valueOf(ContentUris.parseId(Uri.parse(getClickedItem().getUri())))};
        ContentValues values = new ContentValues();
        int i = ringtoneType;
        if (i == RingtoneManager.TYPE_RINGTONE) {
            values.put("is_ringtone", true);
        } else if (i == RingtoneManager.TYPE_ALARM) {
            values.put("is_alarm", true);
        } else if (i == RingtoneManager.TYPE_NOTIFICATION) {
            values.put("is_notification", true);
        }
        // The row is matched by the id parsed from the item's uri: a uri ending in /42 gives the
        // id 42.
        context.getContentResolver().update(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                values,
                "_id = ?",
                ids
        );
        // For a ringtoneType other than the three checked above, no flag column is written, but
        // this default is still set.
        RingtoneManager.setActualDefaultRingtoneUri(
                getApplication(),
                ringtoneType,
                Uri.parse(getClickedItem().getUri())
        );
        toastMessage.setValue(context.getString(R.string.setup_success));
    }

    /** Publishes the conversion's progress in whole percent; FFmpeg's callbacks call it from their threads. */
    public static final void updateProgress(ConvertAudioViewModel viewModel, float percent) {
        // The cast truncates, so 57.9 percent is posted as 57.
        viewModel.progressPercent.postValue((int) percent);
    }

    /** Ends the FFmpeg sessions still running when the screen goes away. */
    public final void cancelConvert() {
        FFmpegKit.cancel();
    }

    /** Shows the list again after another screen changed one of its files (e.g. its cover). */
    public final void handleResult(Context context) {
        // setValue with the same list still notifies active observers; being setValue, this must
        // run on the main thread.
        listVideo.setValue(listVideo.getValue());
    }

    /**
     * Returns clickedItem, or throws UninitializedPropertyAccessException while it is null, so
     * callers inside a try treat an unset item as an ordinary failure.
     */
    public final ItemVideo getClickedItem() {
        ItemVideo itemVideo = this.clickedItem;
        if (itemVideo != null) {
            return itemVideo;
        }
        Intrinsics.throwUninitializedPropertyAccessException("itemClickMore");
        throw null;
    }

}
