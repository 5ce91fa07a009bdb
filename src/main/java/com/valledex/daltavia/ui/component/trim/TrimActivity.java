/*
 * Runs the audio trim screen: a wave view and two sliders mark a selection that is either kept
 * (mode 0) or removed (mode 1), with volume, fade and speed panels, playback and a save dialog.
 * onCreate connects both custom views back to this activity, takes the item from an intent extra
 * or copies shared content into a private file, and launches LoadAudioJob. The view model's
 * LiveData then drives the waveform, the duration and panel events through the observers
 * registered in logNothing. PlaybackTicker polls the view model's MediaPlayer every 10 ms and
 * keeps the play head inside the kept audio. closeFragments commits or rolls back the panel
 * settings.
 */
package com.valledex.daltavia.ui.component.trim;

import android.app.Dialog;
import android.content.ContentResolver;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.media.audiofx.AudioEffect;
import android.media.audiofx.Equalizer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputFilter;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelLazy;

import com.valledex.daltavia.R;
import com.valledex.daltavia.data.model.Item;
import com.valledex.daltavia.ui.component.trim.customview.CustomAdjustBtnView;
import com.valledex.daltavia.ui.component.trim.customview.CustomHorizontalScrollView;
import com.valledex.daltavia.ui.component.trim.customview.CustomWaveView;

import ads.nativead.Analytics;
import app.ringtone.audiooptions.MergeTrimClickListener;
import app.base.BaseActivity;
import app.databinding.ConfirmExitSaveDialogBinding;
import app.databinding.NumberPickerDialogBinding;
import app.databinding.TrimActivityBinding;
import trim.ui.TrimBottomSheetFragment;
import format.TimeFormatter;
import app.audio.listener.SliderCallback;
import app.audio.listener.WaveformCallback;
import ads.binding.NativeAdContainerBinding;
import speedcontrol.ui.SpeedControlHandler;
import speedcontrol.ui.LongClickRepeater;
import app.trim.ApplyVolumeEqualizerJob;
import app.trim.ExitFinishAction;
import app.trim.DismissExitDialogAction;
import app.trim.ExitConfirmAction;
import app.trim.LeftOffsetLayoutListener;
import trim.LoadAudioJob;
import app.trim.MinutePickerRangeListener;
import app.trim.NoOpBooleanAction;
import app.trim.OneDigitPickerFormatter;
import app.trim.RightOffsetLayoutListener;
import app.trim.SecondPickerRangeListener;
import app.trim.ShowAdAction;
import app.trim.TimestampConfirmListener;
import app.trim.TrimClickListener;
import app.trim.TrimViewModel;
import app.trim.TwoDigitPickerFormatter;
import app.trim.TwoDigitTimeFormatter;
import app.trim.NoOpClickListener;
import app.trim.WaveLayoutListener;
import app.trim.WaveZoomOutListener;
import app.util.LiveDataExtensionsKt;
import app.util.ViewUtils;
import volume.VolumeDialogFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Arrays;
import java.util.Locale;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import androidx.viewbinding.ViewBindings;

import kotlinx.coroutines.Dispatchers;

import kotlin.Lazy;
import kotlin.Unit;
import java.util.Iterator;
import androidx.core.view.ViewGroupKt;
import androidx.appcompat.app.AlertDialog;
import androidx.activity.OnBackPressedCallback;
import kotlin.LazyKt;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import androidx.lifecycle.ViewModelKt;
import kotlin.text.StringsKt;
import androidx.appcompat.app.ActionBar;
import kotlin.io.CloseableKt;

public final class TrimActivity extends BaseActivity implements WaveformCallback, SliderCallback {
    public static final int CLASS_INIT = 0;
    public static final int DEFAULT_FLAG = CLASS_INIT;
    /**
     * Kept so that showTimestampPicker refuses to open a second picker while one is showing.
     */
    public AlertDialog timestampDialog;
    /**
     * Set by ShowEffectDialogAction. onResume dismisses the dialog if it is still showing.
     */
    public AlertDialog effectDialog;
    /**
     * The trim mode seen on the previous PlaybackTicker run. It lets the ticker tell a fresh
     * switch into mode 1 apart from playback that is already in mode 1.
     */
    public int lastTrimMode;
    /**
     * Holds the exit confirmation so that showExitDialog does not stack a second copy.
     */
    public AlertDialog exitDialog;
    /**
     * Filled by BindingInflater on the first getBinding call.
     */
    public final Lazy binding;
    public final ViewModelLazy viewModel;
    /**
     * One Runnable is reused for every postDelayed, so removeCallbacks with this object cancels
     * any pending tick.
     */
    public final PlaybackTicker playbackTicker;
    public final OnBackPressedCallback onBackPressedCallback;

    public TrimActivity() {
        final class BindingInflater extends Lambda implements Function0 {
            BindingInflater() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // The layout is inflated with a null parent; initBinding later makes its root the
                // content view.
                View view = TrimActivity.this.getLayoutInflater().inflate(R.layout.activity_trim, null, false);
                // missingId always names the view looked up last. If any lookup returns null, the
                // nesting falls through to the throw below, which reports that id. clBottom,
                // llLeftAdjuster, llRightAdjuster, llZoom, tvSpeedTitle and tvTitle are only
                // checked for presence and are not kept in the binding.
                int missingId = R.id.clBottom;
                if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.clBottom) != null) {
                    missingId = R.id.clTop;
                    ConstraintLayout clTop = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.clTop);
                    if (clTop != null) {
                        missingId = R.id.flSpeed;
                        LinearLayout flSpeed = (LinearLayout) ViewBindings.findChildViewById(view, R.id.flSpeed);
                        if (flSpeed != null) {
                            missingId = R.id.fragmentBottom;
                            FrameLayout fragmentBottom = (FrameLayout) ViewBindings.findChildViewById(view, R.id.fragmentBottom);
                            if (fragmentBottom != null) {
                                missingId = R.id.ivBlur;
                                ImageView ivBlur = (ImageView) ViewBindings.findChildViewById(view, R.id.ivBlur);
                                if (ivBlur != null) {
                                    missingId = R.id.ivLeftMinus;
                                    CustomAdjustBtnView ivLeftMinus = (CustomAdjustBtnView) ViewBindings.findChildViewById(view, R.id.ivLeftMinus);
                                    if (ivLeftMinus != null) {
                                        missingId = R.id.ivLeftPlus;
                                        CustomAdjustBtnView ivLeftPlus = (CustomAdjustBtnView) ViewBindings.findChildViewById(view, R.id.ivLeftPlus);
                                        if (ivLeftPlus != null) {
                                            missingId = R.id.ivLeftSlider;
                                            ImageView ivLeftSlider = (ImageView) ViewBindings.findChildViewById(view, R.id.ivLeftSlider);
                                            if (ivLeftSlider != null) {
                                                missingId = R.id.ivPlay;
                                                ImageView ivPlay = (ImageView) ViewBindings.findChildViewById(view, R.id.ivPlay);
                                                if (ivPlay != null) {
                                                    missingId = R.id.ivRightMinus;
                                                    CustomAdjustBtnView ivRightMinus = (CustomAdjustBtnView) ViewBindings.findChildViewById(view, R.id.ivRightMinus);
                                                    if (ivRightMinus != null) {
                                                        missingId = R.id.ivRightPlus;
                                                        CustomAdjustBtnView ivRightPlus = (CustomAdjustBtnView) ViewBindings.findChildViewById(view, R.id.ivRightPlus);
                                                        if (ivRightPlus != null) {
                                                            missingId = R.id.ivRightSlider;
                                                            ImageView ivRightSlider = (ImageView) ViewBindings.findChildViewById(view, R.id.ivRightSlider);
                                                            if (ivRightSlider != null) {
                                                                missingId = R.id.ivSave;
                                                                ImageView ivSave = (ImageView) ViewBindings.findChildViewById(view, R.id.ivSave);
                                                                if (ivSave != null) {
                                                                    missingId = R.id.ivToEnd;
                                                                    ImageView ivToEnd = (ImageView) ViewBindings.findChildViewById(view, R.id.ivToEnd);
                                                                    if (ivToEnd != null) {
                                                                        missingId = R.id.ivToStart;
                                                                        ImageView ivToStart = (ImageView) ViewBindings.findChildViewById(view, R.id.ivToStart);
                                                                        if (ivToStart != null) {
                                                                            missingId = R.id.ivZoomIn;
                                                                            ImageView ivZoomIn = (ImageView) ViewBindings.findChildViewById(view, R.id.ivZoomIn);
                                                                            if (ivZoomIn != null) {
                                                                                missingId = R.id.ivZoomOut;
                                                                                ImageView ivZoomOut = (ImageView) ViewBindings.findChildViewById(view, R.id.ivZoomOut);
                                                                                if (ivZoomOut != null) {
                                                                                    missingId = R.id.llLeftAdjuster;
                                                                                    if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.llLeftAdjuster) != null) {
                                                                                        missingId = R.id.llRightAdjuster;
                                                                                        if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.llRightAdjuster) != null) {
                                                                                            missingId = R.id.llZoom;
                                                                                            if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.llZoom) != null) {
                                                                                                missingId = R.id.nativeAds;
                                                                                                View nativeAds = ViewBindings.findChildViewById(view, R.id.nativeAds);
                                                                                                if (nativeAds != null) {
                                                                                                // The ad container is a nested layout with its own
                                                                                                // binding class, bound from the view found here.
                                                                                                NativeAdContainerBinding nativeAdsBinding = NativeAdContainerBinding.bind(nativeAds);
                                                                                                missingId = R.id.svTop;
                                                                                                ScrollView svTop = (ScrollView) ViewBindings.findChildViewById(view, R.id.svTop);
                                                                                                if (svTop != null) {
                                                                                                missingId = R.id.svTrimView;
                                                                                                CustomHorizontalScrollView svTrimView = (CustomHorizontalScrollView) ViewBindings.findChildViewById(view, R.id.svTrimView);
                                                                                                if (svTrimView != null) {
                                                                                                missingId = R.id.toolbar;
                                                                                                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                                                                                                if (toolbar != null) {
                                                                                                missingId = R.id.tvDuration;
                                                                                                TextView tvDuration = (TextView) ViewBindings.findChildViewById(view, R.id.tvDuration);
                                                                                                if (tvDuration != null) {
                                                                                                missingId = R.id.tvFade;
                                                                                                TextView tvFade = (TextView) ViewBindings.findChildViewById(view, R.id.tvFade);
                                                                                                if (tvFade != null) {
                                                                                                missingId = R.id.tvLeftAmount;
                                                                                                TextView tvLeftAmount = (TextView) ViewBindings.findChildViewById(view, R.id.tvLeftAmount);
                                                                                                if (tvLeftAmount != null) {
                                                                                                missingId = R.id.tvRightAmount;
                                                                                                TextView tvRightAmount = (TextView) ViewBindings.findChildViewById(view, R.id.tvRightAmount);
                                                                                                if (tvRightAmount != null) {
                                                                                                missingId = R.id.tvSpeed;
                                                                                                TextView tvSpeed = (TextView) ViewBindings.findChildViewById(view, R.id.tvSpeed);
                                                                                                if (tvSpeed != null) {
                                                                                                missingId = R.id.tvSpeedTitle;
                                                                                                if ((TextView) ViewBindings.findChildViewById(view, R.id.tvSpeedTitle) != null) {
                                                                                                missingId = R.id.tvTitle;
                                                                                                if ((TextView) ViewBindings.findChildViewById(view, R.id.tvTitle) != null) {
                                                                                                missingId = R.id.tvTrimMiddle;
                                                                                                TextView tvTrimMiddle = (TextView) ViewBindings.findChildViewById(view, R.id.tvTrimMiddle);
                                                                                                if (tvTrimMiddle != null) {
                                                                                                missingId = R.id.tvTrimSides;
                                                                                                TextView tvTrimSides = (TextView) ViewBindings.findChildViewById(view, R.id.tvTrimSides);
                                                                                                if (tvTrimSides != null) {
                                                                                                missingId = R.id.tvVolume;
                                                                                                TextView tvVolume = (TextView) ViewBindings.findChildViewById(view, R.id.tvVolume);
                                                                                                if (tvVolume != null) {
                                                                                                missingId = R.id.waveView;
                                                                                                CustomWaveView waveView = (CustomWaveView) ViewBindings.findChildViewById(view, R.id.waveView);
                                                                                                if (waveView != null) {
                                                                                                return new TrimActivityBinding((ConstraintLayout) view, clTop,
                                                                                                        flSpeed, fragmentBottom, ivBlur, ivLeftMinus, ivLeftPlus,
                                                                                                        ivLeftSlider, ivPlay, ivRightMinus, ivRightPlus, ivRightSlider,
                                                                                                        ivSave, ivToEnd, ivToStart, ivZoomIn, ivZoomOut,
                                                                                                        nativeAdsBinding, svTop, svTrimView, toolbar, tvDuration,
                                                                                                        tvFade, tvLeftAmount, tvRightAmount, tvSpeed, tvTrimMiddle,
                                                                                                        tvTrimSides, tvVolume, waveView);
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null. The message carries the resource name
                // of that id.
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        // The layout is not inflated until getBinding is first called. From then on every caller
        // shares the same binding.
        binding = LazyKt.lazy(new BindingInflater());
        ViewModelFactoryProvider factoryProvider = new ViewModelFactoryProvider(this);
        // ViewModelLazy takes the store, factory and extras as producer lambdas, so the activity's
        // getters are read on first access rather than while the activity is being constructed.
        // The view model lives in the activity's ViewModelStore.
        viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(TrimViewModel.class), new ViewModelStoreProvider(this),
                factoryProvider, new CreationExtrasProvider(this));
        playbackTicker = new PlaybackTicker();
        onBackPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public final void handleOnBackPressed() {
                TrimActivity activity = TrimActivity.this;
                // A back press first closes any open panel with its pending settings discarded,
                // then ExitFinishAction receives whether a panel was closed.
                activity.closeFragments(new ExitFinishAction(activity), false);
            }
        };
    }

    public static final void showExitDialog(TrimActivity activity) {
        Dialog dialog = activity.exitDialog;
        // The exit confirmation is built and shown only when none is showing. Confirm runs
        // ShowAdAction and cancel runs DismissExitDialogAction.
        if (dialog == null || !dialog.isShowing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity,
                    R.style.SetAnimationAlertDialog);
            ConfirmExitSaveDialogBinding dialogBinding = ConfirmExitSaveDialogBinding.inflate(activity.getLayoutInflater());
            builder.setView(dialogBinding.getRoot());
            (activity.exitDialog = builder.create()).show();

            TextView tvConfirm = dialogBinding.confirmButton;
            Intrinsics.checkNotNullExpressionValue(tvConfirm, "tvConfirm");
            ViewUtils.setThrottledClickListener(tvConfirm, new ShowAdAction(activity));

            TextView tvCancel = dialogBinding.cancelButton;
            Intrinsics.checkNotNullExpressionValue(tvCancel, "tvCancel");
            ViewUtils.setThrottledClickListener(tvCancel, new DismissExitDialogAction(activity));
        }
    }

    @Override
    public final void setupContinueClick() {
        TrimActivityBinding binding = getBinding();

        ImageView ivBlur = binding.ivBlur;
        Intrinsics.checkNotNullExpressionValue(ivBlur, "ivBlur");
        final class CloseAllPanelsAction extends Lambda implements Function0 {
            CloseAllPanelsAction() {
                super(0);
            }

            @Override
            public final Object invoke() {
                TrimActivity.this.closeFragments(NoOpBooleanAction.instance, false);
                return Unit.INSTANCE;
            }
        }
        // Tapping the dim backdrop closes every open panel and discards their pending settings.
        ViewUtils.setThrottledClickListener(ivBlur, new CloseAllPanelsAction());

        ImageView ivSave = binding.ivSave;
        Intrinsics.checkNotNullExpressionValue(ivSave, "ivSave");
        ViewUtils.setThrottledClickListener(ivSave, new SaveClickAction(binding, this));

        // Setting a listener makes the wave view clickable, so taps on it are handled there and do
        // not pass through.
        binding.waveView.setOnClickListener(new NoOpClickListener());

        // The role of testmode.f_2 kind 1: one zoom level in.
        binding.ivZoomIn.setOnClickListener(v -> binding.waveView.zoom(binding.waveView.zoomIndex + 1));

        // onScaleChanged marks the two zoom buttons as selected while a further step exists: zoom
        // in while zoomIndex is below 4, zoom out while it is above 0.
        binding.ivZoomOut.setOnClickListener(new WaveZoomOutListener(binding));
        // The roles of app.ui.home.ActionClickListener kind 3 and app.collection.ActionClickListener
        // kind 3: keep the selection (mode 0) or remove it (mode 1).
        binding.tvTrimSides.setOnClickListener(v -> selectTrimMode(0));
        binding.tvTrimMiddle.setOnClickListener(v -> selectTrimMode(1));

        CustomAdjustBtnView ivLeftMinus = binding.ivLeftMinus;
        Intrinsics.checkNotNullExpressionValue(ivLeftMinus, "ivLeftMinus");
        // Each marker button steps by 100 on a tap and repeats through LongClickRepeater during a
        // long press; see setRepeatingClick. The actions clamp the markers to 0, to each other and
        // to maxPosition.
        setRepeatingClick(ivLeftMinus, new LeftMinusAction(binding));

        CustomAdjustBtnView ivLeftPlus = binding.ivLeftPlus;
        Intrinsics.checkNotNullExpressionValue(ivLeftPlus, "ivLeftPlus");
        setRepeatingClick(ivLeftPlus, new LeftPlusAction(binding));

        CustomAdjustBtnView ivRightMinus = binding.ivRightMinus;
        Intrinsics.checkNotNullExpressionValue(ivRightMinus, "ivRightMinus");
        setRepeatingClick(ivRightMinus, new RightMinusAction(binding));

        CustomAdjustBtnView ivRightPlus = binding.ivRightPlus;
        Intrinsics.checkNotNullExpressionValue(ivRightPlus, "ivRightPlus");
        setRepeatingClick(ivRightPlus, new RightPlusAction(binding));

        // The two time labels show the slider times written by onLeftSliderChanged and
        // onRightSliderChanged.
        binding.tvLeftAmount.setOnClickListener(new TrimClickListener(this, 0));

        binding.tvRightAmount.setOnClickListener(new com.applovin.impl.mediation.debugger.ui.a.n_2(this, 3));

        ImageView ivToStart = binding.ivToStart;
        // The roles of impl.a.a.b.a.d_2 kind 3 and app.ui.listeners.PlaybackClickListener kind 1:
        // the play head to the start or the end of the selection.
        ivToStart.setOnClickListener(v -> seekTo(getBinding().waveView.getLeftTimeMs()));

        ImageView ivToEnd = binding.ivToEnd;
        ivToEnd.setOnClickListener(v -> seekTo(getBinding().waveView.getRightTimeMs()));

        ImageView ivPlay = binding.ivPlay;
        ivPlay.setOnClickListener(new MergeTrimClickListener(2, binding, this));

        TextView tvVolume = binding.tvVolume;
        Intrinsics.checkNotNullExpressionValue(tvVolume, "tvVolume");
        final class VolumePanelAction extends Lambda implements Function0 {
            VolumePanelAction() {
                super(0);
            }

            @Override
            public final Object invoke() {
                TrimActivity activity = TrimActivity.this;
                // An existing volume panel is removed in the same transaction. replace then puts a
                // new VolumeDialogFragment into fragmentBottom under the tag volume, which
                // closeFragments looks up.
                Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("volume");
                activity.getBinding().ivBlur
                        .setAnimation(AnimationUtils.loadAnimation(activity, R.anim.show_slide_dialog));
                ImageView blur = activity.getBinding().ivBlur;
                Intrinsics.checkNotNullExpressionValue(blur, "binding.ivBlur");
                // The backdrop becomes visible here. hidePanelBackdrop hides it again once
                // fragmentBottom is empty.
                ViewUtils.visible(blur);
                FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
                if (fragment != null) {
                    transaction.remove(fragment);
                }
                transaction.setCustomAnimations(R.anim.bot_slide_dialog, R.anim.bot_slide_dialog);
                transaction.replace(R.id.fragmentBottom, new VolumeDialogFragment(), "volume");
                transaction.commit();
                return Unit.INSTANCE;
            }
        }
        ViewUtils.setThrottledClickListener(tvVolume, new VolumePanelAction());

        TextView tvFade = binding.tvFade;
        Intrinsics.checkNotNullExpressionValue(tvFade, "tvFade");
        final class FadePanelAction extends Lambda implements Function0 {
            FadePanelAction() {
                super(0);
            }

            @Override
            public final Object invoke() {
                TrimActivity activity = TrimActivity.this;
                // Same steps as the volume panel, with the tag fade and a TrimBottomSheetFragment.
                Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("fade");
                activity.getBinding().ivBlur
                        .setAnimation(AnimationUtils.loadAnimation(activity, R.anim.show_slide_dialog));
                ImageView blur = activity.getBinding().ivBlur;
                Intrinsics.checkNotNullExpressionValue(blur, "binding.ivBlur");
                ViewUtils.visible(blur);
                FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
                if (fragment != null) {
                    transaction.remove(fragment);
                }
                transaction.setCustomAnimations(R.anim.bot_slide_dialog, R.anim.bot_slide_dialog);
                transaction.replace(R.id.fragmentBottom, new TrimBottomSheetFragment(), "fade");
                transaction.commit();
                return Unit.INSTANCE;
            }
        }
        ViewUtils.setThrottledClickListener(tvFade, new FadePanelAction());

        LinearLayout flSpeed = binding.flSpeed;
        Intrinsics.checkNotNullExpressionValue(flSpeed, "flSpeed");
        final class SpeedPanelAction extends Lambda implements Function0 {
            SpeedPanelAction() {
                super(0);
            }

            @Override
            public final Object invoke() {
                TrimActivity activity = TrimActivity.this;
                // Same steps as the volume panel, with the tag speed and a SpeedControlHandler.
                Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("speed");
                activity.getBinding().ivBlur
                        .setAnimation(AnimationUtils.loadAnimation(activity, R.anim.show_slide_dialog));
                ImageView blur = activity.getBinding().ivBlur;
                Intrinsics.checkNotNullExpressionValue(blur, "binding.ivBlur");
                ViewUtils.visible(blur);
                FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
                if (fragment != null) {
                    transaction.remove(fragment);
                }
                transaction.setCustomAnimations(R.anim.bot_slide_dialog, R.anim.bot_slide_dialog);
                transaction.replace(R.id.fragmentBottom, new SpeedControlHandler(), "speed");
                transaction.commit();
                return Unit.INSTANCE;
            }
        }
        ViewUtils.setThrottledClickListener(flSpeed, new SpeedPanelAction());
    }

    @Override
    public final void initBinding() {
        // getBinding inflates the layout here if nothing has read it yet.
        setContentView(getBinding().root);

        // Mode 0 (keep the selection) is the starting mode, and the save button starts enabled.
        // SoundDataCallback may deselect it later.
        getBinding().tvTrimSides.setSelected(true);
        getBinding().ivSave.setSelected(true);
    }

    @Override
    public final void logNothing() {
        // Registers six observers on the view model, each a function object bound to this
        // activity. The Action variants are used for the events that carry no value.
        LiveDataExtensionsKt.observeNonNull(this, getViewModel().audioData, new AudioDataCallback(this));
        LiveDataExtensionsKt.observeNonNull(this, getViewModel().soundData, new SoundDataCallback(this));
        LiveDataExtensionsKt.observeNonNullAction(this, getViewModel().durationLoaded, new DurationRefresher(this));
        LiveDataExtensionsKt.observeNonNull(this, getViewModel().closePanelsEvent, new EffectToggleCallback(this));
        LiveDataExtensionsKt.observeNonNullAction(this, getViewModel().restartEvent, new RestartPlayerAction(this));
        LiveDataExtensionsKt.observeNonNullAction(this, getViewModel().effectDialogEvent, new ShowEffectDialogAction(this));
    }

    /**
     * Closes each of the volume, fade and speed panels that is open, in that order. With isClickOk
     * true, the panel's pending value becomes the committed one, and isDirty is set when that
     * value differs from neutral. With false, the pending value is reset to the committed one and
     * the player is restored. Each removal hides the backdrop after it commits if fragmentBottom
     * is then empty. Finally callback receives whether any panel was closed.
     */
    public final void closeFragments(Function1 callback, boolean isClickOk) {
        boolean closedAny = false;

        Fragment volumeFragment = getSupportFragmentManager().findFragmentByTag("volume");
        if (volumeFragment != null) {
            TrimViewModel vm = getViewModel();
            if (isClickOk) {
                // baseVolume is the committed volume. Any value other than 1.0 counts as an edit.
                // isDirty is only ever set here, never cleared.
                vm.baseVolume = vm.volume;
                if (vm.baseVolume != 1.0F) {
                    vm.isDirty = true;
                }
            } else {
                Equalizer equalizer = null;
                // The cancel path runs ApplyVolumeEqualizerJob at the committed volume. If the
                // equalizer throws IllegalStateException, it is released and rebuilt on the
                // player's audio session.
                try {
                    Equalizer eq = vm.equalizer;
                    if (eq != null) {
                        // On rollback, the live volume returns to baseVolume, and the equalizer
                        // job body runs directly on this thread to apply it.
                        vm.volume = vm.baseVolume;
                        new ApplyVolumeEqualizerJob(vm, eq, null).invokeSuspend(Unit.INSTANCE);
                    }
                } catch (IllegalStateException e) {
                    // The equalizer is no longer usable: recreate it on the player's session
                    AudioEffect eq = vm.equalizer;
                    if (eq != null) {
                        eq.release();
                    }
                    MediaPlayer mediaPlayer = vm.mediaPlayer;
                    if (mediaPlayer != null) {
                        // The new equalizer uses priority 0 on the player's audio session. With no
                        // player, the field ends up null.
                        equalizer = new Equalizer(0, mediaPlayer.getAudioSessionId());
                    }
                    vm.equalizer = equalizer;
                    if (equalizer != null) {
                        equalizer.setEnabled(true);
                    }
                }
                // The player gets the committed volume on both channels. For example, a panel left
                // at 1.4 over a committed 0.6 plays at 0.6 again.
                float volume = vm.baseVolume;
                vm.volume = volume;
                MediaPlayer mp = vm.mediaPlayer;
                if (mp != null) {
                    mp.setVolume(volume, volume);
                }
            }

            FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
            beginTransaction.remove(volumeFragment);
            // hidePanelBackdrop runs after this removal commits, which is when fragmentBottom can
            // be checked for emptiness.
            beginTransaction.runOnCommit(this::hidePanelBackdrop);
            beginTransaction.commit();
            closedAny = true;
        }

        Fragment fadeFragment = getSupportFragmentManager().findFragmentByTag("fade");
        if (fadeFragment != null) {
            TrimViewModel vm = getViewModel();
            if (isClickOk) {
                // The committed fade lengths take the slider values. A fade on either side counts
                // as an edit.
                vm.fadeInSeconds = vm.leftFadeSeconds;
                vm.fadeOutSeconds = vm.rightFadeSeconds;
                if (vm.fadeInSeconds != 0.0F || vm.fadeOutSeconds != 0.0F) {
                    vm.isDirty = true;
                }
            } else {
                // On rollback, the slider values are overwritten with the committed fade lengths.
                vm.leftFadeSeconds = vm.fadeInSeconds;
                vm.rightFadeSeconds = vm.fadeOutSeconds;
            }

            FragmentTransaction beginTransaction2 = getSupportFragmentManager().beginTransaction();
            beginTransaction2.remove(fadeFragment);
            beginTransaction2.runOnCommit(this::hidePanelBackdrop);
            beginTransaction2.commit();
            closedAny = true;
        }

        Fragment speedFragment = getSupportFragmentManager().findFragmentByTag("speed");
        if (speedFragment != null) {
            TrimViewModel vm = getViewModel();
            if (isClickOk) {
                // The pending speed becomes the committed speed. Any value other than 1.0 counts
                // as an edit.
                vm.playbackSpeed = vm.pendingSpeed;
                if (vm.playbackSpeed != 1.0F) {
                    vm.isDirty = true;
                }
            } else {
                MediaPlayer mediaPlayer = vm.mediaPlayer;
                if (mediaPlayer != null) {
                    // On rollback, the player goes back to the committed speed. Setting playback
                    // params with a non-zero speed can start a paused MediaPlayer, so it is paused
                    // again when the view model recorded a pause.
                    PlaybackParams playbackParams = new PlaybackParams();
                    playbackParams.setSpeed(vm.playbackSpeed);
                    mediaPlayer.setPlaybackParams(playbackParams);
                }
                if (vm.isPaused) {
                    MediaPlayer mediaPlayer2 = vm.mediaPlayer;
                    if (mediaPlayer2 != null) {
                        mediaPlayer2.pause();
                    }
                }
                vm.pendingSpeed = vm.playbackSpeed;
            }

            TextView tvSpeed = getBinding().tvSpeed;
            // The speed label drops trailing zeros: 1.5 shows as 1.5 and 0.75 as 0.75, while 2.0
            // first formats as 2 and then gets .0 appended. Locale.ENGLISH keeps the separator a
            // dot. The label is refreshed on both commit and rollback.
            String speedText = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.ENGLISH))
                    .format(Float.valueOf(getViewModel().playbackSpeed));
            Intrinsics.checkNotNullExpressionValue(speedText, "string");
            if (!StringsKt.contains(speedText, '.', false)) {
                speedText = speedText.concat(".0");
            }
            Intrinsics.checkNotNullExpressionValue(speedText, "string");
            tvSpeed.setText(speedText);

            FragmentTransaction beginTransaction3 = getSupportFragmentManager().beginTransaction();
            beginTransaction3.remove(speedFragment);
            beginTransaction3.runOnCommit(this::hidePanelBackdrop);
            beginTransaction3.commit();
            closedAny = true;
        }
        // The callback is called even when no panel was open, and then receives false.
        callback.invoke(closedAny);
    }

    public final void updateDurationText() {
        // Nothing is shown until the wave view is ready and a player exists.
        if (!getBinding().waveView.isReady()) {
            return;
        }
        if (getViewModel().mediaPlayer != null) {
            int leftTimeMs = getBinding().waveView.getLeftTimeMs();
            int rightTimeMs = getBinding().waveView.getRightTimeMs();
            int totalDuration = getBinding().waveView.duration;
            // Mode 0 shows the selection length. 83456 ms becomes 01:23.4, because the minutes are
            // 83 / 60 = 1, the seconds are 83 % 60 = 23, and the tenths are 456 / 100 = 4.
            if (getBinding().waveView.selectedTrimMode == 0) {
                TextView tvDuration = getBinding().tvDuration;
                long duration = rightTimeMs - leftTimeMs;
                String text = String.format("%02d:%02d.%d",
                        Arrays.copyOf(new Object[]{duration / 1000 / 60, (duration / 1000) % 60, (duration % 1000) / 100}, 3));
                tvDuration.setText(text);
            } else {
                // The middle part is removed, so the kept length is both outer parts
                TextView tvDuration = getBinding().tvDuration;
                // In mode 1, with a total of 60000 and markers at 10000 and 25000, the kept length
                // is 60000 - 25000 + 10000 = 45000, shown as 00:45.0.
                long duration = totalDuration - rightTimeMs + leftTimeMs;
                String text = String.format("%02d:%02d.%d",
                        Arrays.copyOf(new Object[]{duration / 1000 / 60, (duration / 1000) % 60, (duration % 1000) / 100}, 3));
                tvDuration.setText(text);
            }
        }
    }

    public final void setRepeatingClick(CustomAdjustBtnView view, Function0 action) {
        // The roles of impl.adview.activity.b.i_2 kind 3 and impl.adview.e0_2 kind 1.
        view.setOnClickListener(v -> action.invoke());
        // A tap runs the action once. A long press hands the same action to LongClickRepeater.
        view.setOnLongClickListener(new LongClickRepeater(action));
    }

    public final void setDurationForViews() {
        MediaPlayer mp = getViewModel().mediaPlayer;
        if (mp != null) {
            TextView tvDuration = getBinding().tvDuration;
            // The label shows the whole file first: 215300 ms gives 03:35.3.
            long duration = mp.getDuration();
            String text = String.format("%02d:%02d.%d",
                    Arrays.copyOf(new Object[]{duration / 1000 / 60, (duration / 1000) % 60, (duration % 1000) / 100}, 3));
            tvDuration.setText(text);

            CustomWaveView waveView = getBinding().waveView;
            // The wave view takes the player duration in ms, and refresh redraws it.
            waveView.duration = mp.getDuration();
            waveView.refresh();

            CustomHorizontalScrollView scrollView = getBinding().svTrimView;
            int totalDuration = mp.getDuration();
            // The scroll view's range is set only on the first call and covers the whole file, so
            // later calls keep the markers the user has moved.
            if (!scrollView.isInitialized) {
                scrollView.maxPosition = totalDuration;
                scrollView.leftTimestamp = 0;
                scrollView.rightTimestamp = totalDuration;
                scrollView.isInitialized = true;
                scrollView.updateSliders();
            }

            // Playback starts by itself once the duration is known, provided the wave view is
            // ready.
            startPlayback();
        }

        // While there is no player yet, the method reschedules itself every 100 ms on the main
        // looper until one exists.
        if (getViewModel().mediaPlayer == null) {
            // The role of androidx.activity.i_2 kind 8: try again.
            new Handler(Looper.getMainLooper()).postDelayed(this::setDurationForViews, 100L);
        }
    }

    /**
     * Opens a minute, second and tenth picker for the start marker (isLeftStep true) or the end
     * marker. The start is bounded by 0 and the end marker, and the end by the start marker and
     * the whole duration. TimestampConfirmListener receives the binding, the side, this activity
     * and the dialog to apply the choice.
     */
    public final void showTimestampPicker(boolean isLeftStep) {
        Dialog dialog = this.timestampDialog;
        // Only one picker is open at a time.
        if (dialog != null && dialog.isShowing()) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this,
                R.style.SetAnimationAlertDialog);
        View view = getLayoutInflater().inflate(R.layout.dialog_timestamp_picker, null, false);
        // The same missing-view check as the activity binding. A null lookup falls through to the
        // throw at the end of the method, which names that view.
        int missingId = R.id.ivClose;
        ImageView ivClose = (ImageView) ViewBindings.findChildViewById(view, R.id.ivClose);
        if (ivClose != null) {
            missingId = R.id.ivDone;
            ImageView ivDone = (ImageView) ViewBindings.findChildViewById(view, R.id.ivDone);
            if (ivDone != null) {
                missingId = R.id.millisPicker;
                NumberPicker millisPicker = (NumberPicker) ViewBindings.findChildViewById(view, R.id.millisPicker);
                if (millisPicker != null) {
                    missingId = R.id.minutePicker;
                    NumberPicker minutePicker = (NumberPicker) ViewBindings.findChildViewById(view, R.id.minutePicker);
                    if (minutePicker != null) {
                        missingId = R.id.secondPicker;
                        NumberPicker secondPicker = (NumberPicker) ViewBindings.findChildViewById(view, R.id.secondPicker);
                        if (secondPicker != null) {
                            missingId = R.id.tvColon;
                            if ((TextView) ViewBindings.findChildViewById(view, R.id.tvColon) != null) {
                                missingId = R.id.tvDot;
                                if ((TextView) ViewBindings.findChildViewById(view, R.id.tvDot) != null) {
                                    missingId = R.id.tvTitleTimestamp;
                                    TextView tvTitleTimestamp = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitleTimestamp);
                                    if (tvTitleTimestamp != null) {
                                        ConstraintLayout root = (ConstraintLayout) view;
                                        NumberPickerDialogBinding pickerBinding = new NumberPickerDialogBinding(root,
                                                ivClose, ivDone, millisPicker, minutePicker, secondPicker, tvTitleTimestamp);
                                        builder.setView(root);
                                        AlertDialog create = builder.create();

                                        tvTitleTimestamp.setText(getString(isLeftStep ? R.string.start_time : R.string.end_time));

                                        int maxTime = isLeftStep ? getBinding().waveView.getRightTimeMs() : getBinding().waveView.duration;
                                        int minTime = isLeftStep ? 0 : getBinding().waveView.getLeftTimeMs();
                                        int time = isLeftStep ? getBinding().waveView.getLeftTimeMs() : getBinding().waveView.getRightTimeMs();
                                        // A marker beyond its upper bound is pulled back to the
                                        // bound, so the pickers can show a value that lies inside
                                        // their ranges.
                                        if (time > maxTime) {
                                            time = maxTime;
                                        }

                                        // The times are split into minutes, seconds and tenths:
                                        // 83456 ms gives 1, 23 and 4. Hundredths and thousandths
                                        // are dropped.
                                        int requestDot = time % 1000 / 100;
                                        int requestSecond = (time / 1000) % 60;
                                        int requestMinute = (time / 1000) / 60;

                                        int maxDot = maxTime % 1000 / 100;
                                        int maxSecond = (maxTime / 1000) % 60;
                                        int maxMinute = (maxTime / 1000) / 60;

                                        int minDot = minTime % 1000 / 100;
                                        int minSecond = (minTime / 1000) % 60;
                                        int minMinute = (minTime / 1000) / 60;

                                        // Minutes span the whole allowed range. Seconds and tenths
                                        // are narrowed only at the edge values, and
                                        // MinutePickerRangeListener gets every bound together with
                                        // the binding to keep them consistent while the user
                                        // scrolls.
                                        minutePicker.setFormatter(new TwoDigitPickerFormatter());
                                        minutePicker.setMinValue(minMinute);
                                        minutePicker.setMaxValue(maxMinute);
                                        minutePicker.setValue(requestMinute);
                                        minutePicker.setWrapSelectorWheel(true);
                                        minutePicker.setOnValueChangedListener(new MinutePickerRangeListener(minMinute,
                                                maxMinute, maxSecond, maxDot, minSecond, minDot, pickerBinding));
                                        Iterator<View> minuteChildren = ViewGroupKt.iterator(minutePicker);
                                        while (minuteChildren.hasNext()) {
                                            View child = (View) minuteChildren.next();
                                            // Clearing the input filters of the picker's inner
                                            // EditText drops the picker's own text filter for
                                            // typed values.
                                            if (child instanceof EditText) {
                                                ((EditText) child).setFilters(new InputFilter[0]);
                                            }
                                        }

                                        NumberPicker npSecond = pickerBinding.thirdPicker;
                                        npSecond.setFormatter(new TwoDigitTimeFormatter());
                                        // Seconds are limited only in an edge minute. With minTime
                                        // 75300 (1:15.3) and the requested minute 1, the lowest
                                        // second is 15, while in a later minute it is 0. The
                                        // maximum works the same way against maxTime.
                                        npSecond.setMinValue(requestMinute > minMinute ? 0 : minSecond);
                                        npSecond.setMaxValue(requestMinute < maxMinute ? 59 : maxSecond);
                                        npSecond.setValue(requestSecond);
                                        npSecond.setWrapSelectorWheel(true);
                                        npSecond.setOnValueChangedListener(new SecondPickerRangeListener(minMinute,
                                                maxMinute, minSecond, maxSecond, maxDot, minDot, pickerBinding));
                                        Iterator<View> secondChildren = ViewGroupKt.iterator(npSecond);
                                        while (secondChildren.hasNext()) {
                                            View child = (View) secondChildren.next();
                                            if (child instanceof EditText) {
                                                ((EditText) child).setFilters(new InputFilter[0]);
                                            }
                                        }

                                        NumberPicker npMillis = pickerBinding.firstPicker;
                                        npMillis.setFormatter(new OneDigitPickerFormatter());
                                        // Tenths are limited only when both minute and second sit
                                        // on a bound. With minTime 75300, a request at 1:15 gives
                                        // a lowest tenth of 3, and a request at 1:16 gives 0.
                                        npMillis.setMinValue(requestMinute > minMinute || requestSecond > minSecond ? 0 : minDot);
                                        npMillis.setMaxValue(requestMinute < maxMinute || requestSecond < maxSecond ? 9 : maxDot);
                                        npMillis.setValue(requestDot);
                                        npMillis.setWrapSelectorWheel(true);
                                        Iterator<View> millisChildren = ViewGroupKt.iterator(npMillis);
                                        while (millisChildren.hasNext()) {
                                            View child = (View) millisChildren.next();
                                            if (child instanceof EditText) {
                                                ((EditText) child).setFilters(new InputFilter[0]);
                                            }
                                        }

                                        pickerBinding.leftIcon.setOnClickListener(new TrimClickListener(create, 1));
                                        pickerBinding.rightIcon.setOnClickListener(new TimestampConfirmListener(pickerBinding,
                                                isLeftStep, this, create));

                                        create.show();

                                        // The dialog is stored after show, so the guard at the top
                                        // sees it while it stays open.
                                        this.timestampDialog = create;
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    public final void startPlayback() {
        // The player starts only when the wave view is ready and the player is not already
        // playing. A call during playback therefore posts no second tick chain.
        if (getBinding().waveView.isReady()) {
            MediaPlayer mp = getViewModel().mediaPlayer;
            if (mp != null && !mp.isPlaying()) {
                mp.start();
                getBinding().waveView.postDelayed(this.playbackTicker, 10L);
            }
        }
    }

    @Override
    public final void onRightSliderChanged(float offsetX, int sample) {
        // The wave view takes both the pixel offset and the time for the right side, and the label
        // shows that time.
        getBinding().waveView.setRightOffset(offsetX, sample);
        getBinding().tvRightAmount.setText(TimeFormatter.format(sample));
        // The kept length: the selection in mode 0, the two outer parts otherwise.
        int len = getBinding().waveView.selectedTrimMode == 0
                ? getBinding().waveView.getRightTimeMs() - getBinding().waveView.getLeftTimeMs()
                : getBinding().waveView.duration - getBinding().waveView.getRightTimeMs() + getBinding().waveView.getLeftTimeMs();
        getBinding().tvDuration.setText(TimeFormatter.format(len));
        // The right marker counts as an edit once it leaves the full duration. Moving it back does
        // not clear isDirty.
        if (sample != getBinding().waveView.duration) {
            getViewModel().isDirty = true;
        }
    }

    @Override
    public final void onSeek(int sample) {
        if (!getBinding().waveView.isReady()) {
            return;
        }
        MediaPlayer mp = getViewModel().mediaPlayer;
        if (mp != null) {
            int startPos = getBinding().waveView.getLeftTimeMs();
            int endPos = getBinding().waveView.getRightTimeMs();
            int totalDuration = getBinding().waveView.duration;
            int type = getBinding().waveView.selectedTrimMode;

            PlaybackTicker runnable = this.playbackTicker;
            // Mode 0 keeps the selection and mode 1 removes it. In mode 1, markers within 25 ms of
            // both ends remove almost everything, so playback pauses. Otherwise a tap inside the
            // removed part jumps to its end: with markers at 2000 and 8000, a tap at 5000 seeks to
            // 8000, while taps at 2000 or 8000 seek there directly.
            if (type == 0) {
                // A selection of 25 ms or less counts as empty, so playback pauses instead of
                // seeking.
                if (endPos - startPos <= 25) {
                    mp.pause();
                } else {
                    // The seek target is clamped into the selection. With markers at 2000 and
                    // 8000, a tap at 500 seeks to 2000, a tap at 9000 to 8000, and a tap at 4000
                    // to 4000. The play head shows the tapped spot until the next tick moves it to
                    // the player position.
                    int seekPos = startPos;
                    if (sample >= startPos) {
                        if (sample > endPos) {
                            seekPos = endPos;
                        } else {
                            seekPos = sample;
                        }
                    }
                    mp.seekTo(seekPos);
                    getBinding().waveView.setPlayPosition(sample);
                    if (!mp.isPlaying()) {
                        // A paused player resumes through the view model, and a new tick chain
                        // starts.
                        getViewModel().play();
                        getBinding().waveView.postDelayed(runnable, 10L);
                    }
                }
            } else if (startPos <= 25 && totalDuration - endPos <= 25) {
                mp.pause();
            } else {
                // Positions inside the removed middle part jump to its end
                mp.seekTo(startPos + 1 <= sample && sample < endPos ? endPos : sample);
                getBinding().waveView.setPlayPosition(sample);
                if (!mp.isPlaying()) {
                    getViewModel().play();
                    getBinding().waveView.postDelayed(runnable, 10L);
                }
            }
        }
    }

    @Override
    public final void onScaleChanged(float scale) {
        getViewModel().getClass();
        // The new scale is passed on to the scroll view.
        getBinding().svTrimView.setOnScaleDurationChanged$app_release(scale);
        // At zoomIndex 4 only zoom out stays selected, and at 0 only zoom in.
        getBinding().ivZoomIn.setSelected(getBinding().waveView.zoomIndex < 4);
        getBinding().ivZoomOut.setSelected(getBinding().waveView.zoomIndex > 0);
    }

    @Override
    public final void onLeftSliderChanged(float offsetX, int sample) {
        // Unlike the right side, the wave view takes only the pixel offset for the left side.
        getBinding().waveView.setLeftOffset(offsetX);
        getBinding().tvLeftAmount.setText(TimeFormatter.format(sample));
        // The kept length: the selection in mode 0, the two outer parts otherwise.
        int len = getBinding().waveView.selectedTrimMode == 0
                ? getBinding().waveView.getRightTimeMs() - getBinding().waveView.getLeftTimeMs()
                : getBinding().waveView.duration - getBinding().waveView.getRightTimeMs() + getBinding().waveView.getLeftTimeMs();
        getBinding().tvDuration.setText(TimeFormatter.format(len));
        // The left marker counts as an edit once it leaves 0. Moving it back to 0 does not clear
        // isDirty.
        if (sample != 0) {
            getViewModel().isDirty = true;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both custom views report back through the WaveformCallback and SliderCallback methods
        // that this activity implements.
        getBinding().svTrimView.callback = this;

        getBinding().waveView.callback = this;

        setSupportActionBar(getBinding().toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }

        ActionBar actionBar1 = getSupportActionBar();
        if (actionBar1 != null) {
            actionBar1.setDisplayHomeAsUpEnabled(true);
        }

        // Back presses go through onBackPressedCallback, which closes the panels before exiting.
        getOnBackPressedDispatcher().addCallback(this.onBackPressedCallback);

        TrimActivityBinding binding = getBinding();
        binding.ivLeftSlider.getViewTreeObserver().addOnGlobalLayoutListener(new LeftOffsetLayoutListener(binding, this));
        binding.ivRightSlider.getViewTreeObserver().addOnGlobalLayoutListener(new RightOffsetLayoutListener(binding, this));

        // A mutable boolean shared with WaveLayoutListener across its layout callbacks.
        Ref.BooleanRef flag = new Ref.BooleanRef();
        binding.nativeAds.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(new WaveLayoutListener(binding, flag));

        // An Item passed as the audio_extra serializable is loaded straight away: LoadAudioJob
        // runs on the IO dispatcher in the view model's scope with the item's url.
        Serializable serializable = getIntent().getSerializableExtra("audio_extra");
        if (serializable != null) {
            Item item = (Item) serializable;
            getViewModel().setItem(item);

            TrimViewModel vm = getViewModel();
            String path = item.getUrl();
            Intrinsics.checkNotNullParameter(path, "path");

            BuildersKt.launch(ViewModelKt.getViewModelScope(vm), Dispatchers.getIO(), CoroutineStart.DEFAULT, new LoadAudioJob(vm, path, null));

            // originalItem is read later by the save dialog and by AudioDataCallback.
            getViewModel().originalItem = item;
        }

        Uri data = getIntent().getData();
        // A data Uri is handled as well. If both an extra and a Uri are present, the Uri's item
        // replaces the first one and a second load is launched.
        if (data != null) {
            // Copy the shared content into a private file so it can be played and trimmed
            File audioFile;
            try {
                ContentResolver contentResolver = getContentResolver();
                Intrinsics.checkNotNullExpressionValue(contentResolver, "contentResolver");
                InputStream inputStream = contentResolver.openInputStream(data);
                if (inputStream == null) {
                    audioFile = null;
                } else {
                    try {
                        // The copy always goes to newAudio.mp3 in the app's files directory and
                        // overwrites any earlier copy.
                        File outputFile = new File(getApplicationContext().getFilesDir(), "newAudio.mp3");
                        FileOutputStream outputStream = new FileOutputStream(outputFile);
                        try {
                            // The content is copied in 4096-byte chunks until read returns -1.
                            byte[] buffer = new byte[4096];
                            while (true) {
                                int length = inputStream.read(buffer);
                                if (length == -1) {
                                    break;
                                }
                                outputStream.write(buffer, 0, length);
                            }
                            outputStream.flush();
                        } catch (Throwable copyError) {
                            // closeFinally closes the stream and attaches any close failure to the
                            // error before it is rethrown. Both streams are closed on success and
                            // on failure.
                            CloseableKt.closeFinally(outputStream, copyError);
                            throw copyError;
                        }
                        CloseableKt.closeFinally(outputStream, null);
                        audioFile = outputFile;
                    } catch (Throwable streamError) {
                        CloseableKt.closeFinally(inputStream, streamError);
                        throw streamError;
                    }
                    CloseableKt.closeFinally(inputStream, null);
                }
            } catch (IOException e) {
                audioFile = null;
            }
            if (audioFile != null) {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                Long durationMs;
                try {
                    // A missing metadata value or a RuntimeException, which includes a
                    // NumberFormatException from parsing, leaves durationMs null. In that case no
                    // item is created.
                    retriever.setDataSource(audioFile.getAbsolutePath());
                    String value = retriever.extractMetadata(9);
                    if (value != null) {
                        durationMs = Long.parseLong(value);
                    } else {
                        durationMs = null;
                    }
                } catch (RuntimeException e) {
                    durationMs = null;
                }
                if (durationMs != null) {
                    long longValue = durationMs.longValue();
                    String name = audioFile.getName();
                    Intrinsics.checkNotNullExpressionValue(name, "file.name");
                    String absolutePath = audioFile.getAbsolutePath();
                    Intrinsics.checkNotNullExpressionValue(absolutePath, "file.absolutePath");
                    String uriText = data.toString();
                    Intrinsics.checkNotNullExpressionValue(uriText, "it.toString()");
                    // The item receives 0, the file name, the private path, the original Uri text,
                    // the parsed duration and the copied file's length in bytes, in that order.
                    Item item = new Item(0L, name, absolutePath, uriText, longValue, audioFile.length());

                    getViewModel().setItem(item);
                    TrimViewModel vm = getViewModel();
                    String path = item.getUrl();
                    Intrinsics.checkNotNullParameter(path, "path");

                    BuildersKt.launch(ViewModelKt.getViewModelScope(vm), Dispatchers.getIO(), CoroutineStart.DEFAULT, new LoadAudioJob(vm, path, null));

                    getViewModel().originalItem = item;
                }
            }
        }

        Analytics.Holder.INSTANCE.showNativeAd(this, getBinding().nativeAds.getRootFrame(), "is_show_native_trim");
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // The player is paused and isPaused recorded. Then the player and the equalizer are
        // released and both fields set to null, so a pending PlaybackTicker run finds no player
        // and stops its chain.
        TrimViewModel vm = getViewModel();
        MediaPlayer mp = vm.mediaPlayer;
        if (mp != null) {
            mp.pause();
        }
        vm.isPaused = true;

        getViewModel().hasPendingChange = false;

        TrimViewModel vm2 = getViewModel();
        MediaPlayer mp2 = vm2.mediaPlayer;
        if (mp2 != null) {
            mp2.release();
        }
        vm2.mediaPlayer = null;

        AudioEffect eq = vm2.equalizer;
        if (eq != null) {
            eq.release();
        }
        vm2.equalizer = null;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // The toolbar's up arrow closes panels without committing, and ExitConfirmAction receives
        // whether one was closed. Every menu item is reported as handled.
        if (item.getItemId() == android.R.id.home) {
            closeFragments(new ExitConfirmAction(this), false);
        }
        return true;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Playback pauses with the activity. isPaused is recorded so that a speed rollback in
        // closeFragments pauses the player again.
        TrimViewModel vm = getViewModel();
        MediaPlayer mp = vm.mediaPlayer;
        if (mp != null) {
            mp.pause();
        }
        vm.isPaused = true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // On return, a showing effect dialog is dismissed and every panel closes with its pending
        // settings discarded.
        Dialog current = this.effectDialog;
        if (current != null && current.isShowing()) {
            AlertDialog dialog = this.effectDialog;
            if (dialog == null) {
                Intrinsics.throwUninitializedPropertyAccessException("effectDialog");
                throw null;
            }
            dialog.dismiss();
        }

        closeFragments(NoOpBooleanAction.instance, false);
    }

    /**
     * The roles of the panels' runOnCommit holders (compose.ui.platform.g kind 7,
     * appcompat.widget.v1_2 kind 8, androidx.activity.h_2 kind 15): the backdrop goes once no panel
     * is left.
     */
    public final void hidePanelBackdrop() {
        // findFragmentById on fragmentBottom returns null once the last panel's removal has
        // committed.
        if (getSupportFragmentManager().findFragmentById(R.id.fragmentBottom) == null) {
            ViewUtils.gone(getBinding().ivBlur);
        }
    }

    /** Keeps (0) or removes (1) the selection; the wave, the slider view and both buttons follow. */
    public final void selectTrimMode(int mode) {
        getBinding().waveView.selectedTrimMode = mode;
        getBinding().waveView.invalidate();
        getBinding().svTrimView.mode = mode;
        getBinding().tvTrimSides.setSelected(mode == 0);
        getBinding().tvTrimMiddle.setSelected(mode != 0);
        // updateDurationText reads selectedTrimMode, so the wave view's mode must be set before it
        // is called.
        updateDurationText();
    }

    /** Moves the player and the play head to ms. */
    public final void seekTo(int ms) {
        MediaPlayer mediaPlayer = getViewModel().mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.seekTo(ms);
            // The play head follows only when a player exists to seek.
            getBinding().waveView.setPlayPosition(ms);
        }
    }

    public final TrimActivityBinding getBinding() {
        // The first call inflates the layout through BindingInflater. Later calls return that same
        // binding.
        return (TrimActivityBinding) this.binding.getValue();
    }

    public final TrimViewModel getViewModel() {
        // The first call creates or fetches the TrimViewModel through the three providers. Later
        // calls return the same instance.
        return (TrimViewModel) this.viewModel.getValue();
    }

    @Override
    public final void onPlaybackRequested() {
        startPlayback();
    }

    /**
     * Runs every 10 ms on the main thread while the player plays. It moves the play head, keeps
     * the player inside the kept audio, updates the fade volume and reposts itself. When the
     * player stops or is gone, it shows the paused state and stops reposting.
     */
    public final class PlaybackTicker implements Runnable {
        @Override
        public final void run() {
            TrimActivity activity = TrimActivity.this;
            MediaPlayer mp = activity.getViewModel().mediaPlayer;
            if (mp != null) {
                if (mp.isPlaying()) {
                    activity.getBinding().ivPlay.setSelected(true);
                    int startPos = activity.getBinding().waveView.getLeftTimeMs();
                    int endPos = activity.getBinding().waveView.getRightTimeMs();
                    int totalDuration = activity.getBinding().waveView.duration;

                    if (activity.getBinding().waveView.selectedTrimMode == 0) {
                        // In mode 0, a selection of 25 ms or less pauses playback and parks the
                        // head at its start.
                        if (endPos - startPos <= 25) {
                            mp.pause();
                            activity.getBinding().waveView.setPlayPosition(startPos);
                        } else {
                            int currentPosition = mp.getCurrentPosition();
                            // Playback outside the selection jumps back to its start, so mode 0
                            // plays the selection in a loop. With markers at 2000 and 8000, a
                            // player position of 8010 seeks to 2000.
                            if (startPos > currentPosition || currentPosition > endPos) {
                                mp.seekTo(startPos);
                                activity.getBinding().waveView.setPlayPosition(startPos);
                            } else {
                                activity.getBinding().waveView.setPlayPosition(mp.getCurrentPosition());
                            }
                            // In mode 0, the fade volume is computed against the selection bounds.
                            activity.getViewModel().updateFadeVolume(startPos, endPos, mp.getCurrentPosition());
                        }
                    } else if (startPos <= 25 && totalDuration - endPos <= 25) {
                        mp.pause();
                        activity.getBinding().waveView.setPlayPosition(startPos);
                    } else {
                        int currentPosition = mp.getCurrentPosition();
                        // A position after the start marker and before the end marker lies in the
                        // removed part. Right after a switch from mode 0, while lastTrimMode is
                        // still 0, playback restarts from 0. On later ticks it jumps to the end
                        // marker: with markers at 2000 and 8000, a position of 5000 seeks to 8000.
                        if (startPos + 1 <= currentPosition && currentPosition < endPos) {
                            // Skip over the removed middle part
                            if (activity.lastTrimMode == 0) {
                                mp.seekTo(0);
                                activity.getBinding().waveView.setPlayPosition(0);
                            } else {
                                mp.seekTo(endPos);
                                activity.getBinding().waveView.setPlayPosition(endPos);
                            }
                        } else {
                            activity.getBinding().waveView.setPlayPosition(mp.getCurrentPosition());
                        }
                        // In mode 1, the fades span the whole file, from 0 to totalDuration.
                        activity.getViewModel().updateFadeVolume(0, totalDuration, mp.getCurrentPosition());
                    }
                    // Recorded after the checks, so that the next tick knows which mode this one
                    // ran in.
                    activity.lastTrimMode = activity.getBinding().waveView.selectedTrimMode;

                    activity.getBinding().waveView.postDelayed(this, 10L);
                } else {
                    // The player stopped: the play button is deselected, the head is placed at the
                    // player position, and pending ticks are removed. This run does not repost.
                    activity.getBinding().ivPlay.setSelected(false);
                    activity.getBinding().waveView.setPlayPosition(mp.getCurrentPosition());
                    activity.getBinding().waveView.removeCallbacks(this);
                }
            }
            // With no player, the head resets to 0 and the chain stops.
            if (activity.getViewModel().mediaPlayer == null) {
                activity.getBinding().ivPlay.setSelected(false);
                activity.getBinding().waveView.setPlayPosition(0);
                activity.getBinding().waveView.removeCallbacks(this);
            }
        }
    }
}
