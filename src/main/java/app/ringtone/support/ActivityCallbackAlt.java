/*
 * Serves SelectAudioActivity's permission result and four ad-close endings, casting `target` in
 * each method and reading `type` only in onAdClosed. The permission flow matches the mix picker's
 * in ActivityCallback, but it is gated by `initialized`, which is set after every result, grants
 * included. Closing an ad either moves on to HomeActivity and finishes the activities beneath it,
 * opens CategoryActivity with the home collections, or simply finishes MergeActivity or
 * OutputActivity.
 */
package app.ringtone.support;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.g0_2;

import com.valledex.daltavia.ui.component.category.CategoryActivity;
import com.valledex.daltavia.ui.component.convertaudio.ConvertAudioActivity;
import com.valledex.daltavia.ui.component.home.HomeActivity;
import com.valledex.daltavia.ui.component.merge.MergeActivity;
import com.valledex.daltavia.ui.component.output.OutputActivity;
import com.valledex.daltavia.ui.component.selectaudiotrim.SelectAudioActivity;

import ads.nativead.AdManager;
import repository.Resource;
import app.databinding.SelectAudioBinding;
import app.home.actions.HomeFragment;
import app.util.PreferencesStore;
import app.util.ViewUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ActivityCallbackAlt implements AdManager.InterstitialAdClosedListener, ActivityResultCallback {

    /**
     * 2, 3 and 4 expect ConvertAudioActivity, HomeFragment and MergeActivity targets; any other
     * value treats the target as an OutputActivity.
     */
    public final int type;
    public final Object target;

    public ActivityCallbackAlt(final Object obj, final int n) {
        super();
        this.type = n;
        this.target = obj;
    }

    @Override
    public final void onActivityResult(final Object result) {
        final SelectAudioActivity selectAudioActivity = (SelectAudioActivity) this.target;
        final boolean granted = (Boolean) result;
        final int defaultValue = SelectAudioActivity.DEFAULT_INT;
        // On grant, audio loads, the permission layout is hidden, iconSix and iconFive are shown
        // and textThree is deselected.
        if (granted) {
            selectAudioActivity.getViewModel().loadAudio(selectAudioActivity);
            final SelectAudioBinding binding = selectAudioActivity.binding;
            final ConstraintLayout layoutPermissionRoot = binding.permissionLayout.rootView;
            ViewUtils.gone(layoutPermissionRoot);
            final SelectAudioBinding binding2 = selectAudioActivity.binding;
            final ImageView ivSearch = binding2.iconSix;
            ViewUtils.visible(ivSearch);
            final SelectAudioBinding binding3 = selectAudioActivity.binding;
            final ImageView ivFolder = binding3.iconFive;
            ViewUtils.visible(ivFolder);
            final SelectAudioBinding binding4 = selectAudioActivity.binding;
            binding4.textThree.setSelected(false);
            // textOne shows only while key_guide_select_audio is false or absent, and the key is
            // then passed to g0_2.g; once it reads true, textOne is hidden.
            if (!PreferencesStore.sharedPreferences.getBoolean("key_guide_select_audio", false)) {
                final SelectAudioBinding binding5 = selectAudioActivity.binding;
                final TextView tvGuide = binding5.textOne;
                ViewUtils.visible(tvGuide);
                g0_2.g(PreferencesStore.sharedPreferences, "key_guide_select_audio", true);
            }
            else {
                final SelectAudioBinding binding6 = selectAudioActivity.binding;
                final TextView tvGuide2 = binding6.textOne;
                ViewUtils.gone(tvGuide2);
            }
        }
        else if (selectAudioActivity.initialized) {
            final String permissionName = selectAudioActivity.permissionName;
            if (!selectAudioActivity.shouldShowRequestPermissionRationale(permissionName)) {
                // Settings open only when there is no rationale to show and first_request_audio
                // already reads true; otherwise that key is passed to g0_2.g.
                if (PreferencesStore.sharedPreferences.getBoolean("first_request_audio", false) && !selectAudioActivity.shouldShowRequestPermissionRationale(permissionName)) {
                    // permission permanently denied: send the user to the app's settings page
                    selectAudioActivity.sendBroadcast(new Intent("send_requesting_permission"));
                    final Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    try {
                        selectAudioActivity.startActivity(new Intent(intent.getAction(), Uri.parse("package:" + selectAudioActivity.getPackageName())));
                    }
                    catch (ActivityNotFoundException ignored) {
                        selectAudioActivity.startActivity(intent);
                    }
                }
                else {
                    g0_2.g(PreferencesStore.sharedPreferences, "first_request_audio", true);
                }
            }
        }
        // Also set after a grant, so a denial that follows a grant goes straight to the rationale
        // check.
        selectAudioActivity.initialized = true;
    }

    @Override
    public final void onAdClosed() {
        switch (this.type) {
            case 2: {
                final ConvertAudioActivity convertAudioActivity = (ConvertAudioActivity) this.target;
                // HomeActivity is started first, because finishAffinity then closes this activity
                // and those below it in the task that share its affinity.
                convertAudioActivity.startActivity(new Intent(convertAudioActivity, HomeActivity.class));
                convertAudioActivity.finishAffinity();
                return;
            }
            case 3: {
                final HomeFragment homeFragment = (HomeFragment) this.target;
                final Intent putExtra = new Intent(homeFragment.requireContext(), CategoryActivity.class).putExtra("type_audio", androidx.appcompat.widget.o_2.x(1));
                final int initialIndex = HomeFragment.INITIAL_INDEX;
                // The collections value may be absent or carry null data; either case sends a null
                // list extra.
                final Resource resource = homeFragment.getViewModel().collections.getValue();
                List data;
                ArrayList list;
                if (resource != null && (data = (List) resource.data) != null) {
                    // Copied because putParcelableArrayListExtra needs an ArrayList, while the
                    // resource holds a plain List.
                    list = new ArrayList<>((Collection) data);
                }
                else {
                    list = null;
                }
                homeFragment.startActivity(putExtra.putParcelableArrayListExtra("YOUR_OBJECT_LIST_KEY", list));
                return;
            }
            case 4: {
                final MergeActivity mergeActivity = (MergeActivity) this.target;
                mergeActivity.finish();
                return;
            }
            default: {
                final OutputActivity outputActivity = (OutputActivity) this.target;
                final int defaultIndex = OutputActivity.DEFAULT_INDEX;
                outputActivity.finish();
                return;
            }
        }
    }
}
