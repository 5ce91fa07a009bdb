/*
 * Adapts two callback interfaces onto one object with a target and kind fixed at construction.
 * onActivityResult always treats target as an AudioActivity. On RESULT_OK it passes a picked
 * contact item back to its own caller. It also writes the favorite and download flags from the
 * returned Intent into the track at the view model's selectedIndex and refreshes that row.
 * onAdClosed switches on kind: 2 finishes a CategoryActivity, 3 opens the video picker from a
 * HomeFragment with an optional permission detour, and any other kind invokes target as a
 * Function0. A kind paired with the wrong target type fails with ClassCastException.
 */
package app.ringtone.support;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import androidx.recyclerview.widget.RecyclerView;

import ads.nativead.AdManager;
import ads.nativead.Analytics;
import app.home.actions.HomeFragment;
import com.valledex.daltavia.data.model.CollectionDetail;
import com.valledex.daltavia.data.model.Item;
import com.valledex.daltavia.data.model.RtCollection;
import com.valledex.daltavia.ui.component.audio.AudioActivity;
import com.valledex.daltavia.ui.component.category.CategoryActivity;
import com.valledex.daltavia.ui.component.permissions.RequestPermissionActivity;
import com.valledex.daltavia.ui.component.selectvideotomp3.SelectVideoActivity;

import java.util.List;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResult;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

public final class ResultCallbackAdapter implements ActivityResultCallback, AdManager.InterstitialAdClosedListener {

    /** Selects which body {@link #onAdClosed()} runs. */
    public final int kind;
    public final Object target;

    public ResultCallbackAdapter(Object target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public final void onActivityResult(Object obj) {
        int i = AudioActivity.INITIAL_VALUE;
        AudioActivity activity = (AudioActivity) this.target;
        ActivityResult it = (ActivityResult) obj;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        List<CollectionDetail> tracks;
        if (it.getResultCode() == -1) {
            Intent data = it.getData();
            // A "set_contact_action" extra of type Item is passed on unchanged as this activity's
            // own OK result, and the activity finishes.
            Item item = (data == null || (item = data.getParcelableExtra("set_contact_action")) == null) ? null : item;
            Item item2 = item instanceof Item ? item : null;
            if (item2 != null) {
                Intent intent = new Intent();
                intent.putExtra("set_contact_action", (Parcelable) item2);
                activity.setResult(-1, intent);
                activity.finish();
            }
            // finish() does not return from this method, so the flag handling below still runs
            // after an item is passed on.
            if (data != null) {
                // getBooleanExtra returns a primitive that defaults to false, so the boxed value
                // is never null and this block runs for every non-null data. An absent extra marks
                // the track not favorite.
                Boolean optionAudio = data.getBooleanExtra("KEY_OPTION_AUDIO", false);
                if (optionAudio != null) {
                    boolean isFavorite = optionAudio;
                    RtCollection value = activity.getViewModel().collections.getValue();
                    CollectionDetail collectionDetail;
                    // With no collection or no track list nothing is updated, but the row is still
                    // refreshed. A selectedIndex outside the list makes get throw
                    // IndexOutOfBoundsException.
                    if (value == null || (tracks = value.getTracks()) == null) {
                        collectionDetail = null;
                    } else {
                        collectionDetail = tracks.get(activity.getViewModel().selectedIndex);
                    }
                    if (collectionDetail != null) {
                        collectionDetail.setFavorite(isFavorite);
                    }
                    RecyclerView.Adapter<?> adapter = activity.adapter;
                    // The row refresh needs activity.adapter; a null adapter throws
                    // UninitializedPropertyAccessException naming it.
                    if (adapter != null) {
                        adapter.notifyItemChanged(activity.getViewModel().selectedIndex);
                    } else {
                        // adapter must be set before a result arrives; if it is null, an
                        // UninitializedPropertyAccessException is thrown.
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                }
                // Same pattern as above: an absent extra sets download to false on the selected
                // track.
                Boolean optionAudioDownload = data.getBooleanExtra("KEY_OPTION_AUDIO_DOWNLOAD", false);
                if (optionAudioDownload != null) {
                    boolean isDownload = optionAudioDownload;
                    RtCollection collection = activity.getViewModel().collections.getValue();
                    CollectionDetail collectionDetail2;
                    if (collection == null || (tracks = collection.getTracks()) == null) {
                        collectionDetail2 = null;
                    } else {
                        collectionDetail2 = tracks.get(activity.getViewModel().selectedIndex);
                    }
                    if (collectionDetail2 != null) {
                        collectionDetail2.setDownload(isDownload);
                    }
                    RecyclerView.Adapter<?> adapter2 = activity.adapter;
                    if (adapter2 != null) {
                        adapter2.notifyItemChanged(activity.getViewModel().selectedIndex);
                        return;
                    }  else {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }

                }
            }
        }
    }

    @Override
    public final void onAdClosed() {
        switch (this.kind) {
            // Although listed first, default only catches kinds other than 2 and 3; target is then
            // the reward callback and is invoked once.
            default:
                Function0 function0 = (Function0) this.target;
                Intrinsics.checkNotNullParameter(function0, "$onRewardGranted");
                function0.invoke();
                return;
            case 2:
                CategoryActivity activity = (CategoryActivity) this.target;
                int i = CategoryActivity.requestCode;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            case 3:
                HomeFragment fragment = (HomeFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Analytics.Holder.INSTANCE.getClass();
                // The permission screen opens only when getPermissionCaseType returns 2 and media
                // permission is missing. The intent is tagged with redirect_to_video, and
                // returning skips the direct launch.
                if (Analytics.getPermissionCaseType() == 2) {
                    Context context = fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                    if (!HomeFragment.hasMediaPermission(fragment, context)) {
                        Intent permissionIntent = new Intent(fragment.requireContext(), RequestPermissionActivity.class);
                        permissionIntent.putExtra("key_permission_redirect", "redirect_to_video");
                        fragment.startActivity(permissionIntent);
                        return;
                    }
                }
                fragment.startActivity(new Intent(fragment.requireContext(), SelectVideoActivity.class));
                return;

        }
    }
}
