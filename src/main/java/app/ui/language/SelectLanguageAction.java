/*
 * Click action for one language row: it records that row as selected in the adapter, refreshes
 * every row so the old selection clears, then reports the language to the adapter's listener.
 */
package app.ui.language;

import androidx.recyclerview.widget.RecyclerView;

import com.valledex.daltavia.data.model.Language;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class SelectLanguageAction extends Lambda implements Function0 {
    public final LanguageAdapter adapter;
    public final LanguageAdapter.LanguageViewHolder holder;
    public final Language language;

    public SelectLanguageAction(LanguageAdapter adapter, LanguageAdapter.LanguageViewHolder holder, Language language) {
        super(0);
        this.adapter = adapter;
        this.holder = holder;
        this.language = language;
    }

    @Override
    public final Object invoke() {
        RecyclerView.ViewHolder viewHolder = this.holder;
        int adapterPosition = viewHolder.getAdapterPosition();
        LanguageAdapter adapter = this.adapter;
        // Selection is stored before the refresh, so rows rebind against the new index.
        adapter.selectedPosition = adapterPosition;
        // Refreshes all positions from 0 to the list size, passing the holder as payload.
        adapter.notifyItemRangeChanged(0, adapter.languages.size(), viewHolder);
        adapter.callback.onLanguageSelected(language);
        return Unit.INSTANCE;
    }
}
