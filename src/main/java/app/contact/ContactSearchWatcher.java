/*
 * Filters the contact list live as the search text changes. Each change trims the query, reads the
 * current Resource from the activity's view model and keeps only its ContactItem.Body entries. A
 * non-empty query shows the close button and submits the names that contain it, while an empty
 * query hides the button and resubmits the full list. The tvNoData view is toggled to match. The
 * activity's binding and adapter must both be set before any text change, or an
 * UninitializedPropertyAccessException is thrown.
 */
package app.contact;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import app.contacts.ContactAdapter;

import com.valledex.daltavia.data.model.ContactItem;
import com.valledex.daltavia.ui.component.contact.ContactActivity;

import databinding.ActivityContactBinding;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import com.valledex.daltavia.data.repository.Resource;

import kotlin.collections.CollectionsKt;

public final class ContactSearchWatcher implements TextWatcher {
    public final ContactActivity activity;

    public ContactSearchWatcher(ContactActivity contactActivity) {
        this.activity = contactActivity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        ArrayList contacts;
        List list;
        // Trimming makes a query of only spaces count as empty, which restores the full list.
        String query = StringsKt.trim(String.valueOf(text)).toString();
        int requestCode = ContactActivity.requestCode;
        ContactActivity contactActivity = this.activity;
        Resource state = contactActivity.getViewModel().contacts.getValue();
        // With no Resource yet, or one without data, contacts stays null; that case is kept apart
        // from an empty list further down.
        if (state == null || (list = (List) state.data) == null) {
            contacts = null;
        } else {
            contacts = new ArrayList();
            // Only Body items are searched by name, so any other item kind is left out of filtered
            // results.
            for (Object item : list) {
                if (item instanceof ContactItem.Body) {
                    contacts.add(item);
                }
            }
        }
        if (query.length() > 0) {
            ActivityContactBinding binding = contactActivity.binding;
            if (binding != null) {
                View closeButton = binding.ivClose;
                Intrinsics.checkNotNullExpressionValue(closeButton, "binding.ivClose");
                // 0 is View.VISIBLE; the close button shows for any non-empty query.
                closeButton.setVisibility(0);
                ArrayList matches;
                if (contacts != null) {
                    matches = new ArrayList();
                    for (Object item : contacts) {
                        // Case-insensitive substring match on the name: the query an keeps Anna
                        // and Dan but not Bob.
                        if (StringsKt.contains(((ContactItem.Body) item).getName(), query, true)) {
                            matches.add(item);
                        }
                    }
                } else {
                    matches = null;
                }
                // The empty-state view is shown only when a loaded list has no match
                if (matches != null && matches.isEmpty()) {
                    ActivityContactBinding latestBinding = contactActivity.binding;
                    if (latestBinding != null) {
                        View noDataView = latestBinding.tvNoData;
                        Intrinsics.checkNotNullExpressionValue(noDataView, "binding.tvNoData");
                        noDataView.setVisibility(0);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    // Also reached when no list is loaded (matches null), so the empty-state view
                    // stays hidden then; 8 is View.GONE.
                    ActivityContactBinding latestBinding = contactActivity.binding;
                    if (latestBinding != null) {
                        View noDataView = latestBinding.tvNoData;
                        Intrinsics.checkNotNullExpressionValue(noDataView, "binding.tvNoData");
                        noDataView.setVisibility(8);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                ContactAdapter adapter = contactActivity.adapter;
                if (adapter != null) {
                    // A null match list is sent as an empty list, so this path never hands the
                    // adapter null.
                    adapter.submitList(matches != null ? matches : CollectionsKt.emptyList());
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Empty query: restore the unfiltered list, including any non-Body items.
        ActivityContactBinding binding = contactActivity.binding;
        if (binding != null) {
            View closeButton = binding.ivClose;
            Intrinsics.checkNotNullExpressionValue(closeButton, "binding.ivClose");
            closeButton.setVisibility(8);
            ContactAdapter adapter = contactActivity.adapter;
            if (adapter != null) {
                Resource current = contactActivity.getViewModel().contacts.getValue();
                // toList hands the adapter a new list rather than the view model's own instance;
                // with no data, an empty list is submitted.
                adapter.submitList((current == null || (list = (List) current.data) == null) ? CollectionsKt.emptyList() : CollectionsKt.toList(list));
                Resource latest = contactActivity.getViewModel().contacts.getValue();
                // Here the empty-state view shows only when data is loaded and empty; a missing
                // Resource or missing data hides it.
                if (latest != null && (list = (List) latest.data) != null && list.isEmpty()) {
                    ActivityContactBinding latestBinding = contactActivity.binding;
                    if (latestBinding != null) {
                        View noDataView = latestBinding.tvNoData;
                        Intrinsics.checkNotNullExpressionValue(noDataView, "binding.tvNoData");
                        noDataView.setVisibility(0);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ActivityContactBinding latestBinding = contactActivity.binding;
                if (latestBinding != null) {
                    View noDataView = latestBinding.tvNoData;
                    Intrinsics.checkNotNullExpressionValue(noDataView, "binding.tvNoData");
                    noDataView.setVisibility(8);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // Each of these guards throws when the activity has not yet set that property.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
