package com.applovin.exoplayer2.a;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.JsonReader;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.adjust.sdk.AdjustEvent;
import com.applovin.exoplayer2.ab_2;
import com.applovin.exoplayer2.g_2;
import com.applovin.exoplayer2.l.p_2;
import com.facebook.internal.m_2;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.unity3d.services.ads.token.INativeTokenGeneratorListener;
import com.unity3d.services.ads.token.InMemoryTokenStorage;

import guard.ErrorGuard;

import java.io.IOException;
import java.util.List;

import json.JsonTransform;

import monitor.MediaScanCallback;

import persistence.EventStore;

import platform.VersionComponent;

import sdk.FeatureChecker;

import support.WaveCallback;

/**
 * Each instance serves only the interfaces its mode fits; `a` picks the branch in fromBundle and
 * e, and the other methods ignore it.
 */
public final class s_2 implements p_2.b_2, g_2.a_2, OnPaidEventListener,
        com.facebook.internal.l_2.a_2, EventStore.Function, VersionComponent.VersionExtractor,
        JsonTransform.ObjectParser, SuccessContinuation, INativeTokenGeneratorListener {
    public final int a;

    public s_2(int mode) {
        a = mode;
    }

    @Override
    public final Object parse(JsonReader jsonReader) throws IOException {
        return JsonTransform.parseEntry(jsonReader);
    }

    @Override
    public final String getTargetSdkVersion(Context context) {
        ApplicationInfo appInfo = context.getApplicationInfo();
        // Returns an empty string rather than null when the context has no application info.
        return appInfo != null ? String.valueOf(appInfo.targetSdkVersion) : "";
    }

    @Override
    public final g_2 fromBundle(Bundle bundle) {
        // Mode 1 builds through ab_2.e_2, and every other mode falls back to b.d_2.
        switch (a) {
            case 1:
                return ab_2.e_2.a(bundle);
            default:
                return com.applovin.exoplayer2.b.d_2.a(bundle);
        }
    }

    @Override
    public final void e(boolean enabled) {
        // Mode 4 registers the three report handlers; every other mode starts MediaScanCallback
        // instead.
        switch (a) {
            case 4:
                // A false flag never enables anything, and nothing here disables what is already
                // running.
                if (!enabled) {
                    return;
                }
                if (!FeatureChecker.isEnabled()) {
                    return;
                }
                com.facebook.internal.l_2.b_2 crashReport = com.facebook.internal.l_2.b_2.CrashReport;
                WaveCallback waveCallback = new WaveCallback(5);
                // One m_2 is registered for each report kind, each pairing a callback with its
                // kind.
                com.facebook.internal.n_2.c(new m_2(waveCallback, crashReport));
                com.facebook.internal.l_2.b_2 errorReport = com.facebook.internal.l_2.b_2.ErrorReport;
                com.applovin.exoplayer2.l0_2 errorCallback = new com.applovin.exoplayer2.l0_2(7);
                com.facebook.internal.n_2.c(new m_2(errorCallback, errorReport));
                com.facebook.internal.l_2.b_2 anrReport = com.facebook.internal.l_2.b_2.AnrReport;
                com.applovin.exoplayer2.e.c.f_2 anrCallback = new com.applovin.exoplayer2.e.c.f_2(4);
                com.facebook.internal.n_2.c(new m_2(anrCallback, anrReport));
                return;
            default:
                if (!enabled) {
                    return;
                }
                // Once ErrorGuard marks the class disabled, starting is skipped entirely.
                if (ErrorGuard.isDisabled(MediaScanCallback.class)) {
                    return;
                }
                try {
                    // The flag is set before start, so it is already true while start runs.
                    MediaScanCallback.enabled.set(true);
                    MediaScanCallback.start();
                    return;
                } catch (Throwable throwable) {
                    // Any failure, including errors, goes to ErrorGuard instead of reaching the
                    // caller.
                    ErrorGuard.handle(MediaScanCallback.class, throwable);
                    return;
                }
        }
    }

    @Override
    public final void invoke(Object obj, com.applovin.exoplayer2.l.m_2 sizeMetrics) {
        a_2.i0((b_2) obj, sizeMetrics);
    }

    @Override
    public final void onPaidEvent(AdValue it) {
        long valueMicros = it.getValueMicros();
        String currencyCode = it.getCurrencyCode();
        AdjustAdRevenue adRevenue = new AdjustAdRevenue("admob_sdk");
        // Micros become currency units; for example, 1,500,000 micros is 1.5.
        double revenue = valueMicros / 1000000.0f;
        // The same amount and currency are reported twice, as ad revenue and on an event.
        adRevenue.setRevenue(revenue, currencyCode);
        Adjust.trackAdRevenue(adRevenue);
        AdjustEvent adjustEvent = new AdjustEvent("EVENT_TOKEN");
        adjustEvent.setRevenue(revenue, currencyCode);
        Adjust.trackEvent(adjustEvent);
    }

    @Override
    public final Task then(Object obj) {
        // Ignores the input and always completes successfully with a null result.
        return Tasks.forResult(null);
    }

    @Override
    public final Object apply(Object obj) {
        SQLiteDatabase database = (SQLiteDatabase) obj;
        // The join keeps only contexts that have at least one event, and DISTINCT lists each such
        // context once however many events it has.
        return (List) EventStore.withCursor(database.rawQuery(
                "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                new String[0]), new com.applovin.exoplayer2.g0_2(3));
    }

    @Override
    public final void onReady(String it) {
        // The token is handed to InMemoryTokenStorage unchanged.
        InMemoryTokenStorage.a(it);
    }
}
