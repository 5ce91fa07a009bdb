/*
 * Fills one folder row with the folder's title, its song count and the file date formatted as
 * dd/MM/yyyy. It also attaches a throttled click action that hands the folder to the listener. It
 * is created by FolderListAdapter, and bind is called again for each item the row shows.
 */
package app.folders.ui;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemFolderRecyclerviewBinding;
import app.util.ViewUtils;

import com.valledex.daltavia.data.model.FolderItem;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class FolderViewHolder extends RecyclerView.ViewHolder {

    public final ItemFolderRecyclerviewBinding binding;

    /**
     * The activity is only null-checked and is not kept.
     */
    public FolderViewHolder(@NonNull final ItemFolderRecyclerviewBinding binding, @NonNull final FragmentActivity fragmentActivity) {
        super(binding.root);
        Intrinsics.checkNotNullParameter(fragmentActivity, "fragmentActivity");
        this.binding = binding;
    }

    void bind(FolderItem folderItem, FolderSelectListener recyclerFolderListener) {
        Intrinsics.checkNotNullParameter(recyclerFolderListener, "recyclerFolderListener");
        binding.titleText.setText(folderItem.getTitle());
        // The count comes from the size of the songs list, so it matches the number of songs the
        // item holds right now.
        String songAmount = String.valueOf(folderItem.getSongs().size());
        binding.sizeText.setText(songAmount);
        // File.lastModified returns 0 when the path is missing or cannot be read, and the row then
        // shows the epoch date in the device time zone.
        long dateAddedMillis = new File(folderItem.getUrl()).lastModified();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(dateAddedMillis);
        // A new formatter is built on each bind, using the device's default locale for the
        // pattern.
        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        String date = formatter.format(calendar.getTime());
        binding.dateText.setText(date);

        ConstraintLayout container = binding.csPresetItem;
        Intrinsics.checkNotNullExpressionValue(container, "binding.csPresetItem");
        // Rebinding replaces the click action, so a recycled row always reports the folder it
        // currently shows.
        ViewUtils.setThrottledClickListener(container, new FolderSelectAction(folderItem, recyclerFolderListener));
    }
}
