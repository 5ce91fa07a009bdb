package app.tasks;

import android.content.Intent;

import androidx.appcompat.widget.o_2;

import com.valledex.daltavia.data.model.RtCollection;
import com.valledex.daltavia.ui.component.category.CategoryActivity;

import java.util.ArrayList;
import java.util.List;

import ads.nativead.AdManager;
import app.home.actions.HomeFragment;
import repository.Resource;

/**
 * After the home tab's "More" interstitial (kind 3): a second interstitial, then the ringtone
 * category with every collection the catalogue answered (null when none has loaded). Its second
 * step is the role of i.o_2 kind 4, its last the role of app.contact.ActionDispatcher kind 2.
 */
public final class NavigateTask implements AdManager.InterstitialAdClosedListener {
    public final Object target;
    public final int kind;

    public NavigateTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onAdClosed() {
        HomeFragment fragment = (HomeFragment) target;
        AdManager.Holder.INSTANCE.showInterstitial(fragment.requireActivity(), () -> {
            Intent intent = new Intent(fragment.requireContext(), CategoryActivity.class).putExtra("type_audio", o_2.x(1));
            Resource<List<RtCollection>> collections = fragment.getViewModel().collections.getValue();
            ArrayList<RtCollection> list = collections != null && collections.data != null ? new ArrayList<>(collections.data) : null;
            fragment.startActivity(intent.putParcelableArrayListExtra("YOUR_OBJECT_LIST_KEY", list));
        });
    }
}
