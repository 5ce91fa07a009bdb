package viewmodel

import android.Manifest
import android.app.Application
import android.content.ContentUris
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.MediaStore
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valledex.daltavia.data.model.Photo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** State of the photo picker: the device's images from the media store, newest first, and the tapped one. */
class SelectPhotoViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField val photos = MutableLiveData<List<Photo>>()
    @JvmField val selectedPhoto = MutableLiveData<Photo>()

    /** The permission state at the last load, so a grant made in the settings can be noticed. */
    @JvmField var permissionGranted = false

    fun isPermissionGranted(context: Context): Boolean {
        val permission = when {
            Build.VERSION.SDK_INT >= 33 -> Manifest.permission.READ_MEDIA_IMAGES
            Build.VERSION.SDK_INT >= 30 -> Manifest.permission.READ_EXTERNAL_STORAGE
            else -> Manifest.permission.WRITE_EXTERNAL_STORAGE
        }
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }

    fun loadPhotos() {
        val application = getApplication<Application>()
        permissionGranted = isPermissionGranted(application)
        viewModelScope.launch(Dispatchers.IO) {
            val list = mutableListOf<Photo>()
            val collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            application.contentResolver.query(
                collection, arrayOf("_id", "_data"), null, null, "date_added DESC"
            )?.use { cursor ->
                while (cursor.moveToNext()) {
                    val uri = ContentUris.withAppendedId(collection, cursor.getLong(0))
                    list.add(Photo(cursor.getString(1), uri.toString()))
                }
            }
            photos.postValue(list)
        }
    }
}
