/*
 * A bottom-sheet dialog for editing a volume level held in a TrimViewModel that is scoped to the
 * hosting activity. A bar chart and a seek bar show the same value: the chart at ten times the
 * scale, the seek bar in plain units. Each control's callback mirrors its value onto the other.
 * Without the premium preference, any value above 2.0 is clamped to 2.0 and a Unit event is posted
 * on mutableCompletion. Close and done call finishVolumeEdit with false or true, and the minus and
 * plus buttons step the stored volume.
 */
package volume;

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
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.audio.listener.FloatPitchListener;
import app.audio.listener.FloatVolumeListener;
import app.databinding.VolumeBinding;
import app.trim.TrimViewModel;
import app.util.PreferencesStore;
import app.util.ViewUtils;

import com.valledex.daltavia.R;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import androidx.fragment.app.FragmentViewModelLazyKt;

public final class VolumeDialogFragment extends DialogFragment implements FloatPitchListener, FloatVolumeListener {
    public VolumeBinding binding;
    /**
     * Uses the activity's store, factory and extras, so this fragment shares one TrimViewModel
     * with the activity. The model is created on the first getValue, and requireActivity there
     * throws if the fragment is not attached.
     */
    public final ViewModelLazy viewModel$delegate = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(TrimViewModel.class), () -> {
        ViewModelStore viewModelStore = requireActivity().getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
        return viewModelStore;
    }, () -> {
        CreationExtras defaultViewModelCreationExtras = requireActivity().getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "requireActivity().defaultViewModelCreationExtras");
        return defaultViewModelCreationExtras;
    }, () -> {
        ViewModelProvider.Factory defaultViewModelProviderFactory = requireActivity().getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    });

    // Non-premium users are limited to a volume of 2.0
    @Override
    public final void onVolumeChanged(float volume) {
        // PreferencesStore must be initialised before any change arrives, or this throws.
        SharedPreferences sharedPreferences = PreferencesStore.sharedPreferences;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            throw null;
        } else if (sharedPreferences.getBoolean("prefs_premium_key", false) || !(volume > 2.0f)) {
            getVolumeViewModel().setVolume(volume);
            VolumeBinding volumeBinding = this.binding;
            if (volumeBinding != null) {
                volumeBinding.barChart.setProgress(((float) 10) * volume);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            // The cap event is posted each time an over-limit value arrives, before the clamped
            // value is stored.
            getVolumeViewModel().mutableCompletion.postValue(Unit.INSTANCE);
            getVolumeViewModel().setVolume(2.0f);
            VolumeBinding volumeBinding2 = this.binding;
            if (volumeBinding2 != null) {
                // 20 is the 2.0 cap in bar-chart units.
                volumeBinding2.barChart.setProgress(20.0f);
                VolumeBinding volumeBinding3 = this.binding;
                if (volumeBinding3 != null) {
                    // The seek bar is reset too, so both controls show the cap instead of the
                    // rejected value.
                    volumeBinding3.seekBar.setProgress(2.0f);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }

    /**
     * Each call goes through the lazy delegate, so the first call creates the shared model.
     */
    public final TrimViewModel getVolumeViewModel() {
        return (TrimViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public final int getTheme() {
        return R.style.BottomSheetDialogRequiredFragment;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The binding is kept for every later callback; all of them throw if this has not run yet.
        VolumeBinding inflate = VolumeBinding.inflate(layoutInflater, viewGroup);
        this.binding = inflate;
        ConstraintLayout root = inflate.rootView;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    // The bar chart reports values scaled by 10
    @Override
    public final void onPitchChanged(float pitch) {
        SharedPreferences sharedPreferences = PreferencesStore.sharedPreferences;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            throw null;
        } else if (sharedPreferences.getBoolean("prefs_premium_key", false) || !(pitch / 10 > 2.0f)) {
            getVolumeViewModel().setVolume(pitch / 10);
            VolumeBinding volumeBinding = this.binding;
            if (volumeBinding != null) {
                // Only the seek bar is updated here, because the bar chart is the source of this
                // value.
                volumeBinding.seekBar.setProgress(pitch / 10);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            getVolumeViewModel().mutableCompletion.postValue(Unit.INSTANCE);
            getVolumeViewModel().setVolume(2.0f);
            VolumeBinding volumeBinding2 = this.binding;
            if (volumeBinding2 != null) {
                volumeBinding2.barChart.setProgress(20.0f);
                VolumeBinding volumeBinding3 = this.binding;
                if (volumeBinding3 != null) {
                    volumeBinding3.seekBar.setProgress(2.0f);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        VolumeBinding volumeBinding = this.binding;
        if (volumeBinding != null) {
            // Both controls report back to this fragment, which keeps the two in step.
            volumeBinding.barChart.onVolumeChangeListener = this;
            VolumeBinding volumeBinding2 = this.binding;
            if (volumeBinding2 != null) {
                volumeBinding2.seekBar.onSeekbarChangeListener = this;
                VolumeBinding volumeBinding3 = this.binding;
                if (volumeBinding3 != null) {
                    ImageView imageView = volumeBinding3.ivClose;
                    Intrinsics.checkNotNullExpressionValue(imageView, "ivClose");
                    // A false argument closes without applying the edit, and true applies it; the
                    // throttling guards against repeated taps.
                    ViewUtils.setThrottledClickListener(imageView, () -> {
                        getVolumeViewModel().finishVolumeEdit(false);
                        return Unit.INSTANCE;
                    });
                    ImageView imageView2 = volumeBinding3.ivDone;
                    Intrinsics.checkNotNullExpressionValue(imageView2, "ivDone");
                    ViewUtils.setThrottledClickListener(imageView2, () -> {
                        getVolumeViewModel().finishVolumeEdit(true);
                        return Unit.INSTANCE;
                    });
                    // The roles of app.audio.list.ToggleClickListener kind 2 and
                    // app.ui.listeners.ViewClickListener kind 2: one step of 0.1 down or up within
                    // 0..5, under the same premium cap as the slider.
                    volumeBinding3.ivMinus.setOnClickListener(v -> stepVolume(-0.1f));
                    volumeBinding3.ivSum.setOnClickListener(v -> stepVolume(0.1f));
                    VolumeBinding volumeBinding4 = this.binding;
                    if (volumeBinding4 != null) {
                        // The chart starts from the model's baseVolume, scaled by 10.
                        volumeBinding4.barChart.setProgress(getVolumeViewModel().baseVolume * 10.0f);
                        VolumeBinding volumeBinding5 = this.binding;
                        if (volumeBinding5 != null) {
                            ViewTreeObserver viewTreeObserver = volumeBinding5.seekBar.getViewTreeObserver();
                            // The seek bar can only be positioned once it has been laid out
                            viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                @Override
                                public final void onGlobalLayout() {
                                    VolumeBinding layoutBinding = binding;
                                    if (layoutBinding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    // The listener removes itself first so that it runs only once;
                                    // otherwise each later layout pass would reset the seek bar
                                    // over the user's input.
                                    layoutBinding.seekBar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                    VolumeBinding progressBinding = binding;
                                    if (progressBinding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    float baseVolume = getVolumeViewModel().baseVolume;
                                    // The seek bar takes the plain baseVolume, while the chart
                                    // took ten times that value.
                                    progressBinding.seekBar.setProgress(baseVolume);
                                }
                            });
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    public final void stepVolume(float step) {
        // The step starts from the model's stored volume and is clamped to 0..5, so 4.95 + 0.1
        // gives 5.0. onVolumeChanged then applies the premium cap, turning a non-premium 2.1 into
        // 2.0.
        float volume = Math.max(0.0f, Math.min(5.0f, getVolumeViewModel().volume + step));
        onVolumeChanged(volume);
        // The allowed branch of onVolumeChanged updates only the bar chart, so the seek bar is
        // synced here from the volume the model holds afterwards.
        binding.seekBar.setProgress(getVolumeViewModel().volume);
    }
}
