/*
 * Lists the video folders on the select-video screen and, when a folder is tapped, prepares that
 * folder for display in the shared SelectVideoViewModel. Rows are diffed off the main thread with
 * FolderDiffCallback. Each bound row shows the folder title, its video count and the date its path
 * was last modified. A tapped row routes through one shared FolderClickListener, which copies the
 * current selection order onto the folder's videos before publishing the folder as the new videos
 * state.
 */
package ui.videolist;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.valledex.daltavia.data.repository.Resource;
import app.databinding.ItemFolderRecyclerviewBinding;
import app.ui.folderdialog.SelectVideoViewModel;
import app.util.ViewUtils;

import com.valledex.daltavia.data.model.FolderItemVideo;
import com.valledex.daltavia.data.model.ItemVideo;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.Executors;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class FolderListAdapter extends ListAdapter {
    public final FragmentActivity activity;
    public final FolderClickListener listener;
    public final SelectVideoViewModel viewModel;

    public FolderListAdapter(SelectVideoViewModel selectVideoViewModel, FragmentActivity fragmentActivity) {
        super(createDifferConfig());
        Intrinsics.checkNotNullParameter(selectVideoViewModel, "viewModel");
        this.viewModel = selectVideoViewModel;
        this.activity = fragmentActivity;
        // One listener instance is created per adapter and passed to every row when it is bound.
        this.listener = new FolderClickListener() {
            @Override
            public final void onFolderClick(FolderItemVideo folderItemVideo) {
                SelectVideoViewModel selectVideoViewModel2;
                Intrinsics.checkNotNullParameter(folderItemVideo, "folderItem");
                selectVideoViewModel2 = FolderListAdapter.this.viewModel;
                selectVideoViewModel2.getClass();
                // The listener works on the view model's selected list directly and mutates the
                // folder's ItemVideo objects in place.
                ArrayList selectedVideos = selectVideoViewModel2.selectedItems;
                // With a full selection, videos that are not selected are disabled
                if (selectedVideos.size() == 20) {
                    for (ItemVideo next : folderItemVideo.getSongs()) {
                        for (ItemVideo itemVideo : (ArrayList<ItemVideo>) selectedVideos) {
                            if (next.getId() == itemVideo.getId()) {
                                next.setCount(itemVideo.getCount());
                            }
                        }
                        if (next.getCount() == null) {
                            next.setDisable(true);
                        }
                    }
                } else {
                    for (ItemVideo next2 : folderItemVideo.getSongs()) {
                        for (ItemVideo itemVideo2 : (ArrayList<ItemVideo>) selectedVideos) {
                            if (next2.getId() == itemVideo2.getId()) {
                                next2.setCount(itemVideo2.getCount());
                            }
                        }
                    }
                }
                // videosState is updated with postValue, which is delivered later on the main
                // thread, but refreshSignal uses setValue, which notifies its observers
                // immediately. Refresh observers therefore run before the new videosState value
                // arrives.
                selectVideoViewModel2.scanning = true;
                selectVideoViewModel2.videosState.postValue(new Resource.Success<>(folderItemVideo));
                selectVideoViewModel2.refreshSignal.setValue(Unit.INSTANCE);
            }
        };
    }

    /**
     * Each adapter gets its own single-thread executor for diff computation, so list updates are
     * diffed one at a time in the order they are submitted.
     */
    private static AsyncDifferConfig createDifferConfig() {
        AsyncDifferConfig.Builder builder = new AsyncDifferConfig.Builder<>(new FolderDiffCallback());
        builder.setBackgroundThreadExecutor(Executors.newSingleThreadExecutor());
        return builder.build();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        FolderViewHolder folderViewHolder = (FolderViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(folderViewHolder, "holder");
        Object item = getItem(i);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
        FolderItemVideo folderItemVideo = (FolderItemVideo) item;
        FolderClickListener folderClickListener = this.listener;
        Intrinsics.checkNotNullParameter(folderClickListener, "recyclerFolderListener");
        ItemFolderRecyclerviewBinding folderViewHolder2 = folderViewHolder.binding;
        folderViewHolder2.titleText.setText(folderItemVideo.getTitle());
        // The size label is the number of entries in getSongs(), not a byte size.
        folderViewHolder2.sizeText.setText(String.valueOf(folderItemVideo.getSongs().size()));
        File file = new File(folderItemVideo.getUrl());
        // File.lastModified returns 0 when the path does not exist or cannot be read, so such
        // folders show the epoch date in the device's time zone.
        long lastModified = file.lastModified();
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(lastModified);
        // The day/month/year pattern is fixed; the default locale affects only the digits used.
        folderViewHolder2.dateText.setText(new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(instance.getTime()));
        ConstraintLayout constraintLayout = folderViewHolder2.csPresetItem;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.csPresetItem");
        // The click goes through the throttled helper, and a new handler is installed on every
        // bind so the row always reports the folder it currently shows.
        ViewUtils.setThrottledClickListener(constraintLayout, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                folderClickListener.onFolderClick(folderItemVideo);
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return new FolderViewHolder(ItemFolderRecyclerviewBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup), this.activity);
    }
}
