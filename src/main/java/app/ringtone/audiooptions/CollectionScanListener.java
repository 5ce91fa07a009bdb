/*
 * Completion callback for the media scan of a downloaded collection's audio file. It marks the
 * collection as downloaded, flags the file's row in the internal audio MediaStore table according
 * to the view model's ringtoneType, and sets the file as the system default for that type. It uses
 * the scanned URI when the scan returns one, and otherwise builds a FileProvider URI and grants it
 * to settings handlers. The UI learns of the result through the model's downloaded and message
 * LiveData. These are posted, so this may run off the main thread.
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
import com.valledex.daltavia.data.model.CollectionDetail;

import java.io.File;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CollectionScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public final CollectionDetail collection;
    public final AudioOptionsViewModel model;
    public final File file;
    public final Context context;

    @Override
    public final void onScanCompleted(String str, Uri uri) {
        this.collection.setDownload(true);
        this.model.downloaded.postValue(Boolean.TRUE);
        String[] strArr = {this.file.getAbsolutePath()};
        ContentValues values = new ContentValues();
        // At most one flag is set. A ringtoneType matching none of o_2.x(1), o_2.x(3) or o_2.x(2)
        // leaves values empty.
        if (this.model.ringtoneType == o_2.x(1)) {
            values.put("is_ringtone", Boolean.TRUE);
        } else if (this.model.ringtoneType == o_2.x(3)) {
            values.put("is_alarm", Boolean.TRUE);
        } else if (this.model.ringtoneType == o_2.x(2)) {
            values.put("is_notification", Boolean.TRUE);
        }
        // Selects the row whose _data column equals the file's absolute path.
        this.context.getContentResolver().update(MediaStore.Audio.Media.INTERNAL_CONTENT_URI, values, "_data = ?", strArr);
        if (uri != null) {
            RingtoneManager.setActualDefaultRingtoneUri(this.model.getAppContext(), this.model.ringtoneType, uri);
        } else {
            // The authority is the package name followed by ".fileprovider". FileProvider throws
            // IllegalArgumentException if no provider with that authority covers the file.
            Uri it = FileProvider.getUriForFile(this.context, this.context.getPackageName() + ".fileprovider", this.file);
            // 65536 is MATCH_DEFAULT_ONLY. Each matching activity's package then gets flag 3 (read
            // plus write) on the URI, so a settings app can open the file.
            List<ResolveInfo> resInfoList = this.context.getPackageManager().queryIntentActivities(new Intent("android.settings.SETTINGS"), 65536);
            Intrinsics.checkNotNullExpressionValue(resInfoList, "context.packageManager.q\u2026                        )");
            for (ResolveInfo resolveInfo : resInfoList) {
                this.context.grantUriPermission(resolveInfo.activityInfo.packageName, it, 3);
            }
            RingtoneManager.setActualDefaultRingtoneUri(this.model.getAppContext(), this.model.ringtoneType, it);
        }
        // Posted after either branch. No result from update or setActualDefaultRingtoneUri is
        // checked first.
        this.model.message.postValue(this.context.getString(R.string.setup_success));
    }

    public CollectionScanListener(CollectionDetail collectionDetail, AudioOptionsViewModel audioOptionsViewModel, File file, Context context) {
        this.collection = collectionDetail;
        this.model = audioOptionsViewModel;
        this.file = file;
        this.context = context;
    }
}
