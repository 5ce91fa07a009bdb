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
        Log.e("TAG", "innumber: " + callDetails.getHandle());

        // A withheld or unknown caller has no handle: its number is stored empty.
        String innumber = callDetails.getHandle() != null ? callDetails.getHandle().getSchemeSpecificPart() : "";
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
        // The call goes on as it is; without an answer the system holds it until its timeout.
        respondToCall(callDetails, new CallResponse.Builder().build());
    }
}
