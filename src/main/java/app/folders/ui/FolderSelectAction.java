/*
 * Packs one folder and the listener into a no-argument function that the throttled click handler
 * can invoke later.
 */
package app.folders.ui;

import com.valledex.daltavia.data.model.FolderItem;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class FolderSelectAction extends Lambda implements Function0 {

    public final FolderSelectListener listener;

    public final FolderItem folderItem;

    public FolderSelectAction(FolderItem folderItem, FolderSelectListener listener) {
        // Arity 0 matches Function0, the no-argument function type.
        super(0);
        this.listener = listener;
        this.folderItem = folderItem;
    }

    @Override
    public final Object invoke() {
        // Always returns Unit after notifying the listener.
        listener.onFolderSelected(folderItem);
        return Unit.INSTANCE;
    }
}
