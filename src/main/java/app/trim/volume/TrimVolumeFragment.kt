package app.trim.volume

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.audio.listener.FloatVolumeListener
import app.databinding.VolumeBinding
import app.mix.MixViewModel
import app.util.PreferencesStore
import com.valledex.daltavia.ui.component.mix.MixActivity
import utils.setThrottledClickListener

/**
 * The mix screen's volume panel: it shares MixViewModel with the screen, previews the volume on
 * the players and keeps it as pendingVolume; Done keeps it, close restores the volume before
 * (MixActivity.dismissBottomPanels). Above 2x needs premium, as in the cutter's panel.
 */
class TrimVolumeFragment : Fragment(), FloatVolumeListener {
    lateinit var binding: VolumeBinding
    private val viewModel: MixViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = VolumeBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.seekBar.setProgress(viewModel.volume)
        binding.barChart.setProgress(viewModel.volume * 10)
        binding.seekBar.onSeekbarChangeListener = this
        binding.ivDone.setThrottledClickListener { (activity as MixActivity).dismissBottomPanels({}, true) }
        binding.ivClose.setThrottledClickListener { (activity as MixActivity).dismissBottomPanels({}, false) }
    }

    override fun onVolumeChanged(volume: Float) {
        val allowed = if (PreferencesStore.getBoolean("prefs_premium_key")) volume else minOf(volume, 2f)
        if (allowed != volume) binding.seekBar.setProgress(allowed)
        binding.barChart.setProgress(allowed * 10)
        viewModel.pendingVolume = allowed
        viewModel.players.forEach { it.setVolume(allowed, allowed) }
    }
}
