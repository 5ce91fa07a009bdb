package app.audio.list;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.r0_2;

import app.databinding.MixLayoutBinding;
import app.databinding.ToggleItemBinding;
import app.databinding.VolumeBinding;
import app.util.ScopedStorageHelper;
import app.util.ViewUtils;
import app.volume.VolumeController;
import app.waveform.WaveLoadingView;
import i6.WaveformView;

import com.valledex.daltavia.data.model.AudioMixEffects;
import com.valledex.daltavia.data.model.CollectionDetail;
import com.valledex.daltavia.ui.component.guidedrawapp.GuidePermissionActivity;
import com.valledex.daltavia.ui.component.mix.MixActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

/**
 * Variant 0 is play/pause, 1 is zoom out, 2 is volume down, and any other value is the permission
 * chain. For variant 2, owner is the VolumeController and payload is the binding.
 */
public final class ToggleClickListener implements View.OnClickListener {
    // Selects which of the click actions below this listener performs.
    public final int variant;
    public final Object owner;
    public final Object payload;

    public static final void onPlayPauseClick(RecyclerItemListener recyclerItemListener, CollectionDetail collectionDetail, View view) {
        Intrinsics.checkNotNullParameter(recyclerItemListener, "$recyclerItemListener");
        Intrinsics.checkNotNullParameter(collectionDetail, "$item");
        // A selected view means the row is playing, so a tap pauses it. The selection is flipped
        // after the listener call either way.
        if (view.isSelected()) {
            recyclerItemListener.onPause();
        } else {
            recyclerItemListener.onPlay(collectionDetail, view);
        }
        view.setSelected(!view.isSelected());
    }

    public static final void onZoomOutClick(MixActivity mixActivity, MixLayoutBinding mixLayoutBinding, View view) {
        Intrinsics.checkNotNullParameter(mixActivity, "this$0");
        Intrinsics.checkNotNullParameter(mixLayoutBinding, "$this_with");
        // Zoom never drops below level 0.
        if (mixActivity.zoomLevel <= 0) {
            return;
        }
        int i = mixActivity.zoomLevel - 1;
        mixActivity.zoomLevel = i;
        WaveLoadingView waveLoadingView = mixActivity.getBinding().waveLayout.loadingView;
        if (waveLoadingView != null) {
            ViewUtils.gone(waveLoadingView);
        }
        ViewGroup constraintLayout = mixLayoutBinding.clMix;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "clMix");
        int childCount = constraintLayout.getChildCount();
        int totalWidth = 0;
        long totalDuration = 0;
        for (int i2 = 0; i2 < childCount; i2++) {
            View childAt = constraintLayout.getChildAt(i2);
            Intrinsics.checkNotNullExpressionValue(childAt, "getChildAt(index)");
            if (childAt instanceof WaveformView) {
                WaveformView waveformView = (WaveformView) childAt;
                waveformView.selectZoom(mixActivity.zoomLevel);
                totalWidth += ((Number) waveformView.zoomWidths.get(mixActivity.zoomLevel)).intValue();
                AudioMixEffects mixEffects = waveformView.mixEffects;
                totalDuration += mixEffects != null ? mixEffects.getTrimmedDuration() : 0L;
            }
        }
        mixActivity.getBinding().timelineView.setTotalDuration(totalDuration);
        mixActivity.getBinding().timelineView.getLayoutParams().width = totalWidth;
        mixActivity.getBinding().timelineView.requestLayout();
    }

    public static final void onVolumeDownClick(VolumeBinding volumeBinding, VolumeController volumeController, View view) {
        Intrinsics.checkNotNullParameter(volumeController, "this$0");
        Intrinsics.checkNotNullParameter(volumeBinding, "$this_with");
        // Lowers the volume by 0.1, clamped to the range 0 to 5. The slider uses a scale 10 times
        // larger, so volume 1.2 shows as 12.
        float fO = RangesKt.coerceIn(volumeController.getTrack().volume - 0.1f, 0.0f, 5.0f);
        volumeController.getTrack().setVolume(fO);
        volumeBinding.volumeSlider.setValue(10 * fO);
        volumeBinding.volumeLabel.setValue(fO);
    }

    public static final void onPermissionClick(ToggleItemBinding toggleItemBinding, ScopedStorageHelper scopedStorageHelper, View view) {
        Intrinsics.checkNotNullParameter(toggleItemBinding, "$this_with");
        Intrinsics.checkNotNullParameter(scopedStorageHelper, "this$0");
        // Requests one missing permission per tap, in a fixed order: phone, contacts, notification
        // listener, write settings, overlay. A stage is skipped once its toggle is selected.
        if (!toggleItemBinding.phoneToggle.isSelected()) {
            scopedStorageHelper.requestCode = 12;
            // ANSWER_PHONE_CALLS is only requested on API 26 and above.
            if (Build.VERSION.SDK_INT >= 26) {
                scopedStorageHelper.requestPermissions(12, new String[]{"android.permission.READ_PHONE_STATE",
                        "android.permission.CALL_PHONE", "android.permission.ANSWER_PHONE_CALLS"});
            } else {
                scopedStorageHelper.requestPermissions(12, new String[]{"android.permission.READ_PHONE_STATE"});
            }
        } else {
            scopedStorageHelper.requestCode = 13;
            if (!toggleItemBinding.contactsToggle.isSelected()) {
                scopedStorageHelper.requestPermissions(13, new String[]{"android.permission.READ_CONTACTS"});
            } else {
                boolean selected = toggleItemBinding.notificationToggle.isSelected();
                AppCompatActivity activity = scopedStorageHelper.activity;
                if (!selected && !toggleItemBinding.listenerToggle.isSelected()) {
                    if (Build.VERSION.SDK_INT >= 29) {
                        scopedStorageHelper.requestStoragePermission();
                    } else {
                        activity.startActivity(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"));
                    }
                } else if (!toggleItemBinding.writeSettingsToggle.isSelected()) {
                    activity.sendBroadcast(new Intent("send_requesting_permission"));
                    Intent intent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
                    intent.setData(Uri.parse("package:" + activity.getPackageName()));
                    // Opens the write settings screen for this package, then launches the guide
                    // activity on top of it.
                    activity.startActivityForResult(intent, 100);
                    activity.startActivity(new Intent(activity, GuidePermissionActivity.class));
                } else if (!toggleItemBinding.overlayToggle.isSelected() && !ScopedStorageHelper.hasOverlayPermission(activity)) {
                    activity.sendBroadcast(new Intent("send_requesting_permission"));
                    try {
                        activity.startActivity(r0_2.k() ? r0_2.h(activity) : new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION"));
                    } catch (ActivityNotFoundException unused) {
                        activity.startActivity(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION"));
                    }
                }
            }
        }
    }

    @Override
    public final void onClick(View view) {
        switch (variant) {
            case 0:
                onPlayPauseClick((RecyclerItemListener) owner, (CollectionDetail) payload, view);
                return;
            case 1:
                onZoomOutClick((MixActivity) owner, (MixLayoutBinding) payload, view);
                return;
            case 2:
                onVolumeDownClick((VolumeBinding) payload, (VolumeController) owner, view);
                return;
            default:
                onPermissionClick((ToggleItemBinding) owner, (ScopedStorageHelper) payload, view);
                return;
        }
    }

    public ToggleClickListener(int variant, Object owner, Object payload) {
        this.variant = variant;
        this.owner = owner;
        this.payload = payload;
    }

}
