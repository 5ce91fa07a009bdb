/*
 * Handles the server's reply to an upload of error reports. When the reply has no error and its
 * JSON holds success true, each report's file is deleted through FileNameValidator.deleteFile; in
 * any other case the files stay where they are.
 */
package report.log;

import files.FileNameValidator;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

import api.ApiResponse2;
import api.ResultDispatcher;

/**
 *  Removes the uploaded reports' files once the server reports success.
 */
public final class ReportUploadCallback implements ResultDispatcher.ResultCallback {

    /**
     * The reports that were sent in the upload; their files are removed only after a successful
     * reply.
     */
    public final ArrayList reports;

    @Override
    public final void onResponse(ApiResponse2 apiResponse2) {
        Iterable iterable = this.reports;
        Intrinsics.checkNotNullParameter(iterable, "$validReports");
        try {
            if (apiResponse2.error == null) {
                JSONObject jSONObject = apiResponse2.json;
                // A null JSON body yields null, which is not equal to true, so nothing is deleted.
                // A missing or non-boolean success key throws JSONException, which is caught below
                // and also leaves the files in place.
                if (Intrinsics.areEqual(jSONObject == null ? null : Boolean.valueOf(jSONObject.getBoolean("success")), true)) {
                    Iterator it = iterable.iterator();
                    while (it.hasNext()) {
                        FileNameValidator.deleteFile(((ErrorReport) it.next()).file);
                    }
                }
            }
        } catch (JSONException unused) {
        }
    }

    public ReportUploadCallback(ArrayList arrayList) {
        this.reports = arrayList;
    }
}
