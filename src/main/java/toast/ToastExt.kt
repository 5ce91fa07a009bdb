package toast

import android.content.Context
import android.widget.Toast

/** Shows a short toast, cancelling the app's previous one first (ToastHelper.currentToast). */
fun showToast(context: Context, message: String) {
    ToastHelper.currentToast?.cancel()
    ToastHelper.currentToast = Toast.makeText(context, message, Toast.LENGTH_SHORT).also { it.show() }
}
