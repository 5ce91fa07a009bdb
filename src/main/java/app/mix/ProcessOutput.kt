package app.mix

import android.util.Log
import linc.com.amplituda.AmplitudaProcessingOutput
import linc.com.amplituda.callback.AmplitudaErrorListener

/**
 * The amplitudes of the track with colour index index: they become the waveform of its block
 * (MixViewModel.addColor). A decoding error is logged and the block stays without bars.
 */
fun AmplitudaProcessingOutput<String>.processOutput(viewModel: MixViewModel, path: String, index: Int) {
    val amplitudes = get(AmplitudaErrorListener { Log.e("MixViewModel", "$path: ${it.message}") })?.amplitudesAsList() ?: return
    viewModel.addColor(Pair(index, amplitudes.toIntArray()))
}
