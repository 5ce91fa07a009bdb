/*
 * Passes billing, ad-closed and activity-result callbacks to the screen held in owner, with kind
 * choosing the branch and the type owner is cast to. Product details always go to PremiumActivity,
 * whatever kind is. Ad closes handle kinds 0, 1, 2 and 6 and treat any other kind as
 * SelectAudioActivity. Activity results handle kind 3 as OutputActivity and any other kind as
 * SelectAudioMergeActivity. If kind does not match owner's real type, the cast throws
 * ClassCastException.
 */
package app.audio

import ads.nativead.AdManager
import ads.nativead.Analytics
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.g0_2
import app.home.actions.HomeFragment
import com.android.billingclient.api.ProductDetails as ProductInfo
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetailsResponseListener
import com.valledex.daltavia.ui.component.audio.AudioActivity
import com.valledex.daltavia.ui.component.merge.MergeActivity
import com.valledex.daltavia.ui.component.output.OutputActivity
import com.valledex.daltavia.ui.component.permissions.RequestPermissionActivity
import com.valledex.daltavia.ui.component.premium.PremiumActivity
import com.valledex.daltavia.ui.component.selectaudiomerge.SelectAudioMergeActivity
import com.valledex.daltavia.ui.component.selectaudiomix.SelectAudioMixActivity
import com.valledex.daltavia.ui.component.selectaudiotrim.SelectAudioActivity
import app.util.PreferencesStore

class CallbackHandler(
    val owner: Any,
    val kind: Int
) : AdManager.InterstitialAdClosedListener,
    ActivityResultCallback<Any?>,
    ProductDetailsResponseListener {

    override fun onProductDetailsResponse(result: BillingResult, list: List<ProductInfo>) {
        val activity = owner as PremiumActivity
        val viewModel = activity.viewModel
        // An empty list leaves the stored products and the shown prices as they were, and the
        // billing result code is never checked.
        if (list.isNotEmpty()) {
            val products = viewModel.products
            products.clear()
            products.addAll(list)
            // Only the first product's offers are read for prices, though every product is stored.
            val offers = list[0].subscriptionOfferDetails
            if (offers != null) {
                for (i in 0 until offers.size) {
                    for (j in 0 until offers[i].pricingPhases.pricingPhaseList.size) {
                        // Each pricing phase of a plan posts in turn, so the last phase wins: a
                        // plan with a free trial phase and then a paid phase ends up showing the
                        // paid price. A plan id that matches no case is skipped.
                        val price = offers[i].pricingPhases.pricingPhaseList[j].formattedPrice
                        // The plan id decides which displayed price gets updated.
                        when (offers[i].basePlanId) {
                            "ringtone-maker-monthly-cost" -> viewModel.monthlyProductDetails.postValue(price)
                            "ringtone-maker-yearly-cost" -> viewModel.yearlyProductDetails.postValue(price)
                            "ringtone-maker-weekly-cost" -> viewModel.weeklyProductDetails.postValue(price)
                        }
                    }
                }
            }
        }
    }

    override fun onAdClosed() {
        when (kind) {
            0 -> {
                val activity = owner as AudioActivity
                activity.finish()
            }

            1 -> {
                val fragment = owner as HomeFragment
                // Only case type 2 checks permission first; any other value opens mix selection
                // directly.
                if (Analytics.getPermissionCaseType() == 2L) {
                    val context = fragment.requireContext()
                    if (!HomeFragment.hasAudioPermission(fragment, context)) {
                        Intent(fragment.requireContext(), RequestPermissionActivity::class.java)
                            .apply {
                                // The redirect extra tells the permission screen where to go after
                                // a grant.
                                putExtra("key_permission_redirect", "redirect_to_mix")
                            }
                            .let(fragment::startActivity)
                        // Returning here stops mix selection from opening on top of the permission
                        // screen.
                        return
                    }
                }
                fragment.startActivity(Intent(fragment.requireContext(), SelectAudioMixActivity::class.java))
            }

            2 -> {
                val activity = owner as MergeActivity
                // The exit dialog is dismissed before the activity finishes.
                activity.exitDialog.dismiss()
                activity.finish()
            }

            6 -> {
                val activity = owner as SelectAudioMixActivity
                val addAudio = activity.selectAudioViewModel.mixItems
                // The chosen mix items go back to the caller under "mix_key_add". The cast throws
                // if mixItems is not an ArrayList.
                Intent().apply {
                    putParcelableArrayListExtra(
                        "mix_key_add",
                        addAudio as ArrayList<out Parcelable>
                    )
                }.also { result ->
                    activity.setResult(Activity.RESULT_OK, result)
                }
                activity.finish()
            }

            else -> {
                // Every kind not listed above lands here, so owner must then be a
                // SelectAudioActivity.
                val activity = owner as SelectAudioActivity
                activity.resetSearch()
            }
        }
    }

    /**
     * Kind 3 expects an ActivityResult. Any other kind expects the Boolean from a permission
     * request.
     */
    override fun onActivityResult(input: Any?) {
        when (kind) {
            3 -> {
                val activity = owner as OutputActivity
                val result = input as ActivityResult
                // A result other than RESULT_OK is ignored.
                if (result.resultCode == Activity.RESULT_OK) {
                    activity.viewModel.onPermissionResult(activity, true)
                }
            }

            else -> {
                val activity = owner as SelectAudioMergeActivity
                val granted = input as Boolean
                if (granted) {
                    activity.viewModel.loadAudio(activity)
                    // 8 is View.GONE and 0 is View.VISIBLE: the permission prompt hides and the
                    // search and selected-count views appear.
                    activity.binding.layoutPermission.root.visibility = 8
                    activity.binding.ivSearch.visibility = 0
                    activity.binding.csBgTotalFilesSelected.visibility = 0
                    activity.binding.tvListFileAudio.isSelected = false
                    // The guide shows only while the flag is still false, which is its default
                    // when unset.
                    if (!PreferencesStore.sharedPreferences.getBoolean("key_guide_select_merge", false)) {
                        activity.binding.tvGuide.visibility = 0
                        g0_2.g(PreferencesStore.sharedPreferences, "key_guide_select_merge", true)
                    } else {
                        activity.binding.tvGuide.visibility = 8
                    }
                } else {
                    // A denial is acted on only when an earlier one already set permissionDeferred
                    // and no rationale would be shown.
                    if (activity.permissionDeferred && !activity.shouldShowRequestPermissionRationale(activity.audioPermission)) {
                        val sharedPreferences = PreferencesStore.sharedPreferences
                        // On the first such denial the flag is only set. From the second one on,
                        // the settings screen opens.
                        if (sharedPreferences.getBoolean("first_request_audio", false) && !activity.shouldShowRequestPermissionRationale(activity.audioPermission)) {
                            Intent("send_requesting_permission").let(activity::sendBroadcast)
                            val settingsIntent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                            try {
                                // First tries the app's own details page. If nothing can handle
                                // it, the plain intent without a package URI is used instead.
                                Intent(settingsIntent.action, Uri.parse("package:" + activity.packageName))
                                    .let(activity::startActivity)
                            } catch (exception: ActivityNotFoundException) {
                                activity.startActivity(settingsIntent)
                            }
                        } else {
                            g0_2.g(PreferencesStore.sharedPreferences, "first_request_audio", true)
                        }
                    }
                    // Set on every denial, so the very first denial never reaches the settings
                    // branch.
                    activity.permissionDeferred = true
                }
            }
        }
    }
}
