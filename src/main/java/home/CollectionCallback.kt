/*
 * Retrofit callback for a collection list. On a successful response it appends any body to the
 * shared collected list and publishes that list as Success. On an unsuccessful response or a
 * failure, the list is left as it was and no collections value is set. Every path ends by clearing
 * the loading flag.
 */
package home

import android.util.Log
import com.valledex.daltavia.data.model.RtCollection
import app.util.PreferencesStore
import repository.Resource
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CollectionCallback(
    val collected: ArrayList<RtCollection>,
    val viewModel: HomeViewModel
): Callback<List<RtCollection>> {

    override fun onResponse(
        call: Call<List<RtCollection>>,
        response: Response<List<RtCollection>>
    ) {
        when (response.isSuccessful) {
            true -> {
                response.body()?.let { listCollection ->
                    Log.e("aaa1fail", listCollection.toString())
                    // Items are appended, not replaced, so repeated responses accumulate in the
                    // same list.
                    this.collected.addAll(listCollection)
                    val newList = ArrayList<RtCollection>()
                    PreferencesStore.sharedPreferences.getString("theme_current_path", "")
                    this.collected.forEach { newList.add(it.copy()) }
                    // The published value is the same list instance that later responses append
                    // to.
                    this.viewModel.collections.setValue(Resource.Success(this.collected))
                } ?: run {
                    this.viewModel.collections.setValue(Resource.Success(this.collected))
                }
            }

            false -> {
                this.collected.addAll(arrayListOf())
            }
        }
        // setValue must run on the main thread, which is where Retrofit delivers callbacks on
        // Android.
        this.viewModel.isLoading.setValue(false)
    }

    override fun onFailure(
        call: Call<List<RtCollection>>,
        t: Throwable
    ) {
        this.collected.addAll(arrayListOf())
        this.viewModel.isLoading.setValue(false)
    }
}
