/*
 * Dialog fragment for setting playback volume with two linked controls, a bar chart and a seek
 * bar, whose callbacks both write the volume into an activity-scoped MergeViewModel;
 * onVolumeChanged echoes it onto the bar chart and onPitchChanged onto the seek bar. onCreateView
 * must run first because every other method reads binding; onViewCreated then registers the
 * listeners, wires the close, done, minus and plus buttons, and seeds both controls from the
 * stored volume. Unless the premium preference is true, any volume above 2 is clamped to 2 and
 * completionLiveData receives Unit.
 */
package ui.trim;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelLazy;

import app.merge.ClickHandler;
import app.ringtone.audiooptions.AudioOptionsActionListener;
import app.merge.MergeViewModel;

import com.valledex.daltavia.R;

import app.databinding.VolumeBinding;

import app.audio.listener.FloatPitchListener;
import app.audio.listener.FloatVolumeListener;


import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.util.PreferencesStore;
import app.util.ViewUtils;

import kotlin.Unit;
import androidx.fragment.app.FragmentViewModelLazyKt;

public final class PlaybackVolumeHandler extends DialogFragment implements FloatPitchListener, FloatVolumeListener {
    public static final int $stable = 0;
    public VolumeBinding binding;
    /**
     * Created on first getValue from the activity's view-model store, factory and extras via the
     * three suppliers, so the MergeViewModel lives in the activity's store rather than this
     * fragment's.
     */
    private final ViewModelLazy viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MergeViewModel.class), new ViewModelStoreSupplier(this), new CreationExtrasSupplier(this), new ViewModelFactorySupplier(this));

    public final MergeViewModel getViewModel() {
        return (MergeViewModel) viewModel.getValue();
    }

    @Override
    public final int getTheme() {
        return R.style.BottomSheetDialogRequiredFragment;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.binding = VolumeBinding.inflate(inflater, container);
        ConstraintLayout root = getBinding().rootView;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        getBinding().barChart.onVolumeChangeListener = this;
        getBinding().seekBar.onSeekbarChangeListener = this;
        ImageView ivClose = getBinding().ivClose;
        Intrinsics.checkNotNullExpressionValue(ivClose, "ivClose");
        ViewUtils.setThrottledClickListener(ivClose, new DisablePremiumAction(this));
        ImageView ivDone = getBinding().ivDone;
        Intrinsics.checkNotNullExpressionValue(ivDone, "ivDone");
        ViewUtils.setThrottledClickListener(ivDone, new EnablePremiumAction(this));
        getBinding().ivMinus.setOnClickListener(new AudioOptionsActionListener(2, this, getBinding()));
        getBinding().ivSum.setOnClickListener(new ClickHandler(1, this, getBinding()));
        // The bar chart works at ten times the volume, e.g. volume 1.5 shows as 15; the seek bar
        // works in plain volume units.
        getBinding().barChart.setProgress(getViewModel().volume * 10);
        // The seek bar is set only at the first global layout, and the listener removes itself
        // before anything else so this runs once per view creation.
        getBinding().seekBar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                VolumeBinding volumeBinding = PlaybackVolumeHandler.this.binding;
                if (volumeBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                volumeBinding.seekBar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                VolumeBinding currentBinding = PlaybackVolumeHandler.this.binding;
                if (currentBinding != null) {
                    currentBinding.seekBar.setProgress(PlaybackVolumeHandler.this.getViewModel().volume);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        });
    }

    @Override
    public final void onVolumeChanged(float value) {
        SharedPreferences sharedPreferences;
        // PreferencesStore.sharedPreferences must be set before any change event, or this throws
        // UninitializedPropertyAccessException.
        sharedPreferences = PreferencesStore.sharedPreferences;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            throw null;
        }
        // Accepted when the premium flag is true or the value is at most 2; e.g. 3.0 without
        // premium takes the else branch, signalling completionLiveData and pinning volume, bar
        // chart (20) and seek bar (2) to the cap.
        if (sharedPreferences.getBoolean("prefs_premium_key", false) || !(value > 2.0f)) {
            getViewModel().changeVolume(value);
            getBinding().barChart.setProgress(10 * value);
        } else {
            getViewModel().completionLiveData.setValue(Unit.INSTANCE);
            getViewModel().changeVolume(2.0f);
            getBinding().barChart.setProgress(20.0f);
            getBinding().seekBar.setProgress(2.0f);
        }
    }

    /**
     * Throws UninitializedPropertyAccessException if called before onCreateView has set binding.
     */
    private final VolumeBinding getBinding() {
        VolumeBinding current = binding;
        if (current != null) {
            return current;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final void onPitchChanged(float value) {
        SharedPreferences sharedPreferences;
        sharedPreferences = PreferencesStore.sharedPreferences;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            throw null;
        }
        // The value arrives at the bar chart's tenfold scale and is divided by 10, e.g. 15 sets
        // volume 1.5 and the seek bar to 1.5, while 25 without premium exceeds the cap of 2.
        if (sharedPreferences.getBoolean("prefs_premium_key", false) || !(value / 10 > 2.0f)) {
            getViewModel().changeVolume(value / 10);
            getBinding().seekBar.setProgress(value / 10);
        } else {
            getViewModel().completionLiveData.setValue(Unit.INSTANCE);
            getViewModel().changeVolume(2.0f);
            getBinding().barChart.setProgress(20.0f);
            getBinding().seekBar.setProgress(2.0f);
        }
    }
}
