/*
 * Resets the audio picker's search. invoke empties the search field, submits an empty list to the
 * activity's adapter and shows the no-data label, then returns Unit. It reads the activity's
 * binding and adapter fields directly, and each must already be set or a Kotlin
 * uninitialized-property exception is thrown.
 */
package app.trim.listeners;

import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;

import com.valledex.daltavia.ui.component.selectaudiotrim.SelectAudioActivity;

import app.databinding.SelectAudioBinding;
import app.util.ViewUtils;

import java.util.ArrayList;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class ClearSearchAction extends Lambda implements Function0 {
    public final SelectAudioActivity activity;

    public ClearSearchAction(SelectAudioActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        SelectAudioActivity host = this.activity;
        SelectAudioBinding selectAudioBinding = host.binding;
        // binding is a Kotlin lateinit property, and null means it was never assigned. The helper
        // always throws an exception that names the property, so the throw null after it is never
        // reached.
        if (selectAudioBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Setting the text notifies any TextWatcher attached to etSearch before the list below is
        // replaced.
        selectAudioBinding.etSearch.setText((CharSequence) null);
        ListAdapter adapter = host.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // The adapter gets a fresh empty list, so it shows no rows until a later submit fills it.
        adapter.submitList(new ArrayList());
        SelectAudioBinding selectAudioBinding2 = host.binding;
        if (selectAudioBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView textView = selectAudioBinding2.tvNoData;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvNoData");
        ViewUtils.visible(textView);
        return Unit.INSTANCE;
    }
}
