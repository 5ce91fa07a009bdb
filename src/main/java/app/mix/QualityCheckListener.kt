package app.mix

import android.content.Context
import android.content.Intent
import android.view.inputmethod.InputMethodManager
import android.widget.RadioGroup
import app.util.PreferencesStore
import app.base.BaseActivity
import com.valledex.daltavia.R
import com.valledex.daltavia.ui.component.mix.MixActivity
import com.valledex.daltavia.ui.component.premium.PremiumActivity
import com.valledex.daltavia.ui.component.trim.TrimActivity
import app.databinding.RenameDialogBinding

/**
 * A listener for quality checks on a RadioGroup.
 *
 * This class implements the RadioGroup.OnCheckedChangeListener interface, allowing it to listen for
 * changes in the checked state of a RadioGroup.
 *
 * The listener is designed to work with two different screens: MixActivity and TrimActivity. The
 * behavior of the listener varies depending on which screen it is used with.
 */
class QualityCheckListener(
    private val activity: BaseActivity,
    private val dialogBinding: RenameDialogBinding,
    private val screen: Int
) : RadioGroup.OnCheckedChangeListener {
    /**
     * Any screen value other than 0 is handled as the trim screen.
     */
    companion object {
        /**
         * The identifier for the MixActivity screen.
         */
        private const val MIX_ACTIVITY = 0
    }

    /**
     * Unchecking fires this again with the new id, so calling check(R.id.rbGood) below re-enters
     * this method with rbGood, which does nothing further.
     */
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        when (screen) {
            MIX_ACTIVITY -> {
                // The cast throws ClassCastException if screen is MIX_ACTIVITY but the activity is
                // not a MixActivity; the same applies to TrimActivity in the else branch.
                activity as MixActivity
                if (checkedId == R.id.rbHigh) {
                    // If the user selects "High Quality" and they are not a premium user, start the PremiumActivity.
                    if (!PreferencesStore.sharedPreferences.getBoolean("prefs_premium_key", false)) {
                        // Only non-premium users are sent to PremiumActivity; premium users keep
                        // High selected.
                        activity.startActivity(
                            Intent(activity, PremiumActivity::class.java)
                        )

                        // Reset the RadioGroup to "Good" if the user is not a premium user.
                        dialogBinding.qualityGroup.check(R.id.rbGood)
                    }
                }
            }
            // Any other screen is the TrimActivity
            else -> {
                // Cast the activity to TrimActivity
                activity as TrimActivity

                // Get the EditText field from the dialog binding
                val editText = dialogBinding.edtRename

                // Get the InputMethodManager from the activity context
                val imm =
                    activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

                // Hide the keyboard and clear focus from the EditText field
                imm.hideSoftInputFromWindow(editText.windowToken, 0)
                // Only the trim screen hides the keyboard and clears focus from the rename field,
                // and it does so on every selection, not just High.
                editText.clearFocus()

                // If the selected radio button is the high quality option
                if (checkedId == R.id.rbHigh) {
                    // Check if the user is premium
                    if (!PreferencesStore.sharedPreferences.getBoolean("prefs_premium_key", false)) {
                        // If not premium, start the PremiumActivity
                        activity.startActivity(
                            Intent(activity, PremiumActivity::class.java)
                        )

                        // Reset the radio button group to the "Good" option
                        dialogBinding.qualityGroup.check(R.id.rbGood)
                    }
                }
            }
        }
    }
}

/** The name this listener reads the dialog's quality group by. */
private val RenameDialogBinding.qualityGroup get() = rgSet
