package daltavia.folder;

import com.valledex.daltavia.data.model.FolderItemSelectAudio;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Custom function class để tạo một Lambda mới để áp dụng logic cho lời gọi folder
public final class FolderSelectInvoker extends Lambda implements Function0 {
    /**
     * Holds the row's listener and folder as captured at bind time. A rebind creates a new invoker
     * rather than changing these fields.
     */
    public final FolderClickListener $recyclerFolderListener;
    public final FolderItemSelectAudio $folderItem;

    public FolderSelectInvoker(FolderItemSelectAudio folderItemSelectAudio, FolderClickListener folderClickListener) {
        super(0);
        this.$recyclerFolderListener = folderClickListener;
        this.$folderItem = folderItemSelectAudio;
    }

    // Phương thức invoke sẽ được gọi khi Lambda được invoke
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Khi được invoke, sẽ gọi onFolderSelected của folderClickListener và truyền folderItem vào đó
        this.$recyclerFolderListener.onFolderSelected(this.$folderItem);
        // Function0 must return a value, so Unit stands in for Kotlin's "no result".
        return Unit.INSTANCE;
    }
}
