package com.applovin.exoplayer2.d;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import java.util.List;

import ads.RewardedAdManager;
import kotlin.jvm.functions.Function0;

/**
 * App code that R8 placed in a library package, two stateless lambdas merged into one class: the
 * purchase listener of the application's billing client, which only checks the owned
 * subscriptions at start, and the earned-reward listener of a rewarded ad, which grants the
 * action stored in RewardedAdManager.
 */
public final class v_2 implements PurchasesUpdatedListener, OnUserEarnedRewardListener {
    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        Function0 reward = RewardedAdManager.Holder.INSTANCE.rewardCallback;
        if (reward != null) {
            reward.invoke();
        }
    }
}
