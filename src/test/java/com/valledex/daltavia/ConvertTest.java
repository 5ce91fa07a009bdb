package com.valledex.daltavia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.RecoverableSecurityException;
import android.app.RemoteAction;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.drawable.Icon;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.Process;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.util.PreferencesStore;

import com.valledex.daltavia.data.model.ItemVideo;
import com.valledex.daltavia.ui.component.contact.ContactActivity;
import com.valledex.daltavia.ui.component.convertaudio.ConvertAudioActivity;
import com.valledex.daltavia.ui.component.home.HomeActivity;
import com.valledex.daltavia.ui.component.selectvideotomp3.SelectVideoActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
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
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import ads.PurchaseManager;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.willy.ratingbar.ScaleRatingBar;

/** Video to MP3: picking videos, converting them with ffmpeg, and the actions on the MP3s. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ConvertTest.Scanner.class, ConvertTest.Retriever.class})
public class ConvertTest {
    static Media media;
    private Application app;

    /** The platform's MediaProvider on top of TestMedia: it moves, deletes and opens the files of its rows. */
    public static class Media extends TestMedia {
        private String path(Uri uri) {
            try (Cursor cursor = query(uri, new String[]{"_data"}, null, null, null)) {
                return cursor.moveToFirst() ? cursor.getString(0) : null;
            }
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            String from = path(uri);
            if (values.containsKey("_data") && from != null) new File(from).renameTo(new File(values.getAsString("_data")));
            return super.update(uri, values, selection, args);
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            String path = path(uri);
            if (path != null) new File(path).delete();
            return super.delete(uri, selection, args);
        }

        /** Set while the app's files count as another app's: writing them then needs the user's consent. */
        boolean notOwned;

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            String path = path(uri);
            if (path == null) throw new FileNotFoundException(uri.toString());
            if (notOwned && mode.contains("w")) {
                PendingIntent consent = PendingIntent.getActivity(getContext(), 0, new Intent("consent"), PendingIntent.FLAG_IMMUTABLE);
                throw new RecoverableSecurityException(new SecurityException(path), "consent",
                        new RemoteAction(Icon.createWithResource(getContext(), R.drawable.cv_ic_home), "Allow", "Allow", consent));
            }
            // Opening for writing checks access; the content stays.
            return ParcelFileDescriptor.open(new File(path), ParcelFileDescriptor.MODE_READ_WRITE);
        }

        @Override
        public String getType(Uri uri) {
            try (Cursor cursor = query(uri, new String[]{"mime_type"}, null, null, null)) {
                return cursor.moveToFirst() ? cursor.getString(0) : null;
            }
        }
    }

    /** The platform's scanner: indexes a file that exists into the audio table, forgets one that doesn't. */
    @Implements(MediaScannerConnection.class)
    public static class Scanner {
        @Implementation
        protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
                MediaScannerConnection.OnScanCompletedListener callback) throws Exception {
            for (String path : paths) {
                Uri uri = null;
                try (Cursor cursor = media.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, new String[]{"_id"},
                        "_data = ?", new String[]{path}, null)) {
                    if (cursor.moveToFirst()) uri = Uri.withAppendedPath(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, cursor.getString(0));
                }
                File file = new File(path);
                if (file.exists() && uri == null) {
                    uri = media.add(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, file, Math.round(TestMedia.duration(file) * 1000));
                } else if (!file.exists() && uri != null) {
                    media.delete(uri, null, null);
                    uri = null;
                }
                if (callback != null) callback.onScanCompleted(path, uri);
            }
        }
    }

    /** The platform's retriever reads a file's duration (key 9) from the file itself. */
    @Implements(MediaMetadataRetriever.class)
    public static class Retriever extends ShadowMediaMetadataRetriever {
        private String path;

        @Implementation
        @Override
        protected void setDataSource(String path) {
            this.path = path;
        }

        @Implementation
        @Override
        protected String extractMetadata(int key) {
            try {
                return key == MediaMetadataRetriever.METADATA_KEY_DURATION && path != null && new File(path).length() > 0
                        ? String.valueOf(Math.round(TestMedia.duration(new File(path)) * 1000)) : null;
            } catch (Exception e) {
                return null;
            }
        }
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        media = Robolectric.setupContentProvider(Media.class, "media");
        // RingtoneManager names the provider with the user: content://0@media/...
        ShadowContentResolver.registerProviderInternal("0@media", media);
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED);
        // A new process reads this run's preferences.
        PreferencesStore.sharedPreferences = app.getSharedPreferences("app_shared_preference", 0);
    }

    private File video(String folder, String name, String picture, String tone) throws Exception {
        File file = TestMedia.ffmpeg(new File(Environment.getExternalStoragePublicDirectory(folder), name),
                "-f", "lavfi", "-i", picture + ":size=160x120:rate=10:duration=2", "-f", "lavfi", "-i", tone + ":duration=2",
                "-shortest");
        media.add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, file, 2000);
        return file;
    }

    private static void idle() {
        // Also lets the 1 s click throttle pass.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static void click(View view) {
        view.performClick();
        idle();
    }

    private static View row(Activity activity, int list, int position) {
        RecyclerView recycler = activity.findViewById(list);
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1080, 1920);
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static ConvertAudioActivity convert(Intent intent) throws InterruptedException {
        ConvertAudioActivity activity = Robolectric.buildActivity(ConvertAudioActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rvAudio);
        await(() -> list.getAdapter().getItemCount() > 0 && activity.findViewById(R.id.viewAlpha).getVisibility() == View.GONE);
        idle();
        return activity;
    }

    /** The row's more button opens the sheet; returns the sheet's dialog. */
    private static Dialog sheet(ConvertAudioActivity activity, int position) {
        click(row(activity, R.id.rvAudio, position).findViewById(R.id.tvMoreConvert));
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment) return ((DialogFragment) fragment).getDialog();
        }
        throw new AssertionError("no sheet");
    }

    /** The intent SelectVideoActivity's Next sends for these videos. */
    private Intent convertIntent(File... videos) {
        ArrayList<ItemVideo> list = new ArrayList<>();
        for (File video : videos) {
            list.add(new ItemVideo(list.size() + 1, video.getName(), video.getAbsolutePath(),
                    "content://media/external/video/media/" + (list.size() + 1), 2000, video.length(), null, false));
        }
        return new Intent(app, ConvertAudioActivity.class).putParcelableArrayListExtra("list_video_convert_extra", list);
    }

    /** Write settings are an app op: not allowed on a new install, allowed once the user says so in settings. */
    private void writeSettings(int mode) {
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(AppOpsManager.OP_WRITE_SETTINGS,
                Process.myUid(), app.getPackageName(), mode);
    }

    private static File music(String name) {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "DaltaVia/" + name);
    }

    @Test
    public void freeUserPicksOneVideoAndConvertsIt() throws Exception {
        video(Environment.DIRECTORY_MOVIES, "sunset.mp4", "testsrc=r=10", "sine=frequency=440");
        video(Environment.DIRECTORY_DCIM, "beach.mp4", "color=c=blue", "sine=frequency=880");
        SelectVideoActivity picker = Robolectric.buildActivity(SelectVideoActivity.class).setup().get();
        RecyclerView grid = picker.findViewById(R.id.rvSelectVideo);
        await(() -> grid.getAdapter().getItemCount() == 2);
        idle();
        assertEquals("00:02", text(row(picker, R.id.rvSelectVideo, 0), R.id.tvDuration));

        click(row(picker, R.id.rvSelectVideo, 0));
        assertEquals("1", text(row(picker, R.id.rvSelectVideo, 0), R.id.tvNumber));
        assertEquals("1 " + picker.getString(R.string.file_selected), text(picker.getWindow().getDecorView(), R.id.tvNumberSelectedTotal));
        // A free user's second pick opens the premium dialog instead.
        click(row(picker, R.id.rvSelectVideo, 1));
        assertEquals("", text(row(picker, R.id.rvSelectVideo, 1), R.id.tvNumber));
        Dialog premium = ShadowDialog.getLatestDialog();
        assertTrue(premium.isShowing());
        click(premium.findViewById(R.id.tvAllow));
        assertEquals("com.valledex.daltavia.ui.component.premium.PremiumActivity",
                shadowOf(picker).getNextStartedActivity().getComponent().getClassName());

        click(picker.findViewById(R.id.tvNext));
        Intent next = shadowOf(picker).getNextStartedActivity();
        assertEquals(ConvertAudioActivity.class.getName(), next.getComponent().getClassName());
        List<ItemVideo> picked = next.getParcelableArrayListExtra("list_video_convert_extra", ItemVideo.class);
        assertEquals(1, picked.size());
        String name = picked.get(0).getTitle().replace(".mp4", "");

        ConvertAudioActivity converted = convert(next);
        File mp3 = music(name + ".mp3");
        assertTrue(mp3.length() > 0);
        assertEquals(2.0, TestMedia.duration(mp3), 0.2);
        View first = row(converted, R.id.rvAudio, 0);
        assertEquals(name + ".mp3", text(first, R.id.tvTitle));
        assertTrue(text(first, R.id.tvSize).startsWith("00:02 | "));
        assertEquals(converted.getString(R.string.count_convert_one, "1"), text(converted.getWindow().getDecorView(), R.id.tvCountItemConvert));

        // The same video again does not overwrite the first MP3.
        ConvertAudioActivity again = convert(next);
        assertEquals(name + "(1).mp3", text(row(again, R.id.rvAudio, 0), R.id.tvTitle));
        assertTrue(music(name + "(1).mp3").length() > 0 && mp3.length() > 0);
    }

    @Test
    public void picksStripAndFolderSheet() throws Exception {
        video(Environment.DIRECTORY_MOVIES, "sunset.mp4", "testsrc=r=10", "sine=frequency=440");
        video(Environment.DIRECTORY_DCIM, "beach.mp4", "color=c=blue", "sine=frequency=880");
        SelectVideoActivity picker = Robolectric.buildActivity(SelectVideoActivity.class).setup().get();
        RecyclerView grid = picker.findViewById(R.id.rvSelectVideo);
        await(() -> grid.getAdapter().getItemCount() == 2);
        idle();
        // A pick shows in the strip; its minus takes it back.
        click(row(picker, R.id.rvSelectVideo, 0));
        await(() -> picker.findViewById(R.id.rvTotal) != null
                && ((RecyclerView) picker.findViewById(R.id.rvTotal)).getAdapter().getItemCount() == 1);
        click(row(picker, R.id.rvTotal, 0).findViewById(R.id.ivMinus));
        assertEquals("0 " + picker.getString(R.string.file_selected), text(picker.getWindow().getDecorView(), R.id.tvNumberSelectedTotal));
        assertEquals("", text(row(picker, R.id.rvSelectVideo, 0), R.id.tvNumber));
        assertNull(picker.findViewById(R.id.rvTotal));

        // The title opens the folders: All first, then one per folder; a folder narrows the grid to its videos.
        click(picker.findViewById(R.id.tvTitle));
        RecyclerView folders = picker.findViewById(R.id.rvFolder);
        await(() -> folders.getAdapter().getItemCount() == 3);
        assertEquals(picker.getString(R.string.all), text(row(picker, R.id.rvFolder, 0), R.id.tvTitle));
        int dcim = text(row(picker, R.id.rvFolder, 1), R.id.tvTitle).equals("DCIM") ? 1 : 2;
        assertEquals("1", text(row(picker, R.id.rvFolder, dcim), R.id.tvSize));
        click(row(picker, R.id.rvFolder, dcim));
        await(() -> grid.getAdapter().getItemCount() == 1);
        assertEquals("DCIM", text(picker.getWindow().getDecorView(), R.id.tvTitle));
        assertNull(picker.findViewById(R.id.rvFolder));
    }

    @Test
    public void withoutPermissionASecondDenialOpensSettings() throws Exception {
        shadowOf(app).denyPermissions(Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED);
        video(Environment.DIRECTORY_MOVIES, "sunset.mp4", "testsrc=r=10", "sine=frequency=440");
        SelectVideoActivity picker = Robolectric.buildActivity(SelectVideoActivity.class).setup().get();
        idle();
        View permission = picker.findViewById(R.id.layoutPermission);
        assertEquals(View.VISIBLE, permission.getVisibility());
        // The first denial is only noted; asked again and denied, the app's settings page opens.
        answer(picker, PackageManager.PERMISSION_DENIED);
        assertNull(shadowOf(picker).getNextStartedActivity());
        click(permission.findViewById(R.id.tvAllowPermission));
        answer(picker, PackageManager.PERMISSION_DENIED);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(picker).getNextStartedActivity().getAction());
        // Allowed, the videos load.
        click(permission.findViewById(R.id.tvAllowPermission));
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED);
        answer(picker, PackageManager.PERMISSION_GRANTED);
        RecyclerView grid = picker.findViewById(R.id.rvSelectVideo);
        await(() -> grid.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, permission.getVisibility());
    }

    /** The system's answer to the app's last permission request, through the permission dialog's result. */
    private static void answer(Activity activity, int result) {
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).getNextStartedActivity();
        String[] names = request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{result}));
        idle();
    }

    @Test
    public void aSubscriberPicksUpToTwentyVideos() throws Exception {
        File clip = video(Environment.DIRECTORY_MOVIES, "clip.mp4", "testsrc=r=10", "sine=frequency=440");
        for (int i = 1; i < 21; i++) media.add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, clip, 2000);
        BillingClient.ownedForTest = List.of(new Purchase("{\"purchaseToken\":\"token\"}", "signature"));
        try {
            // The launcher's subscription check marks the user premium.
            StartTest.launch();
        } finally {
            BillingClient.ownedForTest = null;
            PurchaseManager.Holder.INSTANCE.isPurchased = false;
        }
        SelectVideoActivity picker = Robolectric.buildActivity(SelectVideoActivity.class).setup().get();
        RecyclerView grid = picker.findViewById(R.id.rvSelectVideo);
        await(() -> grid.getAdapter().getItemCount() == 21);
        idle();
        for (int i = 0; i < 21; i++) {
            row(picker, R.id.rvSelectVideo, i).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("20 " + picker.getString(R.string.files_selected), text(picker.getWindow().getDecorView(), R.id.tvNumberSelectedTotal));
        assertEquals("20", text(row(picker, R.id.rvSelectVideo, 19), R.id.tvNumber));
        assertEquals("", text(row(picker, R.id.rvSelectVideo, 20), R.id.tvNumber));
        assertEquals(picker.getString(R.string.only_max_video), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aVideoThatCannotBeConvertedIsCountedAsFailed() throws Exception {
        File good = video(Environment.DIRECTORY_MOVIES, "good.mp4", "testsrc=r=10", "sine=frequency=440");
        File broken = new File(good.getParentFile(), "broken.mp4");
        Files.writeString(broken.toPath(), "not a video");
        ConvertAudioActivity activity = convert(convertIntent(good, broken));
        assertEquals(activity.getString(R.string.count_convert_fail_three, "1", "1"),
                text(activity.getWindow().getDecorView(), R.id.tvCountItemConvert));
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.rvAudio)).getAdapter().getItemCount());
        assertEquals("good.mp3", text(row(activity, R.id.rvAudio, 0), R.id.tvTitle));
    }

    @Test
    public void renamingAnotherAppsFileAsksTheUserFirst() throws Exception {
        File video = video(Environment.DIRECTORY_MOVIES, "party.mp4", "testsrc=r=10", "sine=frequency=660");
        ConvertAudioActivity activity = convert(convertIntent(video));
        media.notOwned = true;
        click(sheet(activity, 0).findViewById(R.id.tvRename));
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.edtRename)).setText("night drive");
        click(rename.findViewById(R.id.tvConfirm));
        assertTrue(music("party.mp3").exists());
        // The user allows it in the system's consent dialog; the rename then goes through.
        media.notOwned = false;
        shadowOf(activity).callOnActivityResult(shadowOf(activity).getLastIntentSenderRequest().requestCode, Activity.RESULT_OK, new Intent());
        idle();
        assertFalse(music("party.mp3").exists());
        assertTrue(music("night drive.mp3").length() > 0);
    }

    @Test
    public void renameDeleteAndSetAsRingtone() throws Exception {
        File video = video(Environment.DIRECTORY_MOVIES, "party.mp4", "testsrc=r=10", "sine=frequency=660");
        ConvertAudioActivity activity = convert(convertIntent(video));
        assertTrue(music("party.mp3").exists());

        // Rename: the name is checked as it is typed and on confirm, and the file on disk takes the new name.
        click(sheet(activity, 0).findViewById(R.id.tvRename));
        Dialog rename = ShadowDialog.getLatestDialog();
        EditText field = rename.findViewById(R.id.edtRename);
        field.setText("a name that is much longer than forty characters");
        assertEquals(40, field.getText().length());
        // A name taken in the folder is refused; the dialog stays.
        field.setText("party");
        click(rename.findViewById(R.id.tvConfirm));
        assertEquals(activity.getString(R.string.file_exist), text(rename.getWindow().getDecorView(), R.id.tvError));
        assertTrue(rename.isShowing() && music("party.mp3").length() > 0);
        field.setText("night drive");
        click(rename.findViewById(R.id.tvConfirm));
        idle();
        assertFalse(music("party.mp3").exists());
        assertTrue(music("night drive.mp3").length() > 0);
        assertEquals("night drive.mp3", text(row(activity, R.id.rvAudio, 0), R.id.tvTitle));

        // Set as ringtone: first the app asks for write settings, then the MP3 becomes the default ringtone.
        writeSettings(AppOpsManager.MODE_ERRORED);
        click(sheet(activity, 0).findViewById(R.id.tvSetRingtone));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvAllow));
        // The app's write-settings page, with the guide over it.
        List<String> started = new ArrayList<>();
        for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; ) {
            started.add(intent.getComponent() != null ? intent.getComponent().getShortClassName() : intent.getAction() + " " + intent.getData());
        }
        assertTrue(started.toString(), started.contains(Settings.ACTION_MANAGE_WRITE_SETTINGS + " package:" + app.getPackageName())
                && started.contains(".ui.component.guidedrawapp.GuidePermissionActivity"));
        writeSettings(AppOpsManager.MODE_ALLOWED);
        click(sheet(activity, 0).findViewById(R.id.tvSetRingtone));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm));
        Uri uri = RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE);
        assertNotNull(uri);
        try (Cursor cursor = media.query(uri, new String[]{"_data", "is_ringtone"}, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals(music("night drive.mp3").getAbsolutePath(), cursor.getString(0));
            assertEquals(1, cursor.getInt(1));
        }

        // The same MP3 as the alarm sound.
        click(sheet(activity, 0).findViewById(R.id.tvSetRingtone));
        Dialog setAs = ShadowDialog.getLatestDialog();
        ((RadioButton) setAs.findViewById(R.id.rbAlarm)).setChecked(true);
        click(setAs.findViewById(R.id.tvConfirm));
        assertEquals(uri, RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_ALARM));

        // Set as contact: the MP3 goes to each contact tapped.
        TestContacts contacts = TestContacts.register();
        long bob = contacts.add("Bob", "5550002"), anna = contacts.add("anna", "5550001");
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        click(sheet(activity, 0).findViewById(R.id.tvSetRingtone));
        setAs = ShadowDialog.getLatestDialog();
        ((RadioButton) setAs.findViewById(R.id.rbContact)).setChecked(true);
        click(setAs.findViewById(R.id.tvConfirm));
        ContactActivity contact = Robolectric.buildActivity(ContactActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        RecyclerView people = contact.binding.rvContact;
        await(() -> people.getChildCount() == 4);
        click(people.getChildAt(3));
        click(people.getChildAt(1));
        assertNotNull(contacts.ringtone(bob));
        assertEquals(contacts.ringtone(bob), contacts.ringtone(anna));

        // Delete removes the file and its row.
        click(sheet(activity, 0).findViewById(R.id.tvDelete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm));
        idle();
        assertFalse(music("night drive.mp3").exists());
        await(() -> ((RecyclerView) activity.findViewById(R.id.rvAudio)).getAdapter().getItemCount() == 0);

        // Home: the first tap asks for a rating, once (five stars open the store page); the next one goes home.
        click(activity.findViewById(R.id.ivHome));
        Dialog rate = ShadowDialog.getLatestDialog();
        ((ScaleRatingBar) rate.findViewById(R.id.ratingbar)).setRating(5f);
        click(rate.findViewById(R.id.tvRateNow));
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().startsWith("https://play.google.com/store/apps/"));
        click(activity.findViewById(R.id.ivHome));
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
