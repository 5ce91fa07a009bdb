package app.trim.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.x_2;

import com.valledex.daltavia.data.model.FolderItem;
import com.valledex.daltavia.data.model.Item;
import com.valledex.daltavia.ui.component.selectaudiotrim.SelectAudioActivity;

import app.data.Resource;
import app.databinding.SelectAudioBinding;

import java.util.ArrayList;
import java.util.List;

import yf.r;

/**
 * Filters the selected folder's songs by title as the user types in the search box.
 */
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
        // Without loaded folder data, the songs list falls back to an empty list, so a non-blank
        // query shows no data instead of failing.
        Resource cached = host.getViewModel().folders.d();
        FolderItem selected = cached == null ? null : (FolderItem) cached.data;
        List<Item> songs = selected == null ? null : selected.getSongs();
        if (songs == null) {
            songs = r.a;
        }
        SelectAudioBinding selectAudioBinding = null;
        // The query is trimmed first, so input of only spaces counts as empty and clears the list.
        if (sg.n_2.k0(String.valueOf(charSequence)).toString().length() > 0) {
            SelectAudioBinding binding = this.activity.binding;
            if (binding == null) {
                kg.l_2.m("binding");
                throw null;
            }
            binding.ivClose.setVisibility(View.VISIBLE);
            ArrayList<Item> filtered = new ArrayList<>();
            for (Object entry : songs) {
                Item item = (Item) entry;
                // Case-insensitive substring match on the title against the trimmed query; for
                // example "ring" matches "My Ringtone".
                if (sg.n_2.M(item.getTitle(), sg.n_2.k0(String.valueOf(charSequence)).toString(), true)) {
                    filtered.add(item);
                }
            }
            // No data label shows only when the filter finds nothing, and hides as soon as one
            // title matches.
            if (filtered.isEmpty()) {
                SelectAudioBinding binding2 = this.activity.binding;
                if (binding2 == null) {
                    kg.l_2.m("binding");
                    throw null;
                }
                binding2.tvNoData.setVisibility(View.VISIBLE);
            } else {
                SelectAudioBinding binding2 = this.activity.binding;
                if (binding2 == null) {
                    kg.l_2.m("binding");
                    throw null;
                }
                binding2.tvNoData.setVisibility(View.GONE);
            }
            x_2 adapter = this.activity.adapter;
            if (adapter != null) {
                adapter.d(filtered);
                // Returns here so the empty-query branch below never runs after a filter.
                return;
            }
            kg.l_2.m("adapter");
            throw null;
        }
        SelectAudioBinding binding = this.activity.binding;
        if (binding == null) {
            kg.l_2.m("binding");
            throw null;
        }
        // Empty query hides the clear button and shows an empty list, not the full folder.
        binding.ivClose.setVisibility(View.GONE);
        x_2 adapter = this.activity.adapter;
        if (adapter == null) {
            kg.l_2.m("adapter");
            throw null;
        }
        adapter.d(new ArrayList<>());
        // No data label is shown only when permission is granted; otherwise it is left as it was.
        if (this.activity.getViewModel().checkPermission(this.activity)) {
            binding = this.activity.binding;
            if (binding == null) {
                kg.l_2.m("binding");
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
