/*
 * Filters the picker's song list as the user types in the search field. On each text change it
 * takes the songs of the folder held in the view model's folders value and keeps those whose title
 * contains the trimmed query, ignoring case. It submits the result to the activity's adapter and
 * toggles the clear icon and the no-data label. A blank query empties the list instead.
 * beforeTextChanged and afterTextChanged do nothing.
 */
package app.trim.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.ListAdapter;

import com.valledex.daltavia.data.model.FolderItem;
import com.valledex.daltavia.data.model.Item;
import com.valledex.daltavia.ui.component.selectaudiotrim.SelectAudioActivity;

import app.data.Resource;
import app.databinding.SelectAudioBinding;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SearchTextWatcher implements TextWatcher {
    public final SelectAudioActivity activity;

    public SearchTextWatcher(SelectAudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        int code = SelectAudioActivity.REQUEST_CODE;
        SelectAudioActivity host = this.activity;
        // A null Resource, null data or null song list all fall back to an empty list, so any
        // query then matches nothing and shows the no-data label.
        Resource cached = host.getViewModel().folders.getValue();
        FolderItem selected = cached == null ? null : (FolderItem) cached.data;
        List<Item> songs = selected == null ? null : selected.getSongs();
        if (songs == null) {
            songs = CollectionsKt.emptyList();
        }
        SelectAudioBinding selectAudioBinding = null;
        // Because the text is trimmed, a query of only spaces such as "   " counts as empty and
        // takes the clearing branch below, while " rock " is searched as "rock".
        if (StringsKt.trim(String.valueOf(charSequence)).toString().length() > 0) {
            SelectAudioBinding binding = this.activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.ivClose.setVisibility(View.VISIBLE);
            ArrayList<Item> filtered = new ArrayList<>();
            for (Object entry : songs) {
                Item item = (Item) entry;
                // This is a case-insensitive substring match: the query "lo" keeps "Hello" and
                // "LOVE" but not "Blue". The query is trimmed again for every song.
                if (StringsKt.contains(item.getTitle(), StringsKt.trim(String.valueOf(charSequence)).toString(), true)) {
                    filtered.add(item);
                }
            }
            // The no-data label reflects whether this filter found anything, and the adapter
            // receives the list whether it is empty or not.
            if (filtered.isEmpty()) {
                SelectAudioBinding binding2 = this.activity.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding2.tvNoData.setVisibility(View.VISIBLE);
            } else {
                SelectAudioBinding binding2 = this.activity.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding2.tvNoData.setVisibility(View.GONE);
            }
            // When the adapter is set it gets the filtered list and the method returns here.
            // Otherwise the uninitialized-property exception is raised.
            ListAdapter adapter = this.activity.adapter;
            if (adapter != null) {
                adapter.submitList(filtered);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // For a blank query, the clear icon is hidden and the list is emptied rather than refilled
        // with all songs.
        SelectAudioBinding binding = this.activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.ivClose.setVisibility(View.GONE);
        ListAdapter adapter = this.activity.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        adapter.submitList(new ArrayList<>());
        // The no-data label is shown only when checkPermission passes; otherwise its visibility is
        // left unchanged.
        if (this.activity.getViewModel().checkPermission(this.activity)) {
            binding = this.activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            selectAudioBinding = binding;
            selectAudioBinding.tvNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }
}
