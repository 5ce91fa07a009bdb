/*
 * Runs a subscription purchase screen with an auto-scrolling image carousel, three plan choices
 * and the Play Billing purchase flow. A plan click stores its base plan id in selectedProductId.
 * Continue asks the view model to connect, and the productDetails observer registered in
 * logNothing turns the published details into a billing flow on billingClient. billingClient is
 * built in onCreate, so onResume and the observers rely on onCreate having run first. Purchases
 * reported to the billing listener close the screen and are acknowledged, and onResume also
 * acknowledges every subscription purchase the query returns.
 */
package com.valledex.daltavia.ui.component.premium

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import com.valledex.daltavia.R
import app.base.BaseActivity
import app.premium.BillingSetupListener
import app.premium.PremiumAdapter
import app.premium.PremiumTouchListener
import app.premium.PremiumViewModel
import app.util.ViewUtils
import databinding.ActivityPremiumBinding

class PremiumActivity : BaseActivity() {

    /**
     * Target index for smoothScrollToPosition; it starts at 1 so the first tick moves past item 0,
     * and it grows by one on every active tick.
     */
    private var scrollPosition = 1
    /**
     * Exposed as a plain field so it can be set from outside; while false, timer ticks do nothing,
     * onPause clears it and onResume sets it again.
     */
    @JvmField
    var isAutoScrolling = true

    /**
     * Compared against each offer's basePlanId; the default matches the yearly option that
     * onCreate marks as selected.
     */
    private var selectedProductId: String? = "ringtone-maker-yearly-cost"

    val viewModel: PremiumViewModel by viewModels()

    lateinit var billingClient: BillingClient

    private val binding: ActivityPremiumBinding by lazy {
        ActivityPremiumBinding.inflate(layoutInflater)
    }

    /**
     * Ticks every 100 ms over a 10 s run, so up to about 100 scroll requests per run; onFinish
     * restarts it, so it loops until onPause cancels it.
     */
    private val scrollTimer = object : CountDownTimer(10000, 100) {
        override fun onTick(millisUntilFinished: Long) {
            if (!isAutoScrolling) return
            binding.rvPremium.smoothScrollToPosition(scrollPosition)
            scrollPosition++
        }

        override fun onFinish() {
            start()
        }
    }

    /**
     * Each plan click makes exactly one of the three plan views selected and shows the discount
     * label only for yearly. Continue does not launch billing itself; it starts the view model
     * connection, and the flow is launched when productDetails is published.
     */
    override fun setupContinueClick() {
        with(binding) {
            ViewUtils.setThrottledClickListener(tvWeekly) {
                selectedProductId = "ringtone-maker-weekly-cost"
                tvWeekly.isSelected = true
                tvMonthly.isSelected = false
                clYearly.isSelected = false
                ViewUtils.gone(tvDiscount)
            }

            ViewUtils.setThrottledClickListener(tvMonthly) {
                selectedProductId = "ringtone-maker-monthly-cost"
                tvMonthly.isSelected = true
                tvWeekly.isSelected = false
                clYearly.isSelected = false
                ViewUtils.gone(tvDiscount)
            }

            ViewUtils.setThrottledClickListener(clYearly) {
                selectedProductId = "ringtone-maker-yearly-cost"
                clYearly.isSelected = true
                tvMonthly.isSelected = false
                tvWeekly.isSelected = false
                ViewUtils.visible(tvDiscount)
            }

            ViewUtils.setThrottledClickListener(ivBack) { finish() }

            ViewUtils.setThrottledClickListener(tvContinute) {
                viewModel.startConnection(this@PremiumActivity)
            }
        }
    }

    override fun initBinding() {
        setContentView(binding.root)

        with(binding) {
            // Adding the flag with or keeps the paint flags the text view already has.
            tvYearlySale.paintFlags = tvYearlySale.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
    }

    /**
     * Registers the LiveData observers that launch billing, fill the three price labels and react
     * to loading state.
     */
    @SuppressLint("SetTextI18n")
    override fun logNothing() {
        with(viewModel) {
            productDetails.observe(this@PremiumActivity) { productDetails ->
                val offerDetails = productDetails.subscriptionOfferDetails ?: return@observe

                // Last offer whose base plan matches the selection, otherwise the first one
                var selectedIndex = 0
                // With offers whose base plans are [monthly id, yearly id] and yearly selected,
                // the loop ends with selectedIndex 1.
                for (index in offerDetails.indices) {
                    if (offerDetails[index].basePlanId == selectedProductId) {
                        selectedIndex = index
                    }
                }

                // Builds a single ProductDetailsParams carrying the chosen offer's token; when
                // subscriptionOfferDetails is null the observer returns before this and no flow
                // starts.
                val productDetailsParamsList = listOf(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetails)
                        .setOfferToken(offerDetails[selectedIndex].offerToken)
                        .build()
                )

                // The outcome of this flow arrives in the purchases listener set up in onCreate.
                billingClient.launchBillingFlow(
                    this@PremiumActivity, BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(productDetailsParamsList)
                        .build()
                )
            }

            // Each price observer appends a localized period suffix to the price string it
            // receives.
            weeklyProductDetails.observe(this@PremiumActivity) { price ->
                binding.tvWeekly.text = "$price${getString(R.string.weekly)}"
            }

            monthlyProductDetails.observe(this@PremiumActivity) { price ->
                binding.tvMonthly.text = "$price${getString(R.string.per_month)}"
            }

            yearlyProductDetails.observe(this@PremiumActivity) { price ->
                binding.tvYearly.text = "$price${getString(R.string.per_yearly)}"

                // Crossed-out price: twice the yearly amount behind the leading currency text
                val priceString = price.replace(Regex("[^\\d]"), "")
                val priceInt = priceString.toInt() * 2

                binding.tvYearlySale.text =
                    "${price.takeWhile { !it.isDigit() }}${String.format("%,d", priceInt)}"
            }

            // On true the progress bar is shown and the plan and continue buttons are disabled; on
            // false the buttons are re-enabled and the no-internet toast is shown.
            showLoadingLiveData.observe(this@PremiumActivity) { show ->
                if (show) {
                    binding.pbPremium.visibility = View.VISIBLE
                    setButtonsEnabled(false)
                } else {
                    setButtonsEnabled(true)
                    Toast.makeText(
                        this@PremiumActivity,
                        getString(R.string.no_internet_connection),
                        Toast.LENGTH_SHORT,
                    ).show()
                }
            }
        }
    }

    /**
     * Covers continue and the three plan text views; ivBack is not touched, so the screen can
     * still be left.
     */
    private fun setButtonsEnabled(enabled: Boolean) {
        with(binding) {
            tvContinute.isEnabled = enabled
            tvWeekly.isEnabled = enabled
            tvMonthly.isEnabled = enabled
            tvYearly.isEnabled = enabled
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.apply {
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            // This assignment replaces the previous one, so the flags in effect are the light
            // status bar and layout fullscreen.
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

            attributes = attributes.apply {
                // The translucent status flag has to be cleared for the transparent statusBarColor
                // below to take effect.
                flags = flags and WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS.inv()
            }

            statusBarColor = Color.TRANSPARENT
        }

        // With the layout drawn under the status bar, the back button is pushed down by the status
        // bar height, or by 0 when the dimension id is not found.
        val layoutParams = binding.ivBack.layoutParams as ViewGroup.MarginLayoutParams
        val statusBarHeightId =
            resources.getIdentifier("status_bar_height", "dimen", "android")
        layoutParams.topMargin =
            if (statusBarHeightId > 0) resources.getDimensionPixelSize(statusBarHeightId) else 0
        binding.ivBack.layoutParams = layoutParams

        // Matches the default selectedProductId, so the highlighted plan and the plan that would
        // be bought agree on first display.
        binding.clYearly.isSelected = true
        val customLinearLayoutManager = CustomLinearLayoutManager(this, RecyclerView.HORIZONTAL)
        val adapter = PremiumAdapter(
            arrayListOf(
                R.drawable.img_rcv_premium_1,
                R.drawable.img_rcv_premium_2,
                R.drawable.img_rcv_premium_3,
                R.drawable.img_rcv_premium_4,
                R.drawable.img_rcv_premium_5,
                R.drawable.img_rcv_premium_6,
            )
        )
        binding.rvPremium.layoutManager = customLinearLayoutManager
        binding.rvPremium.adapter = adapter
        customLinearLayoutManager.scrollDuration = 90000
        binding.rvPremium.setOnTouchListener(PremiumTouchListener(this))
        scrollTimer.start()

        // Only an OK result with a non-null list is handled; other response codes are ignored.
        // finish() only schedules the close, so the loop still acknowledges each purchase.
        billingClient = BillingClient.newBuilder(this)
            .enablePendingPurchases()
            .setListener { billingResult, purchases ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
                    finish()
                    for (purchase in purchases) {
                        acknowledgePurchase(purchase)
                    }
                }
            }
            .build()

        billingClient.startConnection(BillingSetupListener(this))
    }

    override fun onPause() {
        super.onPause()
        // Cancelling stops new ticks, and clearing the flag turns any tick that still arrives into
        // a no-op.
        scrollTimer.cancel()
        isAutoScrolling = false
    }

    override fun onResume() {
        super.onResume()
        scrollTimer.start()
        isAutoScrolling = true

        val params =
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
        // Every resume queries the user's subscription purchases and sends an acknowledge request
        // for each one returned, with an empty callback, so the results are not checked.
        billingClient.queryPurchasesAsync(params) { billingResult, list ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                for (purchase in list) {
                    val acknowledgePurchaseParams =
                        AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken)
                            .build()
                    billingClient.acknowledgePurchase(acknowledgePurchaseParams) {}
                }
            }
        }
    }

    /**
     * Called by the purchases listener for each new purchase; the acknowledge result is ignored by
     * the empty callback.
     */
    fun acknowledgePurchase(purchase: Purchase) {
        val acknowledgePurchaseParams =
            AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
        billingClient.acknowledgePurchase(acknowledgePurchaseParams) {}
    }

}
