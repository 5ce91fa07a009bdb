/*
 * Serves both as an interstitial-closed listener and as an FFmpegKit statistics callback, reading
 * its two stored objects differently in each role. When the ad closes, kind 2 opens
 * ContactActivity from a SavedActivity, and every other kind opens TrimActivity from a
 * SelectAudioActivity; either way the Item goes along as "audio_extra". apply ignores kind and
 * turns each statistics time into a percentage of a trim span, which it stores on the
 * ItemSaveModel.
 */
package com.applovin.exoplayer2.analytics;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import com.valledex.daltavia.data.model.Item;
import com.valledex.daltavia.data.model.ItemSavedTrim;
import com.valledex.daltavia.ui.component.contact.ContactActivity;
import com.valledex.daltavia.ui.component.saved.SavedActivity;
import com.valledex.daltavia.ui.component.selectaudiotrim.SelectAudioActivity;
import com.valledex.daltavia.ui.component.trim.TrimActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.ListIterator;
import java.util.Set;

import ads.nativead.AdManager;
import app.saved.progress.ItemSaveModel;
import com.arthenica.ffmpegkit.Statistics;
import com.arthenica.ffmpegkit.StatisticsCallback;

public final class e_2 implements AdManager.InterstitialAdClosedListener, StatisticsCallback {
    public final int a;
    public final Object b;
    public final Object c;

    /**
     * kind decides which casts are valid, so first and second must fit the callback that will run;
     * a mismatch throws ClassCastException.
     */
    public e_2(int kind, Object first, Object second) {
        this.a = kind;
        this.b = first;
        this.c = second;
    }

    @Override
    public void onAdClosed() {
        Object second = this.c;
        Object first = this.b;
        switch (this.a) {
            case 2: {
                Context context = (SavedActivity) first;
                Item item = (Item) second;
                context.startActivity(new Intent(context, ContactActivity.class)
                        .putExtra("audio_extra", (Serializable) item));
                return;
            }
            default: {
                Context context = (SelectAudioActivity) first;
                Item item = (Item) second;
                context.startActivity(new Intent(context, TrimActivity.class)
                        .putExtra("audio_extra", (Serializable) item));
                return;
            }
        }
    }

    @Override
    public void apply(Statistics progress) {
        ItemSavedTrim itemSavedTrim = (ItemSavedTrim) this.b;
        ItemSaveModel itemSaveModel = (ItemSaveModel) this.c;
        float time = (float) progress.getTime();
        long endPos;
        long startPos;
        // A trim side of 0 measures the span from startPos to endPos; any other side measures from
        // endPos minus startPos up to the duration. For example, start 1000, end 5000 and duration
        // 10000 give a span of 4000 for side 0, and 10000 − 4000 = 6000 otherwise.
        if (itemSavedTrim.isTrimSide() == 0) {
            endPos = itemSavedTrim.getEndPos();
            startPos = itemSavedTrim.getStartPos();
        } else {
            endPos = itemSavedTrim.getDuration();
            startPos = itemSavedTrim.getEndPos() - itemSavedTrim.getStartPos();
        }
        // Percentage of the processed span, capped at 100.
        float percent = time / (endPos - startPos) * 100;
        // With a zero span, a positive time divides to Infinity, which the cap turns into 100; a
        // zero time gives NaN, which the comparison passes through unchanged.
        ItemSaveModel.setProgress(itemSaveModel, percent > 100.0F ? 100.0F : percent);
    }
}
