/*
 * Scan-completion callback that makes a scanned audio file the system default for the view model's
 * ringtoneType. It marks the file's MediaStore row with the matching ringtone, alarm or
 * notification flag and then sets the default sound. It uses the URI the scan returned, or a
 * FileProvider URI granted to settings handlers when the scan returned none. It ends by posting a
 * success message to the model. Unlike CollectionScanListener, it does not touch any download
 * state.
 */
package app.ringtone.audiooptions;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.media.MediaScannerConnection;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.appcompat.widget.o_2;
import androidx.core.content.FileProvider;

import com.valledex.daltavia.R;
import com.valledex.daltavia.ui.component.audiooptions.AudioOptionsActivity;

import java.io.File;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class RingtoneScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public final File file;
    public final Context context;
    public final AudioOptionsViewModel model;

    @Override
    public final void onScanCompleted(String str, Uri uri) {
        File file = this.file;
        Context context = this.context;
        AudioOptionsViewModel this$0 = this.model;
        // These fail fast with an exception if the listener was built with a null file, context or
        // model.
        Intrinsics.checkNotNullParameter(file, "$file");
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        String[] strArr = {file.getAbsolutePath()};
        ContentValues values = new ContentValues();
        // Only one column is set. A ringtoneType equal to none of o_2.x(1), o_2.x(3) or o_2.x(2)
        // leaves values empty.
        if (this$0.ringtoneType == o_2.x(1)) {
            values.put("is_ringtone", Boolean.TRUE);
        } else if (this$0.ringtoneType == o_2.x(3)) {
            values.put("is_alarm", Boolean.TRUE);
        } else if (this$0.ringtoneType == o_2.x(2)) {
            values.put("is_notification", Boolean.TRUE);
        }
        // Targets the internal audio table row whose _data equals the file's absolute path.
        context.getContentResolver().update(MediaStore.Audio.Media.INTERNAL_CONTENT_URI, values, "_data = ?", strArr);
        if (uri != null) {
            RingtoneManager.setActualDefaultRingtoneUri(this$0.getAppContext(), this$0.ringtoneType, uri);
        } else {
            // The authority is the package name plus ".fileprovider". FileProvider throws
            // IllegalArgumentException if no declared provider covers the file.
            Uri it = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            // 65536 is MATCH_DEFAULT_ONLY. Every matching package then gets flag 3 (read and
            // write) so it can open the URI.
            List<ResolveInfo> resInfoList = context.getPackageManager().queryIntentActivities(new Intent("android.settings.SETTINGS"), 65536);
            Intrinsics.checkNotNullExpressionValue(resInfoList, "context.packageManager.q\u2026NLY\n                    )");
            for (ResolveInfo resolveInfo : resInfoList) {
                context.grantUriPermission(resolveInfo.activityInfo.packageName, it, 3);
            }
            RingtoneManager.setActualDefaultRingtoneUri(this$0.getAppContext(), this$0.ringtoneType, it);
        }
        // Posted after either branch. Neither the update count nor the default-ringtone call is
        // checked.
        this$0.message.postValue(context.getString(R.string.setup_success));
    }

    /**
     * The context must be an AudioOptionsActivity. It is used for the content resolver, the
     * FileProvider and the success string.
     */
    public RingtoneScanListener(File file, AudioOptionsActivity context, AudioOptionsViewModel model) {
        this.file = file;
        this.context = context;
        this.model = model;
    }
}
