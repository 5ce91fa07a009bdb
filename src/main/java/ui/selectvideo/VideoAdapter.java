/*
 * Shows a folder's videos as cards with a duration, a thumbnail and a selection number, and owns
 * the selection logic behind them. Binding wires each card and its check image to one shared
 * VideoClickListener built in the constructor. Its handlers edit the view model's selectedItems
 * list, then push results through the view model's LiveData: the selected count, the selected
 * list, the folder state and request signals. A video's count is its 1-based place in the
 * selection order, and bound rows read it back to show the number and the tick. The adapter
 * position also serves as an index into the folder's song list.
 */
package ui.selectvideo;

import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.ListAdapter;
import androidx.viewbinding.ViewBindings;

import com.valledex.daltavia.data.repository.Resource;
import app.databinding.TwoCardsBinding;
import toast.ToastHelper;
import app.ui.folderdialog.SelectVideoViewModel;
import app.util.PreferencesStore;
import app.util.ViewUtils;

import com.valledex.daltavia.R;
import com.valledex.daltavia.data.model.FolderItemVideo;
import com.valledex.daltavia.data.model.ItemVideo;
import com.valledex.daltavia.ui.component.selectvideotomp3.SelectVideoActivity;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class VideoAdapter extends ListAdapter<ItemVideo, VideoViewHolder> {
    public final SelectVideoViewModel viewModel;
    public final SelectVideoActivity activity;
    /**
     * One listener instance serves every row; each click action supplies its own row's video and
     * position.
     */
    public final VideoClickListener listener;

    /**
     * Differences between submitted lists are computed on a single-thread executor created for
     * each adapter, so comparisons run off the main thread and one at a time.
     */
    private static AsyncDifferConfig<ItemVideo> createConfig() {
        AsyncDifferConfig.Builder<ItemVideo> builder = new AsyncDifferConfig.Builder<>(new VideoDiffCallback());
        builder.setBackgroundThreadExecutor(Executors.newSingleThreadExecutor());
        return builder.build();
    }

    public VideoAdapter(SelectVideoViewModel viewModel, SelectVideoActivity selectVideoActivity) {
        super(createConfig());
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullParameter(selectVideoActivity, "selectVideoActivity");
        this.viewModel = viewModel;
        this.activity = selectVideoActivity;
        this.listener = new VideoClickListener() {
            // Removes a video from the selection and renumbers the rest. It then copies the new
            // numbers onto the folder's songs, zeroes the tapped song's count and republishes the
            // folder state and the selection list.
            @Override
            public void onItemDeselected(ItemVideo item, int position, ImageView imageView) {
                Intrinsics.checkNotNullParameter(item, "item");
                imageView.setSelected(false);
                // -1 means the holder has no adapter position; the image is unticked already, but
                // the model is left untouched.
                if (position != -1) {
                    MutableLiveData<Resource<FolderItemVideo>> folderLiveData = viewModel.videosState;
                    Resource<FolderItemVideo> resource = folderLiveData.getValue();
                    ArrayList<ItemVideo> selectedItems = viewModel.selectedItems;
                    // The lookup uses equals, so the item must match the stored entry. If it is
                    // not found, no renumbering happens, but the song at the position is still
                    // reset to 0 below.
                    int index = selectedItems.indexOf(item);
                    ItemVideo video = null;
                    if (index != -1) {
                        selectedItems.remove(index);
                        if (selectedItems.size() == 0) {
                            // premiumRequest fires both here, when the selection becomes empty,
                            // and in onItemSelected when the first video is added.
                            viewModel.premiumRequest.setValue(Unit.INSTANCE);
                        }
                        viewModel.selectedCount.setValue(selectedItems.size());
                        // items selected after the removed one move up by one in the order
                        int size = selectedItems.size();
                        // Example: with a selection of A=1, B=2 and C=3, deselecting B removes
                        // index 1 and leaves A=1, C=3; the loop then turns C into 2. A null count
                        // stays null.
                        for (; index < size; index++) {
                            ItemVideo following = selectedItems.get(index);
                            Integer count = selectedItems.get(index).getCount();
                            following.setCount(count != null ? Integer.valueOf(count.intValue() - 1) : null);
                        }
                    }
                    // copy the new selection order onto the folder's songs
                    if (resource != null) {
                        FolderItemVideo folder = resource.data;
                        if (folder != null) {
                            List<ItemVideo> songs = folder.getSongs();
                            if (songs != null) {
                                int songIndex = 0;
                                // Songs are matched to selected entries by id, not by reference,
                                // so each matching song takes the renumbered count; songs not in
                                // the selection keep their count.
                                for (ItemVideo song : songs) {
                                    for (ItemVideo selected : selectedItems) {
                                        if (song.getId() == selected.getId()) {
                                            folder.getSongs().get(songIndex).setCount(selected.getCount());
                                        }
                                    }
                                    songIndex++;
                                }
                            }
                        }
                    }
                    if (resource != null) {
                        FolderItemVideo folder = resource.data;
                        if (folder != null) {
                            List<ItemVideo> songs = folder.getSongs();
                            if (songs != null) {
                                // The adapter position indexes the folder's song list directly; a
                                // position past its end throws IndexOutOfBoundsException.
                                video = songs.get(position);
                            }
                        }
                    }
                    if (video != null) {
                        // onBindViewHolder treats a count of 0 as unselected, clearing both the
                        // number and the tick.
                        video.setCount(0);
                    }
                    if (resource != null) {
                        // The same Resource object is set again after its songs were edited in
                        // place; setValue still notifies observers, which is how those edits reach
                        // the screen.
                        folderLiveData.setValue(resource);
                    }
                    viewModel.folderVideoList.setValue(new Resource.Success<>(selectedItems));
                }
            }

            // Ticks the image first if the limit allows. Then, when the position is valid, it
            // appends the video to the selection, gives the tapped song its number and republishes
            // the state; over the limit it sends a signal or a toast instead.
            @Override
            public void onItemSelected(ItemVideo item, int position, ImageView imageView) {
                Intrinsics.checkNotNullParameter(item, "item");
                SharedPreferences preferences = PreferencesStore.sharedPreferences;
                ItemVideo video = null;
                if (preferences == null) {
                    // This call always throws when PreferencesStore is not initialized, so the
                    // following throw null is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                    throw null;
                }
                boolean isPremium = preferences.getBoolean("prefs_premium_key", false);
                // free users may select one video, premium users up to 20
                if (!isPremium) {
                    // With one video already selected, the image stays unticked and the model step
                    // below fires permissionRequest instead.
                    if (viewModel.selectedItems.size() < 1) imageView.setSelected(true);
                } else {
                    if (viewModel.selectedItems.size() < 20) {
                        imageView.setSelected(true);
                    } else {
                        // At 20 selected, the image stays unticked and a toast appears. Any
                        // earlier toast is cancelled first, so repeated taps replace it rather
                        // than queue behind it.
                        String mess = activity.getString(R.string.only_max_video);
                        Intrinsics.checkNotNullExpressionValue(mess, "selectVideoActivity.getS\u2026(R.string.only_max_video)");
                        Toast previous = ToastHelper.currentToast;
                        if (previous != null) {
                            previous.cancel();
                        }
                        Toast toast = Toast.makeText(activity, mess, Toast.LENGTH_SHORT);
                        ToastHelper.currentToast = toast;
                        if (toast != null) {
                            toast.show();
                        }
                    }
                }
                if (position != -1) {
                    SharedPreferences preferences2 = PreferencesStore.sharedPreferences;
                    if (preferences2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                        throw null;
                    }
                    // The premium flag is read a second time, with the same key and the same
                    // default of false.
                    boolean premium = preferences2.getBoolean("prefs_premium_key", false);
                    MutableLiveData selectedVideosLiveData = viewModel.folderVideoList;
                    MutableLiveData<Integer> selectedCountLiveData = viewModel.selectedCount;
                    MutableLiveData<Unit> selectionStateLiveData = viewModel.premiumRequest;
                    MutableLiveData<Resource<FolderItemVideo>> folderLiveData = viewModel.videosState;
                    ArrayList<ItemVideo> selectedItems = viewModel.selectedItems;
                    if (!premium) {
                        if (selectedItems.size() < 1) {
                            selectedItems.add(item);
                            // Only the transition from zero to one selected fires premiumRequest.
                            if (selectedItems.size() == 1) {
                                selectionStateLiveData.setValue(Unit.INSTANCE);
                            }
                            if (selectedItems.size() >= 1) {
                                selectedCountLiveData.setValue(selectedItems.size());
                            }
                            Resource<FolderItemVideo> resource = folderLiveData.getValue();
                            Resource<FolderItemVideo> current = folderLiveData.getValue();
                            if (current != null) {
                                FolderItemVideo folder = current.data;
                                if (folder != null) {
                                    List<ItemVideo> songs = folder.getSongs();
                                    if (songs != null) {
                                        video = songs.get(position);
                                    }
                                }
                            }
                            if (video != null) {
                                // The tapped song gets its selection number: with two videos
                                // already selected, adding a third sets its count to 3, which
                                // onBindViewHolder shows as "3".
                                video.setCount(selectedItems.size());
                            }
                            if (resource != null) {
                                folderLiveData.setValue(resource);
                            }
                            selectedVideosLiveData.setValue(new Resource.Success<>(selectedItems));
                        } else {
                            // A second tap without premium adds nothing and only fires
                            // permissionRequest.
                            viewModel.permissionRequest.setValue(Unit.INSTANCE);
                        }
                    } else if (selectedItems.size() < 20) {
                        selectedItems.add(item);
                        if (selectedItems.size() == 1) {
                            selectionStateLiveData.setValue(Unit.INSTANCE);
                        }
                        if (selectedItems.size() >= 1) {
                            selectedCountLiveData.setValue(selectedItems.size());
                        }
                        Resource<FolderItemVideo> resource = folderLiveData.getValue();
                        Resource<FolderItemVideo> current = folderLiveData.getValue();
                        if (current != null) {
                            FolderItemVideo folder = current.data;
                            if (folder != null) {
                                List<ItemVideo> songs = folder.getSongs();
                                if (songs != null) {
                                    video = songs.get(position);
                                }
                            }
                        }
                        if (video != null) {
                            video.setCount(selectedItems.size());
                        }
                        if (resource != null) {
                            folderLiveData.setValue(resource);
                        }
                        selectedVideosLiveData.setValue(new Resource.Success<>(selectedItems));
                    }
                }
            }
        };
    }

    /**
     * Fills one row from its video and attaches new click actions. Actions are replaced on each
     * bind because holders are reused for other videos.
     */
    @Override
    public void onBindViewHolder(VideoViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ItemVideo item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
        VideoClickListener recyclerItemListener = this.listener;
        Intrinsics.checkNotNullParameter(recyclerItemListener, "recyclerItemListener");
        TwoCardsBinding binding = holder.binding;
        TextView textView = binding.firstText;
        // Example: 125000 ms becomes 125 s and is shown as "02:05"; minutes are never wrapped into
        // hours, so 3700 s shows "61:40".
        long duration = item.getDuration() / 1000;
        long j = 60;
        String format = String.format("%02d:%02d", Arrays.copyOf(new Object[]{Long.valueOf(duration / j), Long.valueOf(duration % j)}, 2));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        textView.setText(format);
        // The first line ticks the image for any non-null count; the check below then clears the
        // tick and the number for a null or 0 count, and otherwise shows the count as text.
        binding.firstImage.setSelected(item.getCount() != null);
        if (item.getCount() == null || item.getCount() == 0) {
            binding.secondText.setText("");
            binding.firstImage.setSelected(false);
        } else binding.secondText.setText(String.valueOf(item.getCount()));
        // The holder's activity is the Glide context. The placeholder shows while the thumbnail
        // loads, and the error drawable shows if loading the uri fails.
        Glide.with(holder.activity)
                .load(item.getUri())
                .placeholder(R.drawable.ic_default_place_holder)
                .error(R.drawable.ic_holder_video)
                .into(binding.secondImage);
        CardView cardView = binding.secondCard;
        Intrinsics.checkNotNullExpressionValue(cardView, "binding.csItem");
        // The card and the check image both reach the same listener with the video bound here. The
        // holder is passed as well, so the position is read only at click time.
        ViewUtils.setThrottledClickListener(cardView, new CardClickAction(holder, recyclerItemListener, item));
        ViewUtils.setThrottledClickListener(binding.firstImage, new CheckClickAction(holder, recyclerItemListener, item));
    }

    /**
     * Inflates the row layout and finds its four required child views by id. i tracks the id being
     * looked up, so the exception names whichever view is missing.
     */
    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_recyclerview, parent, false);
        CardView cardView = (CardView) inflate;
        int i = R.id.ivChecked;
        ImageView imageView = ViewBindings.findChildViewById(inflate, R.id.ivChecked);
        if (imageView != null) {
            i = R.id.ivThumb;
            ImageView imageView2 = ViewBindings.findChildViewById(inflate, R.id.ivThumb);
            if (imageView2 != null) {
                i = R.id.tvDuration;
                TextView textView = ViewBindings.findChildViewById(inflate, R.id.tvDuration);
                if (textView != null) {
                    i = R.id.tvNumber;
                    TextView textView2 = ViewBindings.findChildViewById(inflate, R.id.tvNumber);
                    if (textView2 != null) {
                        // The inflated root is a CardView and is passed to the binding twice.
                        return new VideoViewHolder(new TwoCardsBinding(cardView, cardView, imageView, imageView2, textView, textView2), this.activity);
                    }
                }
            }
        }
        // Reached only when a lookup returned null; i still holds that view's id.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
