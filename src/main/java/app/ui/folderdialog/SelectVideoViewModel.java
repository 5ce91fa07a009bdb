package app.ui.folderdialog;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.lifecycle.MutableLiveData;

import androidx.lifecycle.AndroidViewModel;

import com.valledex.daltavia.data.repository.Resource;

import kotlin.coroutines.Continuation;

import com.valledex.daltavia.R;
import com.valledex.daltavia.data.model.FolderItemVideo;
import com.valledex.daltavia.data.model.ItemVideo;
import com.valledex.daltavia.ui.component.selectvideotomp3.SelectVideoActivity;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.io.Closeable;
import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import androidx.lifecycle.ViewModelKt;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;

/**
 * Shared by the select-video activity and its bottom sheet, which read folders and videos from the
 * live data fields.
 */
public final class SelectVideoViewModel extends AndroidViewModel { // BaseViewModel once Room (the home issue) is in the build

    public final Application application;

    public final MutableLiveData<Resource<FolderItemVideo>> videosState;

    public final MutableLiveData<Resource<List<FolderItemVideo>>> folderList;

    public final MutableLiveData<Unit> refreshSignal;

    public final MutableLiveData<Resource<List<ItemVideo>>> folderVideoList;

    public final MutableLiveData<Unit> premiumRequest;

    public final MutableLiveData<Integer> selectedCount;

    public final MutableLiveData<Unit> permissionRequest;

    public final ArrayList selectedItems;
    public boolean scanning;

    public final boolean hasMediaPermission;

    public SelectVideoViewModel(Application application) {
        super(application);
        this.application = application;
        this.videosState = new MutableLiveData<>();
        this.folderList = new MutableLiveData<>();
        this.refreshSignal = new MutableLiveData<>();
        this.folderVideoList = new MutableLiveData<>();
        this.premiumRequest = new MutableLiveData<>();
        this.selectedCount = new MutableLiveData<>();
        this.permissionRequest = new MutableLiveData<>();
        ArrayList arrayList = new ArrayList();
        this.selectedItems = arrayList;
        // Computed once, at construction, so permissions granted later are not reflected here. API
        // 33+ checks READ_MEDIA_VIDEO, 30–32 READ_EXTERNAL_STORAGE, and older versions
        // WRITE_EXTERNAL_STORAGE. 0 is PERMISSION_GRANTED.
        this.hasMediaPermission = Build.VERSION.SDK_INT >= 33 ? application.checkSelfPermission("android.permission.READ_MEDIA_VIDEO") == 0 : Build.VERSION.SDK_INT >= 30 ? application.checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") == 0 : application.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == 0;
    }

    public final boolean checkMediaPermission(Context context) {
        // Checked at call time. On API 34+ only READ_MEDIA_VISUAL_USER_SELECTED is tested; lower
        // levels follow the same split as hasMediaPermission.
        return Build.VERSION.SDK_INT >= 34 ? context.checkSelfPermission("android.permission.READ_MEDIA_VISUAL_USER_SELECTED") == 0 : Build.VERSION.SDK_INT >= 33 ? context.checkSelfPermission("android.permission.READ_MEDIA_VIDEO") == 0 : Build.VERSION.SDK_INT >= 30 ? context.checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") == 0 : context.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == 0;
    }

    public final void loadVideoMediaStore(SelectVideoActivity selectVideoActivity) {
        // Results arrive only through videosState and folderList; nothing is returned to the
        // caller.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new ItemVideoMediaStoreTask(selectVideoActivity, null));
    }

    // Loads all videos from the MediaStore and groups them by their parent folder
    public final class ItemVideoMediaStoreTask extends SuspendLambda implements Function2<Object, Object, Object> {

        public final SelectVideoActivity selectVideoActivity;

        public ItemVideoMediaStoreTask(SelectVideoActivity selectVideoActivity, Continuation completion) {
            super(2, completion);
            this.selectVideoActivity = selectVideoActivity;
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
            return (Continuation<Unit>) (Continuation) new ItemVideoMediaStoreTask(selectVideoActivity, (Continuation) completion);
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            // Each invocation builds a new task instance before running it.
            return ((ItemVideoMediaStoreTask) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            ResultKt.throwOnFailure(obj);
            SelectVideoViewModel selectVideoViewModel = SelectVideoViewModel.this;
            // A Loading value is stored before the query, so it stays until Success is set at the
            // end.
            selectVideoViewModel.videosState.postValue(new Resource.Loading<>(0));
            ArrayList<ItemVideo> videos = new ArrayList<>();
            ArrayList<FolderItemVideo> folders = new ArrayList<>();
            ContentResolver contentResolver = selectVideoViewModel.application.getContentResolver();
            SelectVideoActivity selectVideoActivity = this.selectVideoActivity;
            // The query uses all columns and no filter, ordered newest first by date_modified.
            // Both the full list and each folder keep that order. A null cursor leaves both lists
            // empty.
            Cursor query = contentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, "date_modified DESC");
            if (query != null) {
                Closeable closeable = (Closeable) query;
                Throwable error = null;
                try {
                    Cursor cursor = (Cursor) closeable;
                    // A missing column throws here; the cursor is still closed by the finally
                    // step.
                    int columnIndexOrThrow = cursor.getColumnIndexOrThrow("_id");
                    int columnIndexOrThrow2 = cursor.getColumnIndexOrThrow("_display_name");
                    int columnIndexOrThrow3 = cursor.getColumnIndexOrThrow("_data");
                    int columnIndexOrThrow4 = cursor.getColumnIndexOrThrow("_size");
                    int columnIndexOrThrow5 = cursor.getColumnIndexOrThrow("duration");
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(columnIndexOrThrow);
                        // A null display name later becomes the text "null" through
                        // String.valueOf.
                        String displayName = cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2);
                        String data = cursor.getString(columnIndexOrThrow3);
                        long size = cursor.getLong(columnIndexOrThrow4);
                        long duration = cursor.getLong(columnIndexOrThrow5);
                        // Videos are grouped by directory name only. Two directories with the same
                        // name in different places merge into one folder, which keeps the path of
                        // the first video seen.
                        File parentFile = new File(cursor.getString(columnIndexOrThrow3)).getParentFile();
                        String name = parentFile != null ? parentFile.getName() : null;
                        Uri uriWithAppendedId = Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, String.valueOf(id));
                        // Videos with an empty size are skipped
                        if (size != 0) {
                            // The entry for the full list and the one for its folder are separate
                            // objects, so changing one does not change the other.
                            videos.add(new ItemVideo(id, String.valueOf(displayName), data, uriWithAppendedId.toString(), duration, size, null, false));
                            if (name != null) {
                                // Linear search over the folders for every row, so cost grows with
                                // videos times folders.
                                Iterator folderIterator = folders.iterator();
                                Object match;
                                while (true) {
                                    if (!folderIterator.hasNext()) {
                                        match = null;
                                        break;
                                    }
                                    Object next = folderIterator.next();
                                    if (Objects.equals(((FolderItemVideo) next).getTitle(), name)) {
                                        match = next;
                                        break;
                                    }
                                }
                                FolderItemVideo folderItemVideo = (FolderItemVideo) match;
                                if (folderItemVideo != null) {
                                    List<ItemVideo> songs = folderItemVideo.getSongs();
                                    String title = String.valueOf(displayName);
                                    String uri = uriWithAppendedId.toString();
                                    songs.add(new ItemVideo(id, title, data, uri, duration, size, null, false));
                                } else {
                                    File parentFile2 = new File(cursor.getString(columnIndexOrThrow3)).getParentFile();
                                    String folderPath = String.valueOf(parentFile2 != null ? parentFile2.getAbsolutePath() : null);
                                    String title = String.valueOf(displayName);
                                    String uri2 = uriWithAppendedId.toString();
                                    ItemVideo[] itemVideoArr = {new ItemVideo(id, title, data, uri2, duration, size, null, false)};
                                    // Later matches append through getSongs(), so the list built
                                    // here has to accept additions.
                                    folders.add(new FolderItemVideo(0, name, folderPath, CollectionsKt.arrayListOf(itemVideoArr)));
                                }
                            }
                        }
                    }
                    Unit unit = Unit.INSTANCE;
                } catch (Throwable throwable) {
                    // The error is recorded before rethrowing so the finally step receives it
                    // together with the cursor.
                    error = throwable;
                    throw throwable;
                } finally {
                    CloseableKt.closeFinally(closeable, error);
                }
            }
            // The most recently modified video gives the path of the "all" folder
            Iterator iterator = videos.iterator();
            Object newest;
            if (!iterator.hasNext()) {
                newest = null;
            } else {
                newest = iterator.next();
                if (iterator.hasNext()) {
                    // File.lastModified reads the disk rather than the cursor. A file that is
                    // missing reports 0 and cannot beat an existing one. The strict comparison
                    // keeps the earlier video on ties.
                    long latestModified = new File(((ItemVideo) newest).getUrl()).lastModified();
                    do {
                        Object candidate = iterator.next();
                        long candidateModified = new File(((ItemVideo) candidate).getUrl()).lastModified();
                        if (latestModified < candidateModified) {
                            newest = candidate;
                            latestModified = candidateModified;
                        }
                    } while (iterator.hasNext());
                }
            }
            ItemVideo video = (ItemVideo) newest;
            String allTitle = selectVideoActivity.getString(R.string.all);
            // With no videos the path is the text "null". It has no parent, so allPath is also
            // "null".
            String path = String.valueOf(video != null ? video.getUrl() : null);
            File parentFile3 = new File(path).getParentFile();
            String allPath = String.valueOf(parentFile3 != null ? parentFile3.getAbsolutePath() : null);
            // The "all" folder always sits at index 0 and holds every video, so folders is never
            // empty here.
            folders.add(0, new FolderItemVideo(0, allTitle, allPath, videos));
            // videosState is set before folderList, so it already holds the "all" folder when
            // the list is published.
            selectVideoViewModel.videosState.postValue(new Resource.Success<>(folders.get(0)));
            selectVideoViewModel.folderList.postValue(new Resource.Success<>(folders));
            return Unit.INSTANCE;
        }
    }
}
