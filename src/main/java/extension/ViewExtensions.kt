package extension

import android.view.View
import app.util.ViewUtils

/** A click listener that ignores repeated taps (app.util.ViewUtils.setThrottledClickListener). */
fun View.clickWithThrottle(action: () -> Unit) = ViewUtils.setThrottledClickListener(this, action)
