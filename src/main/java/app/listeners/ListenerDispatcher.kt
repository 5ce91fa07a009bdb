/*
 * Routes activity-result, purchase-query, ad-closed, consent-failure, window-inset and
 * result-event callbacks to the object passed as target, casting it to the one type that callback
 * expects. Where one callback serves several screens, the type code picks the cast: 3 and 4 for
 * activity results and 5 for ad close, with a default branch otherwise. The other callbacks ignore
 * type and always cast to a fixed class. A target that does not match the callback invoked fails
 * with a ClassCastException at the cast, so each instance must be registered only for the
 * callbacks its target supports.
 */
package app.listeners

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowInsetsCompat
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.valledex.daltavia.ui.component.audio.AudioActivity
import com.valledex.daltavia.ui.component.audiooptions.AudioOptionsActivity
import com.valledex.daltavia.ui.component.convertaudio.ConvertAudioActivity
import com.valledex.daltavia.ui.component.home.HomeActivity
import com.valledex.daltavia.ui.component.mix.MixActivity
import com.valledex.daltavia.ui.component.output.OutputActivity
import com.valledex.daltavia.ui.component.permissions.RequestPermissionActivity
import com.valledex.daltavia.ui.component.premium.PremiumActivity
import com.valledex.daltavia.ui.component.saved.SavedActivity
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import ads.nativead.Analytics
import ads.nativead.AdManager
import com.android.billingclient.api.PurchasesResponseListener as PurchasesCallback
import app.home.actions.HomeFragment as ExportFragment
import androidx.core.view.OnApplyWindowInsetsListener as InsetsListener
import results.ResultEvent
import results.ResultListener
import app.saved.progress.ItemSaveModel
import app.util.WatchAdUtils
import com.valledex.daltavia.ui.component.audiooptions.ApplyRingtoneAction

// One object serves several screens; type picks the branch where a callback is shared.
class ListenerDispatcher(val target: Any, val type: Int) :
    ActivityResultCallback<ActivityResult>,
    PurchasesCallback,
    AdManager.InterstitialAdClosedListener,
    ConsentInformation.OnConsentInfoUpdateFailureListener,
    InsetsListener,
    ResultListener
{
    // Type 4 refreshes a row, type 3 retries applying the ringtone, and every other type,
    // including 5, hands the result to MixActivity.
    override fun onActivityResult(result: ActivityResult) {
        when (type) {
            4 -> {
                val activity = target as ConvertAudioActivity
                // -1 is excluded because it is not a valid adapter position; a non-OK result, such
                // as a cancel, leaves the list untouched.
                if (result.resultCode == Activity.RESULT_OK && activity.viewModel.currentPosition != -1) {
                    activity.adapter.notifyItemChanged(activity.viewModel.currentPosition)
                }
            }
            3 -> {
                val activity = target as AudioOptionsActivity
                // Write-settings permission is checked again once the launched screen returns; if
                // it is still denied, the ringtone is not applied.
                val canModifySettings = Settings.System.canWrite(activity.applicationContext)
                if (canModifySettings) {
                    // The ringtone action runs only through runWithFreeCountOrAd, which is given a
                    // new WatchAdUtils each time.
                    activity.runWithFreeCountOrAd(WatchAdUtils()) {
                        ApplyRingtoneAction(activity).invoke()
                    }
                }
            }
            else -> {
                val activity = target as MixActivity
                MixActivity.handleActivityResult(activity, result)
            }
        }
    }

    // Only an OK response does anything; with any other code the continue click is not set up and
    // no purchases are examined.
    override fun onQueryPurchasesResponse(billingResult: BillingResult, purchaseList: List<Purchase>) {
        val premiumActivity = target as PremiumActivity

        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            // The billing listener may be called off the main thread, so the UI setup is posted to
            // the UI thread.
            premiumActivity.runOnUiThread {
                premiumActivity.setupContinueClick()
            }

            for (purchase in purchaseList as MutableList<Purchase>) {
                val state = purchase.purchaseState
                val isPurchased = state == Purchase.PurchaseState.PURCHASED

                // Only purchased items that are not yet acknowledged are acknowledged, so pending
                // and already-acknowledged purchases are skipped; an empty list does nothing.
                if (isPurchased && !purchase.isAcknowledged) {
                    premiumActivity.acknowledgePurchase(purchase)
                }
            }
        }
    }

    // Stores the event's result on the ItemSaveModel target, overwriting any earlier one.
    override fun onResult(value: ResultEvent) {
        val target = target as ItemSaveModel
        target.lastResult = value.result
    }

    // Uses the status-bar height as the top margin of imageThird and the navigation-bar height as
    // the bottom margin of the content root, then returns the insets unconsumed so other views
    // still receive them.
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val activity = target as AudioActivity

        val topInset = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
        val bottomInset = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom

        // A zero inset leaves the existing margin as it is rather than resetting it to 0; for
        // example, a 48px navigation bar sets bottomMargin to 48.
        if (bottomInset > 0) {
            // layoutParams is assigned back after the edit so that the view lays itself out again
            // with the new margin.
            val param = (activity.binding.content.rootView.layoutParams as ConstraintLayout.LayoutParams)
            param.bottomMargin = bottomInset
            activity.binding.content.rootView.layoutParams = param
        }

        if (topInset > 0) {
            val param = (activity.binding.imageThird.layoutParams as ConstraintLayout.LayoutParams)
            param.topMargin = topInset
            activity.binding.imageThird.layoutParams = param
        }

        return insets
    }

    override fun onAdClosed() {
        when (type) {
            5 -> {
                val fragment = target as ExportFragment
                // Only permission case 2 checks audio permission before the output screen; any
                // other case opens it directly.
                when (Analytics.getPermissionCaseType()) {
                    2L -> {
                        if ( !ExportFragment.hasAudioPermission(fragment, fragment.requireContext())) {
                            val intent = Intent(fragment.requireContext(), RequestPermissionActivity::class.java)
                            intent.putExtra("key_permission_redirect", "redirect_to_output")
                            fragment.startActivity(intent)
                        } else {
                            val intent = Intent(fragment.requireContext(), OutputActivity::class.java)
                            fragment.startActivity(intent)
                        }
                    }
                    else -> {
                        val intent = Intent(fragment.requireContext(), OutputActivity::class.java)
                        fragment.startActivity(intent)
                    }
                }
            }
            else -> {
                // The default branch starts HomeActivity, and finishAffinity closes this activity
                // and those below it in the same task.
                val activity = target as SavedActivity
                val intent = Intent(activity, HomeActivity::class.java)
                activity.startActivity(intent)
                activity.finishAffinity()
            }
        }
    }

    override fun onConsentInfoUpdateFailure(e: FormError) {
        // When the consent update fails, the target lambda is called with 100L and false; the
        // FormError itself is not passed on.
        val callback = target as (Long, Boolean) -> Unit
        callback.invoke(100L, false)
    }

}
