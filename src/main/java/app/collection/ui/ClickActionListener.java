/*
 * Routes a click to one of three behaviours chosen by the integer action code, casting the stored
 * target and argument to the types that code expects. Code 0 toggles a row's play button through a
 * RecyclerItemListener and a CollectionDetail. Code 1 sets speed 2 on a OneAndHalfSpeedHandler's
 * view model and highlights the double-speed text in a SpeedSheetBinding. Any other code sets
 * playback speed 0.75 through a SpeedControlHandler and highlights the three-quarter text. The
 * creator must pair each code with matching target and argument types, or the casts throw
 * ClassCastException on click.
 */
package app.collection.ui;

import android.view.View;
import android.widget.TextView;

import com.valledex.daltavia.data.model.CollectionDetail;

import app.databinding.SpeedSheetBinding;

import app.ui.listeners.OneAndHalfSpeedHandler;

import speedcontrol.ui.SpeedControlHandler;

import kotlin.jvm.internal.Intrinsics;

import listener.RecyclerItemListener;

/**
 * Shared click listener; the action code selects which target handles the click.
 */
public final class ClickActionListener implements View.OnClickListener {
    /**
     * Selects the switch branch: 0 and 1 have their own cases, and every other value runs the
     * default branch.
     */
    public final int action;
    public final Object target;
    public final Object argument;

    public ClickActionListener(int action, Object target, Object argument) {
        this.action = action;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void onClick(View p0) {
        int action = this.action;
        Object argument = this.argument;
        Object target = this.target;
        switch (action) {
            case 0: {
                RecyclerItemListener recyclerItemListener = (RecyclerItemListener) target;
                CollectionDetail item = (CollectionDetail) argument;

                Intrinsics.checkNotNullParameter(recyclerItemListener, "$recyclerItemListener");
                Intrinsics.checkNotNullParameter(item, "$item");

                // The button's selected state stands for "playing": a selected button pauses, and
                // an unselected one starts playback of this item with the clicked view.
                if (p0.isSelected()) {
                    recyclerItemListener.onPause();
                } else {
                    recyclerItemListener.onPlay(item, p0);
                }
                // Flipped only after the callback, so the state reflects the action just taken;
                // for example, an unselected button calls onPlay and then becomes selected. In the
                // adapter's listener, onPlay first deselects the previously playing view, so at
                // most one button stays selected.
                p0.setSelected(!p0.isSelected());
                break;
            }

            case 1: {
                OneAndHalfSpeedHandler oneAndHalfSpeedHandler = (OneAndHalfSpeedHandler) target;
                SpeedSheetBinding binding = (SpeedSheetBinding) argument;
                int i = OneAndHalfSpeedHandler.ZERO_INDEX;
                Intrinsics.checkNotNullParameter(oneAndHalfSpeedHandler, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$this_with");

                // Sets the speed before highlighting, so the highlighted text matches the value
                // already stored in the view model.
                oneAndHalfSpeedHandler.getViewModel().setSpeed(2f);

                // Lấy TextView đã chọn
                TextView tvDoubleSpeed = binding.tvDoubleSpeed;
                Intrinsics.checkNotNullExpressionValue(tvDoubleSpeed, "tvDoubleSpeed");

                // Đánh dấu TextView đã chọn
                oneAndHalfSpeedHandler.highlightSpeed(tvDoubleSpeed);
                break;
            }

            // Reached for every action code other than 0 and 1, so any unexpected code is treated
            // as the three-quarter speed choice.
            default: {
                SpeedControlHandler speedControlHandler = (SpeedControlHandler) target;
                SpeedSheetBinding binding = (SpeedSheetBinding) argument;
                int i = SpeedControlHandler.ZERO;
                Intrinsics.checkNotNullParameter(speedControlHandler, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$this_with");

                speedControlHandler.getViewModel().setPlaybackSpeed(.75f);

                // Lấy TextView đã chọn
                TextView tvThreeQuarterSpeed = binding.tvThreeQuarterSpeed;
                Intrinsics.checkNotNullExpressionValue(tvThreeQuarterSpeed, "tvThreeQuarterSpeed");

                // Đánh dấu TextView đã chọn
                speedControlHandler.highlightSelected(tvThreeQuarterSpeed);
            }
        }
    }
}
