package helper

import android.content.Context
import android.widget.Toast
import toast.ToastHolder

/** Shows a short toast in place of the one on screen. */
object ToastHelper {
    @JvmStatic
    fun showToast(context: Context, message: String) {
        ToastHolder.toast?.cancel()
        ToastHolder.toast = Toast.makeText(context, message, Toast.LENGTH_SHORT).also { it.show() }
    }
}
