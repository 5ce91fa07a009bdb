package app.home.actions

import android.content.Intent
import android.os.Build
import android.view.View
import android.view.inputmethod.InputMethodManager
import a9.Model
import a9.ModelCatalog
import a9.ModelStorage
import a9.Tensor
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.applovin.exoplayer2.analytics.j0_2
import com.valledex.daltavia.ui.component.output.OutputActivity
import com.valledex.daltavia.ui.component.permissions.RequestPermissionActivity
import com.valledex.daltavia.ui.component.selectaudiomerge.SelectAudioMergeActivity
import com.valledex.daltavia.ui.component.selectaudiomix.SelectAudioMixActivity
import com.valledex.daltavia.ui.component.selectaudiotrim.SelectAudioActivity
import gc.CallbackHolder
import j9.CrashGuard
import jc.Callback
import jc.CallbackRegistry
import jc.PendingRegistry
import ads.nativead.AdManager
import ads.nativead.Analytics
import app.analytics.session.DownloadTask
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Arrays
import org.json.JSONObject

/**
 * Routes callbacks to the captured [id]; [kind] selects which handler runs.
 */
class CallbackRouter(val id: Any, val kind: Int) :
    ActivityResultCallback<Any?>,
    AdManager.InterstitialAdClosedListener,
    DownloadTask.Listener,
    CallbackRegistry {

    /**
     * Only kinds 0 and 2 are matched here. Every other kind is treated as a permission result, so
     * a kind meant for another listener would fail the cast below.
     */
    override fun onActivityResult(o: Any?) {
        when (kind) {
            0 -> {
                val fragment = id as RingtoneFragment
                val result = o as ActivityResult
                // -1 is Activity.RESULT_OK. A cancelled or failed result leaves the screen
                // unchanged.
                if (result.resultCode == -1) {
                    fragment.refreshTitles()
                }
            }
            2 -> {
                val activity = id as OutputActivity
                val result = o as ActivityResult
                if (result.resultCode == -1) {
                    activity.viewModel.refresh(activity)
                }
            }
            else -> {
                val permissionActivity = id as RequestPermissionActivity
                // This is a map of permission name to grant result. A missing entry counts as
                // denied, because only an exact true passes.
                val result = o as Map<*, *>
                // From API 33 only the READ_MEDIA_AUDIO entry decides. Older versions check the
                // first entry of audioPermissions instead.
                if (Build.VERSION.SDK_INT >= 33) {
                    if (result["android.permission.READ_MEDIA_AUDIO"] == true) {
                        permissionActivity.updateSwitches()
                    } else {
                        permissionActivity.handleDeniedPermission("android.permission.READ_MEDIA_AUDIO")
                    }
                } else if (result[permissionActivity.audioPermissions[0]] == true) {
                    permissionActivity.updateSwitches()
                } else {
                    permissionActivity.handleDeniedAudio()
                }
            }
        }
    }

    override fun onDownloaded(file: File) {
        // These entries get their rule files loaded once the weights file has been built into a
        // model.
        val slaves = id as List<ModelCatalog.Entry>

        // File layout: little-endian int length of a JSON of tensor shapes, the JSON, then little-endian floats
        var weights: HashMap<String, Tensor>? = null
        if (!CrashGuard.isDisabled(ModelStorage::class.java)) {
            try {
                val stream: InputStream = FileInputStream(file)
                val available = stream.available()
                val dataStream = DataInputStream(stream)
                val bytes = ByteArray(available)
                dataStream.readFully(bytes)
                dataStream.close()
                // A file shorter than the 4-byte header yields no weights.
                if (available >= 4) {
                    val header = ByteBuffer.wrap(bytes, 0, 4)
                    header.order(ByteOrder.LITTLE_ENDIAN)
                    val jsonLength = header.int
                    // Tensor data starts right after the header and the JSON. For example, a
                    // 100-byte JSON puts the first float at byte 104.
                    var offset = jsonLength + 4
                    if (available >= offset) {
                        val json = JSONObject(String(bytes, 4, jsonLength, Charsets.UTF_8))
                        val names = json.names()!!
                        val count = names.length()
                        val keys = arrayOfNulls<String>(count)
                        for (index in 0 until count) {
                            keys[index] = names.getString(index)
                        }
                        // Tensors are read back to back in sorted key order, so the data blocks
                        // must be stored in that order. The JSON's own key order is not used.
                        if (count > 1) {
                            Arrays.sort(keys)
                        }
                        val parsed = HashMap<String, Tensor>()
                        var complete = true
                        for (key in keys) {
                            if (key == null) {
                                continue
                            }
                            val shapeArray = json.getJSONArray(key)
                            val shape = IntArray(shapeArray.length())
                            // The element count is the product of the dimensions. Shape [2, 3]
                            // gives 6 floats, or 24 bytes, and advances offset by 24. An empty
                            // shape gives one element.
                            var size = 1
                            for (dim in shape.indices) {
                                shape[dim] = shapeArray.getInt(dim)
                                size *= shape[dim]
                            }
                            val byteCount = size * 4
                            val end = offset + byteCount
                            if (end > available) {
                                // truncated data: the whole file is rejected
                                complete = false
                                break
                            }
                            val floats = ByteBuffer.wrap(bytes, offset, byteCount)
                            floats.order(ByteOrder.LITTLE_ENDIAN)
                            val tensor = Tensor(shape)
                            floats.asFloatBuffer().get(tensor.data, 0, size)
                            parsed[key] = tensor
                            offset = end
                        }
                        // Weights are kept only if every tensor fit in the file; a partial map is
                        // never used.
                        if (complete) {
                            weights = parsed
                        }
                    }
                }
            } catch (e: Exception) {
                // an unreadable file leaves no weights
            } catch (e: Throwable) {
                // Errors that are not Exceptions are reported under ModelStorage, the same class
                // checked by isDisabled above, and weights stay null.
                CrashGuard.handleThrowable(ModelStorage::class.java, e)
            }
        }

        var finalMap: HashMap<String, Tensor>? = null
        if (weights != null) {
            val renamed = HashMap<String, Tensor>()
            // A failure while reading the mapping is reported under Model and leaves the mapping
            // null.
            val keyMapping: Map<String, String>? = if (!CrashGuard.isDisabled(Model::class.java)) {
                try {
                    Model.keyMapping
                } catch (e: Throwable) {
                    CrashGuard.handleThrowable(Model::class.java, e)
                    null
                }
            } else null
            var complete = true
            // Names absent from the mapping keep their own name. If two names map to the same key,
            // the one iterated last wins.
            for ((name, tensor) in weights) {
                var key = name
                if (keyMapping!!.containsKey(name)) {
                    // a key mapped to null invalidates the whole map
                    val mapped = keyMapping[name]
                    if (mapped == null) {
                        complete = false
                        break
                    }
                    key = mapped
                }
                renamed[key] = tensor
            }
            if (complete) {
                finalMap = renamed
            }
        }

        // If the model cannot be built, no entry's rule file is fetched or loaded.
        val merger = if (finalMap != null) {
            try {
                Model(finalMap)
            } catch (e: Exception) {
                null
            }
        } else null

        if (merger != null) {
            for (slave in slaves) {
                // The cache name includes the version, so a new version is downloaded rather than
                // reusing an older file.
                val localFilename = "${slave.name}_${slave.version}_rule"
                val underlyingCallback = j0_2(3, slave, merger)
                val fileRef = File(ModelStorage.getDirectory(), localFilename)

                val url = slave.ruleUrl
                // With no URL the callback still receives the path, even if nothing exists there.
                // An existing file is reused without downloading.
                if (url == null || fileRef.exists()) {
                    underlyingCallback.onDownloaded(fileRef)
                } else {
                    DownloadTask(url, fileRef, underlyingCallback).execute(*arrayOf())
                }
            }
        }
    }

    override fun register(callback: Callback) {
        val holder = id as CallbackHolder
        // Locking the holder makes the pending check and both registrations atomic with respect to
        // other code synchronized on it.
        synchronized(holder) {
            // While the registry is still a PendingRegistry, the callback is also queued in
            // pending. It is registered with the current registry in both cases.
            if (holder.registry is PendingRegistry) {
                holder.pending.add(callback)
            }
            holder.registry.register(callback)
        }
    }

    /**
     * Kinds 1, 4 and 5 are matched; any other kind is handled as SelectAudioActivity.
     */
    override fun onAdClosed() {
        when (kind) {
            1 -> {
                val fragment = id as HomeFragment
                // Case type 2 checks audio permission first and sends a redirect extra through the
                // permission screen. Other case types open the merge screen directly.
                if (Analytics.getPermissionCaseType() == 2L) {
                    val context = fragment.requireContext()
                    if (HomeFragment.hasAudioPermission(fragment, context)) {
                        fragment.startActivity(Intent(fragment.requireContext(), SelectAudioMergeActivity::class.java))
                        return
                    }
                    val intent = Intent(fragment.requireContext(), RequestPermissionActivity::class.java)
                    intent.putExtra("key_permission_redirect", "redirect_to_merge")
                    fragment.startActivity(intent)
                    return
                }
                fragment.startActivity(Intent(fragment.requireContext(), SelectAudioMergeActivity::class.java))
            }
            4 -> {
                val activity = id as SelectAudioMergeActivity
                activity.finish()
            }
            5 -> {
                val activity = id as SelectAudioMixActivity
                SelectAudioMixActivity.refreshSongList(activity)
            }
            else -> {
                // Closing the ad resets the search: the list is emptied, the no-data view is
                // shown, the field gets focus and the keyboard is raised.
                val activity = id as SelectAudioActivity
                activity.binding.csSearch.visibility = View.VISIBLE
                activity.adapter.submitList(ArrayList())
                activity.binding.tvNoData.visibility = View.VISIBLE
                activity.binding.searchField.requestFocus()
                SelectAudioActivity.dismissFragment(activity)
                val inputManager = activity.getSystemService("input_method") as InputMethodManager
                // Flag 1 is InputMethodManager.SHOW_IMPLICIT.
                inputManager.showSoftInput(activity.binding.searchField, 1)
            }
        }
    }
}
