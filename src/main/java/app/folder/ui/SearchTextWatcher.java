/*
 * Filters the audio-mix song list live as the search text changes. On each change it trims the
 * query and reads the songs from the view model's current folder data. For a non-empty query it
 * submits the case-insensitive title matches to the adapter, and for an empty query it clears the
 * list. It also switches the close icon and the no-data text to match, and the activity's binding
 * and adapter must already be set, since each read throws otherwise.
 */
package app.folder.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.ListAdapter;

import com.valledex.daltavia.data.model.FolderItemSelectAudio;
import com.valledex.daltavia.data.model.ItemSelectAudio;
import com.valledex.daltavia.ui.component.selectaudiomix.SelectAudioMixActivity;

import databinding.SelectAudioMixBinding;

import com.valledex.daltavia.data.repository.Resource;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import kotlin.collections.CollectionsKt;

public final class SearchTextWatcher implements TextWatcher {
    public final SelectAudioMixActivity activity;

    /**
     * All filtering happens in onTextChanged, so this callback and beforeTextChanged do nothing.
     */
    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Because of the trim, a query of only spaces counts as empty: typing "  " clears the list
        // just as a blank box does.
        String query = StringsKt.trim(String.valueOf(s)).toString();
        int defaultValue = SelectAudioMixActivity.DEFAULT_VALUE;
        // Songs come from whatever folder data the view model holds at this moment. A null
        // resource or null data gives an empty list, so any non-empty query then matches nothing
        // and shows the no-data text.
        Resource resource = activity.getViewModel().folderData.getValue();

        Iterable iterable = null;
        if (resource != null) {
            FolderItemSelectAudio folder = (FolderItemSelectAudio) resource.data;
            if (folder != null) {
                iterable = folder.getSongs();
            }
        }

        if (iterable == null) {
            iterable = CollectionsKt.emptyList();
        }

        if (query.length() > 0) {
            SelectAudioMixBinding binding = activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View closeView = binding.ivClose;
            Intrinsics.checkNotNullExpressionValue(closeView, "binding.ivClose");
            // 0 is View.VISIBLE: the close icon shows only while there is a query.
            closeView.setVisibility(0);

            Collection destination = new ArrayList();
            Iterator iterator = iterable.iterator();

            while (iterator.hasNext()) {
                Object element = iterator.next();
                ItemSelectAudio song = (ItemSelectAudio) element;
                // A match is a case-insensitive substring test on the title, so the query "rain"
                // keeps both "Summer Rain" and "RAINFALL". The folder's order is kept.
                if (StringsKt.contains(song.getTitle(), query, true)) {
                    destination.add(element);
                }
            }

            List filtered = (List) destination;
            // The no-data text follows the result: it is visible when nothing matched and hidden
            // otherwise (8 is View.GONE).
            if (filtered.isEmpty()) {
                SelectAudioMixBinding noDataBinding = activity.binding;
                if (noDataBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View noDataView = noDataBinding.tvNoData;
                Intrinsics.checkNotNullExpressionValue(noDataView, "binding.tvNoData");
                noDataView.setVisibility(0);
            } else {
                SelectAudioMixBinding noDataBinding = activity.binding;
                if (noDataBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View noDataView = noDataBinding.tvNoData;
                Intrinsics.checkNotNullExpressionValue(noDataView, "binding.tvNoData");
                noDataView.setVisibility(8);
            }

            ListAdapter adapter = activity.adapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            } else {
                adapter.submitList(filtered);
            }
        } else {
            SelectAudioMixBinding binding = activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View closeView = binding.ivClose;
            Intrinsics.checkNotNullExpressionValue(closeView, "binding.ivClose");
            closeView.setVisibility(8);

            ListAdapter adapter = activity.adapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            // An empty query shows no rows at all, not the whole folder.
            adapter.submitList(new ArrayList<>());

            // Without the permission, the no-data text keeps whatever visibility it already had.
            if (activity.getViewModel().hasPermission(activity)) {
                SelectAudioMixBinding binding1 = activity.binding;
                if (binding1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View noDataView = binding1.tvNoData;
                Intrinsics.checkNotNullExpressionValue(noDataView, "binding.tvNoData");
                noDataView.setVisibility(0);
            }
        }
    }

    public SearchTextWatcher(SelectAudioMixActivity activity) {
        this.activity = activity;

    }
}
