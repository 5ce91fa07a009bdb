package app.trim.listeners;

import android.widget.TextView;

import androidx.recyclerview.widget.x_2;

import com.valledex.daltavia.ui.component.selectaudiotrim.SelectAudioActivity;

import app.databinding.SelectAudioBinding;
import app.util.ViewUtils;

import java.util.ArrayList;

/**
 * Clear button action: empties the search text and the list, then shows the no data label.
 */
public final class ClearSearchAction extends kg.m_2 implements jg.a_2 {
    public final SelectAudioActivity activity;

    public ClearSearchAction(SelectAudioActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        SelectAudioActivity host = this.activity;
        SelectAudioBinding selectAudioBinding = host.binding;
        if (selectAudioBinding == null) {
            kg.l_2.m("binding");
            throw null;
        }
        // Clearing the text fires the search watcher too, which also empties the list; the steps
        // below still set the final state.
        selectAudioBinding.etSearch.setText((CharSequence) null);
        x_2 adapter = host.adapter;
        if (adapter == null) {
            kg.l_2.m("adapter");
            throw null;
        }
        // A fresh empty list goes to the adapter rather than a shared instance.
        adapter.d(new ArrayList());
        SelectAudioBinding selectAudioBinding2 = host.binding;
        if (selectAudioBinding2 == null) {
            kg.l_2.m("binding");
            throw null;
        }
        TextView textView = selectAudioBinding2.tvNoData;
        kg.l_2.e(textView, "binding.tvNoData");
        // The no data label becomes visible here even when no audio permission was granted, unlike
        // the watcher's empty-query path.
        ViewUtils.visible(textView);
        return xf.z_2.a;
    }
}
