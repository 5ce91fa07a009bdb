/*
 * Gives each picked audio the smallest index absent from l and records it there, then analyses the
 * items one after another before clearing isLoading.
 */
package app.mix

import com.valledex.daltavia.data.model.ItemSelectAudio
import kotlinx.coroutines.coroutineScope

suspend fun addListAudio(
    list: ArrayList<ItemSelectAudio>,
    viewModel: MixViewModel,
    l: MutableList<Int>,
) = coroutineScope {
    list.forEach { item ->
        // Lowest index that is not taken yet
        var count = 0
        // Walks the sorted taken indices: for l = [0, 1, 3], count goes to 2 and stops at 3.
        for (i in l.sorted()) {
            if (i == count) {
                count += 1
            } else if (i > count) {
                break
            }
        }
        l.add(count)
        viewModel.analyzeAudio(count, item.url)
    }
    viewModel.isLoading = false
}
