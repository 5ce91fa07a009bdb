package com.valledex.daltavia.service;

import android.content.SharedPreferences;
import android.telecom.Call;
import android.telecom.CallScreeningService;
import android.util.Log;

import androidx.annotation.RequiresApi;

import app.util.PreferencesStore;

import kotlin.jvm.internal.Intrinsics;

/**
 * CallScreeningService needs API 24 or later.
 */
@RequiresApi(24)
public final class ScreeningService extends CallScreeningService {
    @Override
    public final void onScreenCall(Call.Details callDetails) {
        Intrinsics.checkNotNullParameter(callDetails, "details");
        Log.e("TAG", "onScreenCall: " + callDetails);
        Log.e("TAG", "innumber: " + callDetails.getHandle().getSchemeSpecificPart());

        String innumber = callDetails.getHandle().getSchemeSpecificPart();
        Intrinsics.checkNotNullExpressionValue(innumber, "details.handle.schemeSpecificPart");
        // PreferencesStore must be initialised before any call is screened. Otherwise this throws.
        SharedPreferences preferences = PreferencesStore.sharedPreferences;
        if (preferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            throw null;
        }
        // Each screened call overwrites the number stored by the previous one. apply() writes in
        // the background.
        preferences.edit().putString("number_coming", innumber).apply();
    }
}
