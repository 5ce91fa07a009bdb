/*
 * Carries three values for whichever callback fires. When an interstitial closes, it opens
 * PlayMusicActivity at one track of a list. When an FFmpeg session completes, it moves a temporary
 * output file onto the crop view model's item path and reports through that view model's LiveData
 * fields. When a purchases query answers, it records premium status and ad enablement in shared
 * preferences. In apply the rename must come before the media scan, since the scan uses the item's
 * final path.
 */
package com.applovin.exoplayer2.analytics;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;

import com.arthenica.ffmpegkit.FFmpegSession;
import com.arthenica.ffmpegkit.FFmpegSessionCompleteCallback;
import com.valledex.daltavia.R;
import com.valledex.daltavia.data.model.Item;
import com.valledex.daltavia.ui.component.convertaudio.ConvertAudioActivity;
import com.valledex.daltavia.ui.component.launch.LauncherActivity;
import com.valledex.daltavia.ui.component.playmusic.PlayMusicActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;

import viewmodel.CropViewModel;

import com.arthenica.ffmpegkit.ReturnCode;

import kotlin.Unit;

import ads.nativead.AdManager;

/**
 * The three fields are cast differently by each method, so an instance fits only one callback.
 * onPurchasesResult never reads a. Built without its player-library branch (the p_2.a_2 event listener), which no
 * app code constructs; the crop screen's view model is viewmodel.CropViewModel and the purchases answer is Play
 * Billing's PurchasesResponseListener.
 */
public final class h0_2 implements AdManager.InterstitialAdClosedListener, FFmpegSessionCompleteCallback, PurchasesResponseListener {
    public final Object a;
    public final Object b;
    public final Object c;

    public h0_2(Object obj, Object obj2, Object obj3) {
        this.a = obj;
        this.b = obj2;
        this.c = obj3;
    }

    @Override
    public final void onAdClosed() {
        Context activity = (ConvertAudioActivity) this.a;
        List listAudio = (List) this.b;
        // The position is unboxed below, so a null c throws NullPointerException when the ad
        // closes.
        Integer position = (Integer) this.c;
        Intent intent = new Intent(activity, PlayMusicActivity.class);
        intent.putParcelableArrayListExtra("list_audio_play_extra", (ArrayList) listAudio);
        intent.putExtra("position_play", position.intValue());
        activity.startActivity(intent);
    }

    @Override
    public final void apply(FFmpegSession session) {
        File fileAudioTemp = (File) this.a;
        CropViewModel viewModel = (CropViewModel) this.b;
        Context context = (Context) this.c;
        ReturnCode returnCode = session.getReturnCode();
        // A return code of 0 means the command succeeded
        if (returnCode != null && returnCode.getValue() == 0) {
            Item itemAudio = viewModel.itemAudio;
            String url = itemAudio.getUrl();
            // If the move fails, the error is posted and the method returns, so neither the scan
            // nor saveFinished happens.
            if (!fileAudioTemp.renameTo(new File(url))) {
                viewModel.errorMessage.postValue(context.getString(R.string.message_something_wrong));
                return;
            }
            Application application = viewModel.d();
            String[] paths = new String[1];
            paths[0] = viewModel.itemAudio.getUrl();
            // No completion listener is passed, so saveFinished is posted without waiting for the
            // scan to finish.
            MediaScannerConnection.scanFile(application, paths, null, null);
            viewModel.saveFinished.postValue(Unit.INSTANCE);
        } else {
            // A null return code takes this branch, as does any nonzero one.
            viewModel.errorMessage.postValue(context.getString(R.string.message_something_wrong));
        }
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List list) {
        Context activity = (LauncherActivity) this.b;
        Context context = (Context) this.c;
        // Only a response code of 0 changes anything; any other code leaves both stored flags as
        // they were.
        if (billingResult.getResponseCode() == 0) {
            // Any returned purchase, whatever its product or state, turns premium on and ads off,
            // and an empty list does the reverse; the two flags go to different preference files,
            // one through b and one through c.
            if (!((Collection) list).isEmpty()) {
                activity.getSharedPreferences("app_shared_preference", 0).edit().putBoolean("prefs_premium_key", true).apply();
                context.getSharedPreferences("Ads_Open", 0).edit().putBoolean("is_enable_ads", false).apply();
            } else {
                activity.getSharedPreferences("app_shared_preference", 0).edit().putBoolean("prefs_premium_key", false).apply();
                context.getSharedPreferences("Ads_Open", 0).edit().putBoolean("is_enable_ads", true).apply();
            }
        }
    }
}
