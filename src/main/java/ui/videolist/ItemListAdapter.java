/*
 * Shows the videos currently selected in SelectVideoViewModel, each with a rounded thumbnail and a
 * remove control. Rows are diffed on a background executor with ItemDiffCallback. Tapping remove
 * takes the video out of the selection and renumbers the order counts of those after it. It then
 * copies the new counts onto the open folder's videos and sets the removed one's count to 0.
 * Finally it re-publishes the folder state and the selection list, so the folder view and this
 * list both refresh.
 */
package ui.videolist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import com.valledex.daltavia.data.repository.Resource;
import app.databinding.TwoImagesBinding;
import app.ui.folderdialog.SelectVideoViewModel;
import app.util.ViewUtils;

import com.valledex.daltavia.R;
import com.valledex.daltavia.data.model.FolderItemVideo;
import com.valledex.daltavia.data.model.ItemVideo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;

public final class ItemListAdapter extends ListAdapter {
    public final FragmentActivity activity;
    public final ItemClickListener listener;
    public final SelectVideoViewModel viewModel;

    public ItemListAdapter(SelectVideoViewModel selectVideoViewModel, FragmentActivity fragmentActivity) {
        super(createDifferConfig());
        Intrinsics.checkNotNullParameter(selectVideoViewModel, "viewModel");
        this.viewModel = selectVideoViewModel;
        this.activity = fragmentActivity;
        // All rows share this single listener, which reads and mutates the view model's lists
        // directly on the calling thread.
        this.listener = new ItemClickListener() {
            @Override
            public final void onItemClick(ItemVideo itemVideo) {
                SelectVideoViewModel selectVideoViewModel2;
                FolderItemVideo folderItemVideo;
                List<ItemVideo> songs;
                int position;
                Intrinsics.checkNotNullParameter(itemVideo, "item");
                selectVideoViewModel2 = ItemListAdapter.this.viewModel;
                selectVideoViewModel2.getClass();
                MutableLiveData<Resource<FolderItemVideo>> videosState = selectVideoViewModel2.videosState;
                Resource resource = videosState.getValue();
                ItemVideo removedVideo = null;
                // Position of the removed video within the open folder
                if (resource != null && (folderItemVideo = (FolderItemVideo) resource.data) != null && (songs = folderItemVideo.getSongs()) != null) {
                    int index = 0;
                    position = -1;
                    for (Object next : songs) {
                        int nextIndex = index + 1;
                        // The index only goes negative after an int overflow, which throws instead
                        // of producing a wrong position.
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        if (((ItemVideo) next).getId() == itemVideo.getId()) {
                            position = index;
                        }
                        index = nextIndex;
                    }
                } else {
                    position = -1;
                }
                ArrayList selectedVideos = selectVideoViewModel2.selectedItems;
                // indexOf uses equals(), while the folder scan above matches by id, so removal
                // depends on the clicked object being equal to the stored selection entry.
                int indexOf = selectedVideos.indexOf(itemVideo);
                if (indexOf != -1) {
                    selectedVideos.remove(indexOf);
                    if (selectedVideos.size() == 0) {
                        // Removing the last selected video triggers premiumRequest synchronously,
                        // before selectedCount is updated.
                        selectVideoViewModel2.premiumRequest.setValue(Unit.INSTANCE);
                    }
                    selectVideoViewModel2.selectedCount.setValue(Integer.valueOf(selectedVideos.size()));
                    // Videos selected after the removed one move up by one
                    int size = selectedVideos.size();
                    // Renumbering starts at the removed index. For example, with [A=1, B=2, C=3],
                    // removing B leaves [A=1, C=2]; entries with a null count stay null.
                    for (int i = indexOf; i < size; i++) {
                        ItemVideo itemVideo3 = (ItemVideo) selectedVideos.get(i);
                        Integer count = ((ItemVideo) selectedVideos.get(i)).getCount();
                        itemVideo3.setCount(count != null ? Integer.valueOf(count.intValue() - 1) : null);
                    }
                }
                if (resource != null) {
                    FolderItemVideo folderItemVideo2 = (FolderItemVideo) resource.data;
                    if (folderItemVideo2 != null) {
                        List<ItemVideo> songs2 = folderItemVideo2.getSongs();
                        if (songs2 != null) {
                            int songIndex = 0;
                            for (Object next2 : songs2) {
                                int nextSongIndex = songIndex + 1;
                                if (songIndex < 0) {
                                    CollectionsKt.throwIndexOverflow();
                                    throw null;
                                }
                                ItemVideo itemVideo4 = (ItemVideo) next2;
                                // Every folder video that matches a selected id by id takes that
                                // selected video's count. Folder videos that match nothing keep
                                // whatever count they had.
                                for (ItemVideo itemVideo5 : (ArrayList<ItemVideo>) selectedVideos) {
                                    if (itemVideo4.getId() == itemVideo5.getId()) {
                                        ((ItemVideo) folderItemVideo2.getSongs().get(songIndex)).setCount(itemVideo5.getCount());
                                    }
                                }
                                songIndex = nextSongIndex;
                            }
                        }
                    }
                }
                if (resource != null) {
                    FolderItemVideo folderItemVideo3 = (FolderItemVideo) resource.data;
                    if (folderItemVideo3 != null) {
                        List<ItemVideo> songs3 = folderItemVideo3.getSongs();
                        if (songs3 != null && position >= 0) {
                            // The removed video is found again by the position found before the
                            // selection changed, so it must still be at that index in the folder
                            // list.
                            removedVideo = songs3.get(position);
                        }
                    }
                }
                if (removedVideo != null) {
                    // The removed video is reset to 0 after the copy loop, because it is no longer
                    // in the selection and so received no new count there.
                    removedVideo.setCount(0);
                }
                if (resource != null) {
                    // Setting the same resource again notifies observers so the folder view can
                    // redraw with the changed counts.
                    videosState.setValue(resource);
                }
                // The selection list itself is wrapped, not a copy, so later changes to
                // selectedItems also change what this Success holds.
                selectVideoViewModel2.folderVideoList.setValue(new Resource.Success<>(selectedVideos));
            }
        };
    }

    /**
     * Each adapter creates its own single-thread executor, so diffs of the selected list are
     * computed in submission order off the main thread.
     */
    private static AsyncDifferConfig createDifferConfig() {
        AsyncDifferConfig.Builder builder = new AsyncDifferConfig.Builder<>(new ItemDiffCallback());
        builder.setBackgroundThreadExecutor(Executors.newSingleThreadExecutor());
        return builder.build();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(itemViewHolder, "holder");
        Object item = getItem(i);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
        ItemVideo itemVideo = (ItemVideo) item;
        ItemClickListener itemClickListener = this.listener;
        Intrinsics.checkNotNullParameter(itemClickListener, "recyclerFolderListener");
        // The thumbnail is centre-cropped and then given rounded corners of 26 pixels. A
        // placeholder shows while it loads, and the error drawable is used if loading fails.
        RequestBuilder requestBuilder = (RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(itemViewHolder.fragmentActivity)
                .load(itemVideo.getUri()).transform(new CenterCrop(), new RoundedCorners(26))).placeholder(R.drawable.ic_default_place_holder))
                .error(R.drawable.ic_holder_video);
        TwoImagesBinding binding = itemViewHolder.binding;
        // secondImage is the ivThumbTotal view wired in onCreateViewHolder.
        requestBuilder.into(binding.secondImage);
        ImageView imageView = binding.firstImage;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivMinus");
        // firstImage is the ivMinus view. Tapping it removes this row's video from the selection
        // through the shared listener.
        ViewUtils.setThrottledClickListener(imageView, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                itemClickListener.onItemClick(itemVideo);
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // A TwoImagesBinding is built by hand from the item_total_recyclerview layout; the view is
        // inflated without being attached to the parent.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_total_recyclerview, viewGroup, false);
        // missingId always names the view being looked up, so the exception below reports the
        // first of the three ids that is absent.
        int missingId = R.id.ivBgIcon;
        // ivBgIcon must exist for the row to be accepted, but it is not passed into the binding.
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivBgIcon);
        if (imageView != null) {
            missingId = R.id.ivMinus;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivMinus);
            if (imageView2 != null) {
                missingId = R.id.ivThumbTotal;
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivThumbTotal);
                if (imageView3 != null) {
                    // The binding's first image is ivMinus and its second is ivThumbTotal, which
                    // determines which view onBindViewHolder uses for the click and which for the
                    // thumbnail.
                    return new ItemViewHolder(new TwoImagesBinding((ConstraintLayout) inflate, imageView2, imageView3), this.activity);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
