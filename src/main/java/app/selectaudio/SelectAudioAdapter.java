/*
 * Lists audio Items in a RecyclerView, with list updates diffed on a background executor. Binding
 * a row sets its title and a duration and size line, starts BindItemTask on the IO dispatcher in
 * the activity's lifecycle scope, and wires the row click so the clicked Item becomes the view
 * model's selectedItem. search filters the songs of the folder held in folderLiveData and submits
 * the matches as the new list.
 */
package app.selectaudio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import helpers.FileNameValidator;

import com.valledex.daltavia.R;
import com.valledex.daltavia.data.model.Item;
import com.valledex.daltavia.ui.component.selectaudiotrim.SelectAudioActivity;

import app.trim.listeners.SelectAudioViewModel;

import databinding.ItemAudioBinding;

import java.util.concurrent.Executors;

import kotlin.jvm.internal.Intrinsics;

import app.util.ViewUtils;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBindings;

public final class SelectAudioAdapter extends ListAdapter {
    public final SelectAudioActivity activity;
    public final OnItemClickListener listener;
    public final SelectAudioViewModel viewModel;

    public SelectAudioAdapter(SelectAudioViewModel selectAudioViewModel, SelectAudioActivity selectAudioActivity) {
        super(createDiffConfig());
        Intrinsics.checkNotNullParameter(selectAudioViewModel, "viewModel");
        Intrinsics.checkNotNullParameter(selectAudioActivity, "selectAudioActivity");
        this.viewModel = selectAudioViewModel;
        this.activity = selectAudioActivity;
        // One listener is shared by every row; a click only writes the item into selectedItem, so
        // whatever observes that value decides what happens next.
        this.listener = new OnItemClickListener() {
            @Override
            public final void onItemClick(Item item) {
                Intrinsics.checkNotNullParameter(item, "item");
                SelectAudioViewModel selectAudioViewModel2 = SelectAudioAdapter.this.viewModel;
                selectAudioViewModel2.selectedItem.setValue(item);
            }
        };
    }

    // Diffing runs on its own single background thread.
    private static AsyncDifferConfig createDiffConfig() {
        AsyncDifferConfig.Builder builder = new AsyncDifferConfig.Builder(new ItemDiffCallback());
        // createDiffConfig runs once per constructor call, so each adapter instance gets a diff
        // executor of its own.
        builder.setBackgroundThreadExecutor(Executors.newSingleThreadExecutor());
        return builder.build();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        AudioItemHolder audioItemHolder = (AudioItemHolder) viewHolder;
        Intrinsics.checkNotNullParameter(audioItemHolder, "holder");
        Object object = getItem(i);
        Intrinsics.checkNotNullExpressionValue(object, "getItem(position)");
        Item item = (Item) object;
        OnItemClickListener onItemClickListener = this.listener;
        Intrinsics.checkNotNullParameter(onItemClickListener, "recyclerItemListener");
        ItemAudioBinding itemAudioBinding = audioItemHolder.binding;
        itemAudioBinding.tvTitle.setText(item.getTitle());
        // The task receives the holder and the item and runs in the activity's lifecycle scope, so
        // it is cancelled once that lifecycle is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(audioItemHolder.activity), Dispatchers.getIO(), CoroutineStart.DEFAULT, new BindItemTask(audioItemHolder, item, null));
        // The line reads as the formatted duration, then " | ", then the formatted size, with both
        // formats coming from FileNameValidator.
        itemAudioBinding.tvSize.setText(FileNameValidator.formatDuration(item.getDuration()) + " | " + FileNameValidator.formatSize(item.getSize()));
        ConstraintLayout constraintLayout = itemAudioBinding.csPresetItem;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.csPresetItem");
        // The whole row, csPresetItem, takes the click, and ItemClickAction forwards this row's
        // item to the shared listener.
        ViewUtils.setThrottledClickListener(constraintLayout, new ItemClickAction(item, onItemClickListener));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View viewInflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_recyclerview, viewGroup, false);
        // The root layout is passed twice to ItemAudioBinding, once as the root view and once as
        // csPresetItem, which is the view onBindViewHolder attaches the click to.
        ConstraintLayout constraintLayout = (ConstraintLayout) viewInflate;
        // i10 tracks the ID checked last, so the exception names the first missing child, for
        // example tvSize when ivThumb exists but tvSize does not.
        int i10 = R.id.ivThumb;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(viewInflate, R.id.ivThumb);
        if (imageView != null) {
            i10 = R.id.tvSize;
            TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tvSize);
            if (textView != null) {
                i10 = R.id.tvTitle;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tvTitle);
                if (textView2 != null) {
                    return new AudioItemHolder(new ItemAudioBinding(constraintLayout, constraintLayout, imageView, textView, textView2), this.activity);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i10)));
    }

    /** Shows the songs of the current folder whose title contains the query, ignoring case. */
    public final void search(String query) {
        repository.Resource<com.valledex.daltavia.data.model.FolderItem> folder = viewModel.folderLiveData.getValue();
        // With no folder value or no folder data yet, the displayed list is left as it is.
        if (folder == null || folder.data == null) return;
        java.util.ArrayList<Item> found = new java.util.ArrayList<>();
        for (Item item : folder.data.getSongs()) {
            // Matching is case-insensitive under Locale.ROOT against a trimmed query; a blank
            // query such as "  " trims to empty, which every title contains, so all songs are
            // shown.
            if (item.getTitle().toLowerCase(java.util.Locale.ROOT).contains(query.trim().toLowerCase(java.util.Locale.ROOT))) found.add(item);
        }
        // submitList replaces the displayed list, and the rows update once the background diff
        // finishes.
        submitList(found);
    }
}
