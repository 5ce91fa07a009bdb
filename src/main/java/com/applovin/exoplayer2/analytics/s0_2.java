/*
 * Runs one of several follow-up steps chosen at construction. After an interstitial closes, it
 * returns a chosen item to the calling screen, opens ConvertAudioActivity with the selected
 * videos, or starts a caller-supplied Intent from the welcome screen. After an FFmpeg session
 * completes, it checks the output file and has the media scanner index it with a MixScanListener,
 * or it reports failure to the view model. apply reads only b and c, so a matters only to
 * onAdClosed.
 */
package com.applovin.exoplayer2.analytics;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;

import com.arthenica.ffmpegkit.FFmpegKitConfig;
import com.arthenica.ffmpegkit.FFmpegSession;
import com.arthenica.ffmpegkit.FFmpegSessionCompleteCallback;
import com.valledex.daltavia.data.model.Item;
import com.valledex.daltavia.ui.component.convertaudio.ConvertAudioActivity;
import com.valledex.daltavia.ui.component.selectaudiotrim.SelectAudioActivity;
import com.valledex.daltavia.ui.component.selectvideotomp3.SelectVideoActivity;
import com.valledex.daltavia.ui.component.welcome.WelcomeActivity;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.arthenica.ffmpegkit.ReturnCode;

import app.saved.progress.ItemSaveModel;
import app.saved.progress.MixScanListener;

import ads.nativead.AdManager;

/**
 * App code R8 merged into a library package. Built without its player-library branch (the p_2.a_2 event listener)
 * and the AppLovin consent-flow callback (privacy.a.c_2.b_2), which no app code constructs.
 */
public final class s0_2 implements FFmpegSessionCompleteCallback, AdManager.InterstitialAdClosedListener {
    public final int a;
    public final Object b;
    public final Object c;

    public s0_2(int i, Object obj, Object obj2) {
        this.a = i;
        this.b = obj;
        this.c = obj2;
    }

    @Override
    public final void onAdClosed() {
        // a selects which screen's ad-closed action this instance performs
        switch (this.a) {
            // The item goes back to the caller as a Serializable extra, so the Item must implement
            // Serializable or this cast throws.
            case 4:
                {
                    Item item = (Item) this.b;
                    Activity activity = (SelectAudioActivity) this.c;
                    Intent intent = new Intent();
                    intent.putExtra("merge_key_replace", (Serializable) item);
                    activity.setResult(-1, intent);
                    activity.finish();
                    return;
                }
            case 5:
                {
                    Context context = (SelectVideoActivity) this.b;
                    List list = (List) this.c;
                    Intent intent = new Intent(context, ConvertAudioActivity.class);
                    intent.putParcelableArrayListExtra("list_video_convert_extra", (ArrayList) list);
                    context.startActivity(intent);
                    return;
                }
            // Every a other than 4 and 5 lands here, so b must then be an Intent and c a
            // WelcomeActivity.
            default:
                {
                    Intent intent = (Intent) this.b;
                    WelcomeActivity activity = (WelcomeActivity) this.c;
                    // The flags are added to the stored Intent itself, so that object is changed
                    // each time this runs.
                    intent.addFlags(268468224);
                    activity.startActivity(intent);
                    activity.finish();
                    return;
                }
        }
    }

    @Override
    public final void apply(FFmpegSession session) {
        File file = (File) this.b;
        ItemSaveModel viewModel = (ItemSaveModel) this.c;
        ReturnCode returnCode = session.getReturnCode();
        // A return code of 0 means the command succeeded
        if (returnCode != null && returnCode.getValue() == 0) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(file.getAbsolutePath());
            // A null result skips the scan and posts nothing, so saveResult hears nothing from
            // this path in that case.
            String duration = retriever.extractMetadata(9);
            if (duration != null) {
                MediaScannerConnection.scanFile(viewModel.d(), new String[]{file.getAbsolutePath()}, null, new MixScanListener(viewModel, duration, file));
            }
        } else {
            // A null return code also lands here and posts false.
            viewModel.saveResult.postValue(Boolean.FALSE);
        }
        // This runs on both branches, right after the asynchronous scan starts, and uses the
        // session id stored on the view model rather than the completed session.
        FFmpegKitConfig.nativeFFmpegCancel(viewModel.sessionId);
    }
}
