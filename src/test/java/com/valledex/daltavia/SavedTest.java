package com.valledex.daltavia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valledex.daltavia.data.model.ItemSavedTrim;
import com.valledex.daltavia.ui.component.saved.SavedActivity;

import java.io.File;
import java.io.Serializable;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

/** The saved result of a trim: rename and set as ringtone. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {SavedTest.ScannerHost.class, SavedTest.RetrieverHost.class})
public class SavedTest {
    static Media media;

    /** The host's media provider, whose files table holds the audio rows as the platform's does (media type 2). */
    public static class Media extends TestMedia {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            if (!uri.getPathSegments().contains("file")) return super.query(uri, projection, selection, args, sortOrder);
            String[] columns = projection.clone();
            for (int i = 0; i < columns.length; i++) if (columns[i].equals("media_type")) columns[i] = "2 AS media_type";
            String audio = selection == null ? null : selection.replace("media_type=2", "1");
            return super.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, columns, audio, args, sortOrder);
        }
    }

    /** The platform's scanner: a file gets its media row (added once) and the callback its uri. */
    @Implements(MediaScannerConnection.class)
    public static class ScannerHost {
        @Implementation
        protected static void scanFile(Context context, String[] paths, String[] types,
                MediaScannerConnection.OnScanCompletedListener callback) {
            ContentResolver resolver = context.getContentResolver();
            for (String path : paths) {
                Uri uri = null;
                try (Cursor row = resolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, new String[]{"_id"},
                        "_data = ?", new String[]{path}, null)) {
                    if (row.moveToNext()) uri = Uri.withAppendedPath(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, row.getString(0));
                }
                if (uri == null && new File(path).exists()) {
                    ContentValues values = new ContentValues();
                    values.put("_data", path);
                    values.put("_display_name", new File(path).getName());
                    uri = resolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
                }
                if (callback != null) callback.onScanCompleted(path, uri);
            }
        }
    }

    /** The platform's metadata reader: the duration of the file, as ffprobe reads it. */
    @Implements(MediaMetadataRetriever.class)
    public static class RetrieverHost {
        private String path;

        @Implementation
        protected void setDataSource(String path) {
            this.path = path;
        }

        @Implementation
        protected String extractMetadata(int key) throws Exception {
            return key == MediaMetadataRetriever.METADATA_KEY_DURATION
                    ? String.valueOf(Math.round(TestMedia.duration(new File(path)) * 1000)) : null;
        }

        @Implementation
        protected void release() {
        }
    }

    private static Application app;

    @Before
    public void application() {
        app = RuntimeEnvironment.getApplication();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(done.getAsBoolean());
    }

    private static void click(View view) {
        // Taps within a second of the last one are ignored by the app's click listeners.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The saved screen as the trim screen opens it: the first second of a 3 s sine, saved to Music/DaltaVia. */
    private static SavedActivity savedTrim(File saved) throws Exception {
        media = Robolectric.setupContentProvider(Media.class, "media");
        File music = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC);
        File source = TestMedia.ffmpeg(new File(music, "source.mp3"), "-f", "lavfi", "-i", "sine=duration=3");
        ItemSavedTrim trim = new ItemSavedTrim(source.getPath(), saved.getPath(), 0, 2, 0L, 1000L, 1f, 0f, 0f, 3000L, 1f);
        Intent intent = new Intent(app, SavedActivity.class).putExtra("audio_trim_extra", (Serializable) trim);
        SavedActivity activity = Robolectric.buildActivity(SavedActivity.class, intent).setup().get();
        TextView title = activity.findViewById(R.id.tvNameSound);
        await(() -> saved.getName().equals(title.getText().toString()));
        assertEquals(1.0, TestMedia.duration(saved), 0.1);
        return activity;
    }

    private static File daltaVia(String name) {
        return new File(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "DaltaVia"), name);
    }

    @Test
    public void renameRenamesTheSavedFile() throws Exception {
        File saved = daltaVia("cut.mp3");
        SavedActivity activity = savedTrim(saved);
        click(activity.findViewById(R.id.tvRename));
        View dialog = ShadowDialog.getLatestDialog().findViewById(R.id.edtRename).getRootView();
        EditText name = dialog.findViewById(R.id.edtRename);
        assertEquals("cut", name.getText().toString());
        name.setText("renamed");
        click(dialog.findViewById(R.id.tvConfirm));

        File renamed = daltaVia("renamed.mp3");
        assertFalse(saved.exists());
        assertTrue(renamed.exists());
        try (Cursor row = media.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, new String[]{"_display_name"},
                "_data = ?", new String[]{renamed.getPath()}, null)) {
            assertTrue(row.moveToNext());
            assertEquals("renamed.mp3", row.getString(0));
        }
    }

    @Test
    public void aNameTypedWithSpacesAroundItRenamesTheSavedItemToo() throws Exception {
        SavedActivity activity = savedTrim(daltaVia("cut.mp3"));
        click(activity.findViewById(R.id.tvRename));
        View dialog = ShadowDialog.getLatestDialog().findViewById(R.id.edtRename).getRootView();
        ((EditText) dialog.findViewById(R.id.edtRename)).setText(" again ");
        click(dialog.findViewById(R.id.tvConfirm));
        com.valledex.daltavia.data.model.Item item = new androidx.lifecycle.ViewModelProvider(activity).get(app.saved.progress.ItemSaveModel.class).currentItem();
        assertEquals("again", item.getTitle());
        assertEquals(daltaVia("again.mp3").getPath(), item.getUrl());
    }

    @Test
    public void setAsRingtoneOnceWriteSettingsIsAllowed() throws Exception {
        AppOpsManager ops = app.getSystemService(AppOpsManager.class);
        shadowOf(ops).setMode(AppOpsManager.OP_WRITE_SETTINGS, android.os.Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        SavedActivity activity = savedTrim(daltaVia("tone.mp3"));
        click(activity.findViewById(R.id.tvSetRingtone));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm));
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        assertEquals(null, RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE));

        shadowOf(ops).setMode(AppOpsManager.OP_WRITE_SETTINGS, android.os.Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        click(activity.findViewById(R.id.tvSetRingtone));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm));
        Uri tone = RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE);
        try (Cursor row = media.query(tone, new String[]{"_display_name"}, null, null, null)) {
            assertTrue(row.moveToNext());
            assertEquals("tone.mp3", row.getString(0));
        }
        // The call screen is for subscribers: an unpaid user is offered the upgrade.
        click(activity.findViewById(R.id.ivSetCall));
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.ivGgUpgrade) != null);
    }
}
