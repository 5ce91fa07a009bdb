/*
 * Zooms the wave view out by one level per click, stepping down from its current zoomIndex.
 */
package app.trim;

import android.view.View;

import com.valledex.daltavia.ui.component.trim.TrimActivity;
import com.valledex.daltavia.ui.component.trim.customview.CustomWaveView;

import app.databinding.TrimActivityBinding;
import kotlin.Pair;

import java.util.ArrayList;

public final class WaveZoomOutListener implements View.OnClickListener {
    public final TrimActivityBinding binding;

    public WaveZoomOutListener(TrimActivityBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        int i = TrimActivity.DEFAULT_FLAG;
        TrimActivityBinding trimBinding = binding;
        CustomWaveView wave = trimBinding.waveView;
        // e.g. zoomIndex 2 asks for level 1. At zoomIndex 0 the index becomes −1 and the click
        // does nothing, just as it does while the wave has no bars.
        int index = wave.zoomIndex - 1;
        ArrayList bars = wave.bars;
        if (bars.isEmpty()) return;
        if (index < 0) return;
        // The wave takes the level's width and scale, and the sliders follow the new scale.
        wave.zoom(index);
    }
}
