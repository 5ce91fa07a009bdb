package folder

import ads.nativead.AdManager
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import com.valledex.daltavia.ui.component.premium.PremiumActivity
import android.widget.TextView
import com.valledex.daltavia.ui.component.selectaudiomerge.SelectAudioMergeActivity

/*
 * The merge picker's search bar and premium dialog actions (SelectAudioMergeActivity); the mix
 * picker's twins are in app.folder.ui.
 */

/** The search bar's clear: empties the query and the results. */
class CloseClickListener(private val activity: SelectAudioMergeActivity) : () -> Unit {
    override fun invoke() {
        activity.binding.edtSearch.setText(null)
        activity.adapter.submitList(ArrayList())
        activity.binding.tvNoData.visibility = View.VISIBLE
    }
}

/** The search bar's back: closes the search. */
class BackSearchClickListener(private val activity: SelectAudioMergeActivity) : () -> Unit {
    override fun invoke() = activity.resetSearch()
}

/** The search icon: after the interstitial, opens the search bar, empty, with the keyboard on it. */
class SearchClickListener(private val activity: SelectAudioMergeActivity) : () -> Unit {
    override fun invoke() = AdManager.Holder.INSTANCE.showInterstitial(activity, app.contact.ActionDispatcher(activity, 5))
}

/** A touch on the list leaves the search field. */
class SearchTouchListener(private val activity: SelectAudioMergeActivity) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        activity.binding.edtSearch.clearFocus()
        activity.hideKeyboard()
        return false
    }
}

/** The keyboard's search or done key hides the keyboard. */
class EditorActionListener(private val activity: SelectAudioMergeActivity) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId != EditorInfo.IME_ACTION_SEARCH && actionId != EditorInfo.IME_ACTION_DONE) return false
        activity.hideKeyboard()
        return true
    }
}

/** Shows the folder's songs whose title holds the query; none while it is empty. */
class SearchTextWatcher(private val activity: SelectAudioMergeActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun afterTextChanged(s: Editable?) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val query = s.toString().trim()
        val songs = activity.viewModel.folderData.value?.data?.songs ?: emptyList()
        val found = if (query.isEmpty()) emptyList() else songs.filter { it.title.contains(query, true) }
        activity.binding.ivClose.visibility = if (query.isEmpty()) View.GONE else View.VISIBLE
        activity.binding.tvNoData.visibility =
            if (found.isEmpty() && activity.viewModel.checkPermission(activity)) View.VISIBLE else View.GONE
        activity.adapter.submitList(found)
    }
}

/** The premium dialog's allow: the premium screen. */
class AllowClickListener(private val activity: SelectAudioMergeActivity) : () -> Unit {
    override fun invoke() = activity.startActivity(Intent(activity, PremiumActivity::class.java))
}
