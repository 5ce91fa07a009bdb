package daltavia.folder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.valledex.daltavia.data.repository.Resource;
import app.databinding.ItemFolderRecyclerviewBinding;
import app.folder.ui.FolderViewModel;
import app.util.ViewUtils;

import com.valledex.daltavia.data.model.FolderItemSelectAudio;
import com.valledex.daltavia.data.model.ItemSelectAudio;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.Executors;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class FolderListAdapter extends ListAdapter {
    // Bien luu FragmentActivity
    public final FragmentActivity activity;
    // Bien luu FolderViewModel
    public final FolderViewModel viewModel;
    // Bien luu FolderClickListener
    public final FolderClickListener folderListener;

    /**
     * Diffing runs on a dedicated single-thread executor, one per adapter, so list comparisons
     * stay off the main thread and are applied in submission order.
     */
    public FolderListAdapter(FolderViewModel viewModel, FragmentActivity activity) {
        // Khoi tao ListAdapter voi FolderDiffCallback, so sanh tren mot luong rieng
        super(new AsyncDifferConfig.Builder<>(new FolderDiffCallback())
                .setBackgroundThreadExecutor(Executors.newSingleThreadExecutor())
                .build());
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        this.viewModel = viewModel;
        this.activity = activity;

        // Khoi tao FolderClickListener
        this.folderListener = new FolderClickListener() {
            // Phuong thuc onFolderSelected duoc ghi
            // de thuc hien cac hanh dong khi mot folder duoc chon
            // folderItem la folder duoc chon
            @Override
            public void onFolderSelected(FolderItemSelectAudio folderItem) {
                Intrinsics.checkNotNullParameter(folderItem, "folderItem");
                FolderViewModel viewModel = FolderListAdapter.this.viewModel;
                // Khai bao selectedItems co type la ArrayList chua cac ItemSelectAudio da chon trong viewModel
                ArrayList selectedItems = viewModel.getSelectedItems();
                // Khai bao selectedCount co type int chua so luong item toi da duoc chon
                int selectedCount = viewModel.getSelectedCount();
                // Reaching the limit means no more songs may be picked. Every song left unchecked
                // after syncing is disabled. For example, with a limit of 3 and 3 selected, the
                // folder's other songs become disabled.
                if(selectedItems.size() == selectedCount) {
                    // Neu so luong selectedItems bang voi selectedCount
                    // Khi do can vo hieu hoa cac song chua duoc chon

                    // for, kiem tra cac song trong folderItem
                    for (ItemSelectAudio song : folderItem.getSongs()) {
                        // For, kiem tra cac song trong selectedItems
                        for (Object selectedItem : selectedItems) {
                            // Kiem tra neu id trong folderItem bang voi song trong selectedItems
                            if (song.getId() == ((ItemSelectAudio) selectedItem).getId()) {
                                // Gan check tu selectedItem vao song
                                song.setCheck(((ItemSelectAudio) selectedItem).getCheck());
                            }
                        }
                        if(song.getCheck() == false){
                            song.setDisable(true);
                        }
                    }
                }
                else{
                    // Below the limit check states are synced. Disable flags set earlier are
                    // cleared so songs can be picked again.
                    for(ItemSelectAudio song : folderItem.getSongs()){
                        song.setDisable(false);
                        // For, kiem tra cac song trong selectedItems
                        for (Object selectedItem : selectedItems) {
                            if(song.getId() == ((ItemSelectAudio) selectedItem).getId()){
                                song.setCheck(((ItemSelectAudio) selectedItem).getCheck());
                            }
                        }
                    }
                }
                // This is set on every folder tap, even when no song's state changed.
                viewModel.setHasChanged(true);
                // Cap nhat gia tri cua folderItem
                viewModel.getResultLiveData().setValue(new Resource.Success<FolderItemSelectAudio>(folderItem));
                viewModel.getSelectionEvent().setValue(Unit.INSTANCE);
            }
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FolderViewHolder folderViewHolder = (FolderViewHolder) holder;
        Intrinsics.checkNotNullParameter(folderViewHolder, "holder");
        FolderItemSelectAudio folderItem = (FolderItemSelectAudio) getItem(position);
        Intrinsics.checkNotNullExpressionValue(folderItem, "getItem(position)");
        FolderItemSelectAudio folderItemSelectAudio = folderItem;
        FolderClickListener recyclerFolderListener = this.folderListener;
        Intrinsics.checkNotNullParameter(recyclerFolderListener, "recyclerFolderListener");
        ItemFolderRecyclerviewBinding b = folderViewHolder.binding;
        b.titleText.setText(folderItemSelectAudio.getTitle());
        // The size column shows how many songs the folder holds, not a byte size.
        b.sizeText.setText(String.valueOf(folderItemSelectAudio.getSongs().size()));
        File dateFile = new File(folderItemSelectAudio.getUrl());
        // File.lastModified returns 0 for a missing or unreadable path. That shows as the epoch
        // day in the device's time zone.
        long lastModified = dateFile.lastModified();
        // Create a Calendar instance and set it to the retrieved time.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(lastModified);
        // Format the Calendar date to a readable string.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        String formattedDate = sdf.format(calendar.getTime());
        b.dateText.setText(formattedDate);
        ConstraintLayout constraintLayout = b.csPresetItem;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.csPresetItem");
        // A new invoker is bound every time, so a recycled row always reports the folder at its
        // current position.
        ViewUtils.setThrottledClickListener(constraintLayout, new FolderSelectInvoker(folderItemSelectAudio, recyclerFolderListener));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ItemFolderRecyclerviewBinding binding = ItemFolderRecyclerviewBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        return new FolderViewHolder(binding, this.activity);
    }
}
