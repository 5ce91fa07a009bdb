package app.audio.list;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.r0_2;

import app.databinding.MixLayoutBinding;
import app.databinding.ToggleItemBinding;
import app.util.ScopedStorageHelper;
import app.util.ViewUtils;
import app.waveform.WaveLoadingView;
import i6.WaveformView;

import com.valledex.daltavia.data.model.AudioMixEffects;
import com.valledex.daltavia.data.model.CollectionDetail;
import com.valledex.daltavia.ui.component.mix.MixActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Variant 0 is the favorite toggle, 1 is zoom in, and any other value is the overlay permission
 * request. owner and payload must match the variant's types.
 */
public final class OptionClickListener implements View.OnClickListener {
    // Selects which of the click actions below this listener performs.
    public final int variant;
    public final Object owner;
    public final Object payload;

    public static final void onFavoriteClick(RecyclerItemListener recyclerItemListener, CollectionDetail collectionDetail, View view) {
        Intrinsics.checkNotNullParameter(recyclerItemListener, "$recyclerItemListener");
        Intrinsics.checkNotNullParameter(collectionDetail, "$item");
        // The view's selected state is the current favorite state. The listener is called before
        // the view is flipped.
        if (view.isSelected()) {
            recyclerItemListener.onUnfavorite(collectionDetail);
            view.setSelected(false);
        } else {
            recyclerItemListener.onFavorite(collectionDetail);
            view.setSelected(true);
        }
    }

    public static final void onZoomInClick(MixActivity mixActivity, MixLayoutBinding mixLayoutBinding, View view) {
        Intrinsics.checkNotNullParameter(mixActivity, "this$0");
        Intrinsics.checkNotNullParameter(mixLayoutBinding, "$this_with");
        // Zoom stops at level 4. zoomWidths must therefore hold at least 5 entries, indices 0 to
        // 4.
        if (mixActivity.zoomLevel < 4) {
            mixActivity.zoomLevel++;
            WaveLoadingView waveLoadingView = mixActivity.getBinding().waveLayout.loadingView;
            if (waveLoadingView != null) {
                ViewUtils.gone(waveLoadingView);
            }
            ViewGroup constraintLayout = mixLayoutBinding.clMix;
            Intrinsics.checkNotNullExpressionValue(constraintLayout, "clMix");
            int childCount = constraintLayout.getChildCount();
            int totalWidth = 0;
            long totalDuration = 0;
            for (int i = 0; i < childCount; i++) {
                View childAt = constraintLayout.getChildAt(i);
                Intrinsics.checkNotNullExpressionValue(childAt, "getChildAt(index)");
                if (childAt instanceof WaveformView) {
                    WaveformView waveformView = (WaveformView) childAt;
                    waveformView.selectZoom(mixActivity.zoomLevel);
                    // The timeline width is the sum of each waveform's width at the new zoom
                    // level. For example, widths of 300 and 450 give 750 px.
                    totalWidth += ((Number) waveformView.zoomWidths.get(mixActivity.zoomLevel)).intValue();
                    AudioMixEffects mixEffects = waveformView.mixEffects;
                    // Waveforms without mix effects count as zero duration.
                    totalDuration += mixEffects != null ? mixEffects.getTrimmedDuration() : 0L;
                }
            }
            mixActivity.getBinding().timelineView.setTotalDuration(totalDuration);
            mixActivity.getBinding().timelineView.getLayoutParams().width = totalWidth;
            mixActivity.getBinding().timelineView.requestLayout();
        }
    }

    public static final void onOverlayClick(ToggleItemBinding toggleItemBinding, ScopedStorageHelper scopedStorageHelper, View view) {
        Intrinsics.checkNotNullParameter(toggleItemBinding, "$this_with");
        Intrinsics.checkNotNullParameter(scopedStorageHelper, "this$0");
        // The toggle is cleared right away. It is expected to show the real state once the user
        // comes back from the settings screen.
        toggleItemBinding.overlayToggle.setSelected(false);
        AppCompatActivity activity = scopedStorageHelper.activity;
        if (!ScopedStorageHelper.hasOverlayPermission(activity)) {
            activity.sendBroadcast(new Intent("send_requesting_permission"));
            try {
                // Tries the intent from r0_2.h when r0_2.k() holds. If no activity can handle it,
                // it falls back to the standard overlay settings screen.
                activity.startActivity(r0_2.k() ? r0_2.h(activity) : new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION"));
            } catch (ActivityNotFoundException unused) {
                activity.startActivity(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION"));
            }
        }
    }

    @Override
    public final void onClick(View view) {
        switch (variant) {
            case 0:
                onFavoriteClick((RecyclerItemListener) owner, (CollectionDetail) payload, view);
                return;
            case 1:
                onZoomInClick((MixActivity) owner, (MixLayoutBinding) payload, view);
                return;
            default:
                onOverlayClick((ToggleItemBinding) owner, (ScopedStorageHelper) payload, view);
                return;
        }
    }

    public OptionClickListener(int variant, Object owner, Object payload) {
        this.variant = variant;
        this.owner = owner;
        this.payload = payload;
    }

}
