/*
 * A no-argument action that resets the audio-mix search: it empties the search box, replaces the
 * list with an empty one and shows the no-data text. Each read of the activity's binding or
 * adapter throws if that property has not been set yet, so the action must only run after the
 * screen is set up.
 */
package app.folder.ui;

import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;

import com.valledex.daltavia.ui.component.selectaudiomix.SelectAudioMixActivity;

import databinding.SelectAudioMixBinding;
import app.util.ViewUtils;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class ClearSearchAction extends Lambda implements Function0 {
    public final SelectAudioMixActivity activity;

    @Override
    public final Object invoke() {
        SelectAudioMixBinding binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Changing the text also notifies any TextWatcher attached to the box, which then sees an
        // empty query.
        binding.etSearch.setText(null);
        ListAdapter adapter = activity.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // Submitting a new empty list removes every row from the adapter.
        adapter.submitList(new ArrayList<>());
        SelectAudioMixBinding binding2 = activity.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView noDataView = binding2.tvNoData;
        Intrinsics.checkNotNullExpressionValue(noDataView, "binding.tvNoData");
        ViewUtils.visible(noDataView);
        // Function0 callers expect Kotlin's Unit as the result.
        return Unit.INSTANCE;
    }

    public ClearSearchAction(SelectAudioMixActivity activity) {
        super(0);
        this.activity = activity;

    }
}
