/*
 * Yields the given view first, then, if it is a ViewGroup, each of its descendants in the order
 * descendants produces them.
 */
package viewtree

import android.view.View
import android.view.ViewGroup
import androidx.core.view.descendants

internal suspend fun SequenceScope<View>.allViews(view: View) {
    yield(view)

    if (view is ViewGroup) {
        yieldAll(view.descendants)
    }
}
