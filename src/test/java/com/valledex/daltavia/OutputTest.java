package com.valledex.daltavia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.AppOpsManager;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.valledex.daltavia.data.model.Item;
import com.valledex.daltavia.ui.component.crop.CropActivity;
import com.valledex.daltavia.ui.component.guidedrawapp.GuidePermissionActivity;
import com.valledex.daltavia.ui.component.output.OutputActivity;
import com.valledex.daltavia.ui.component.playmusic.PlayMusicActivity;
import com.valledex.daltavia.ui.component.selectphoto.SelectPhotoActivity;

import java.io.File;
import java.io.Serializable;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import ringtone.convertaudio.bottomsheet.BottomFragmentAudioConvert;

/** The outputs screen (Music/DaltaVia from the media store) and the change of a saved file's cover. */
@RunWith(RobolectricTestRunner.class)
public class OutputTest {
    /**
     * The host's media provider, which also answers a delete request as the platform does: a pending intent for the
     * system's confirmation, whose approval deletes the listed items.
     */
    public static class Media extends TestMedia {
        final List<Uri> requested = new ArrayList<>();

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            ClipData clip = extras.getParcelable("clip_data");
            for (int i = 0; i < clip.getItemCount(); i++) requested.add(clip.getItemAt(i).getUri());
            Bundle result = new Bundle();
            result.putParcelable("result", PendingIntent.getActivity(getContext(), 0, new Intent(method),
                    PendingIntent.FLAG_IMMUTABLE));
            return result;
        }

        /** A changed _data moves the item's file, as the platform's provider renames an app's own file. */
        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            if (values.containsKey("_data")) {
                try (Cursor cursor = query(uri, new String[]{"_data"}, selection, args, null)) {
                    while (cursor.moveToNext()) new File(cursor.getString(0)).renameTo(new File(values.getAsString("_data")));
                }
            }
            return super.update(uri, values, selection, args);
        }

        /** The user approves the request: each item's file and row go. */
        void approve() {
            for (Uri uri : requested) {
                try (Cursor cursor = query(uri, new String[]{"_data"}, null, null, null)) {
                    while (cursor.moveToNext()) new File(cursor.getString(0)).delete();
                }
                delete(uri, null, null);
            }
        }
    }

    private static final Application app = RuntimeEnvironment.getApplication();

    private static File music(String name) {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), name);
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

    @Test
    public void listsTheSavedFilesAndDeletesTheSelection() throws Exception {
        Media media = Robolectric.setupContentProvider(Media.class, "media");
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        File first = TestMedia.ffmpeg(music("DaltaVia/first.mp3"), "-f", "lavfi", "-i", "sine=duration=2");
        File second = TestMedia.ffmpeg(music("DaltaVia/second.mp3"), "-f", "lavfi", "-i", "sine=duration=1");
        File elsewhere = TestMedia.ffmpeg(music("elsewhere.mp3"), "-f", "lavfi", "-i", "sine=duration=1");
        for (File file : new File[]{first, second, elsewhere}) {
            media.add(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, file, 2000);
        }

        OutputActivity activity = Robolectric.buildActivity(OutputActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rvAudio);
        await(() -> list.getChildCount() == 2);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.tvTitle)).getText().toString());
        }
        assertTrue(titles.containsAll(List.of("first.mp3", "second.mp3")));
        // A tap plays that file.
        click(list.getChildAt(0));
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayMusicActivity.class.getName(), play.getComponent().getClassName());
        ArrayList<Item> played = play.getParcelableArrayListExtra("list_audio_play_extra", Item.class);
        assertEquals(titles.get(0), played.get(0).getTitle());

        click(activity.findViewById(R.id.ivSelectMode));
        // A tap in select mode redraws the row's selection in place (same row, not removed and re-inserted).
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        click(row.itemView);
        await(() -> row.itemView.findViewById(R.id.ivSelect).isSelected());
        assertTrue(row == list.findViewHolderForAdapterPosition(0));
        click(activity.findViewById(R.id.ivSelectAll));
        click(activity.findViewById(R.id.ivDelete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm));
        ShadowActivity.IntentSenderRequest request = shadowOf(activity).getLastIntentSenderRequest();
        assertEquals(2, media.requested.size());
        media.approve();
        shadowOf(activity).callOnActivityResult(request.requestCode, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(first.exists());
        assertFalse(second.exists());
        assertTrue(elsewhere.exists());
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvNoData).getVisibility());
    }

    /** The outputs screen with one saved file, and that row's "more" sheet open. */
    private static OutputActivity sheetOf(Media media, File file) throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        media.add(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, TestMedia.ffmpeg(file, "-f", "lavfi", "-i", "sine=duration=1"), 1000);
        OutputActivity activity = Robolectric.buildActivity(OutputActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rvAudio);
        await(() -> list.getChildCount() == 1);
        click(list.getChildAt(0).findViewById(R.id.ivMoreConvert));
        return activity;
    }

    private static void sheetAction(OutputActivity activity, int id) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BottomFragmentAudioConvert) click(fragment.requireView().findViewById(id));
        }
    }

    @Test
    public void setAsRingtoneWaitsForWriteSettings() throws Exception {
        Media media = Robolectric.setupContentProvider(Media.class, "media");
        AppOpsManager ops = app.getSystemService(AppOpsManager.class);
        shadowOf(ops).setMode(AppOpsManager.OP_WRITE_SETTINGS, android.os.Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        OutputActivity activity = sheetOf(media, music("DaltaVia/tone.mp3"));
        sheetAction(activity, R.id.tvSetRingtone);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm));
        // Not allowed yet: the app asks for the write-settings grant and shows its guide.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvAllow));
        Intent guide = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(GuidePermissionActivity.class.getName(), guide.getComponent().getClassName());
        Intent settings = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("android.settings.action.MANAGE_WRITE_SETTINGS", settings.getAction());
        assertEquals(null, RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE));

        shadowOf(ops).setMode(AppOpsManager.OP_WRITE_SETTINGS, android.os.Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        shadowOf(activity).receiveResult(settings, Activity.RESULT_CANCELED, null);
        Uri tone = RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE);
        try (Cursor row = media.query(tone, new String[]{"_display_name", "is_ringtone"}, null, null, null)) {
            assertTrue(row.moveToNext());
            assertEquals("tone.mp3", row.getString(0));
            assertEquals(1, row.getInt(1));
        }
    }

    @Test
    public void renameMovesTheFileAndChecksTheName() throws Exception {
        Media media = Robolectric.setupContentProvider(Media.class, "media");
        File file = music("DaltaVia/old.mp3");
        OutputActivity activity = sheetOf(media, file);
        sheetAction(activity, R.id.tvRename);
        View dialog = ShadowDialog.getLatestDialog().findViewById(R.id.edtRename).getRootView();
        EditText name = dialog.findViewById(R.id.edtRename);
        assertEquals("old", name.getText().toString());
        name.setText("a/b");
        click(dialog.findViewById(R.id.tvConfirm));
        assertEquals(activity.getString(R.string.file_invalid), ((TextView) dialog.findViewById(R.id.tvError)).getText().toString());
        name.setText("new");
        click(dialog.findViewById(R.id.tvConfirm));
        assertFalse(file.exists());
        assertTrue(music("DaltaVia/new.mp3").exists());
    }

    @Test
    public void changeCoverEmbedsTheCroppedPhoto() throws Exception {
        TestMedia media = TestMedia.register();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        File song = TestMedia.ffmpeg(music("DaltaVia/song.mp3"), "-f", "lavfi", "-i", "sine=duration=2");
        Uri songUri = media.add(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, song, 2000);
        File photo = TestMedia.ffmpeg(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "red.png"), "-f", "lavfi", "-i", "color=c=red:s=64x64", "-frames:v", "1");
        media.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, photo, 0);

        // As the outputs screen's "change cover" starts it.
        Intent pick = new Intent(app, SelectPhotoActivity.class).putExtra("key_crop", true).putExtra("audio_extra",
                (Serializable) new Item(0L, song.getName(), song.getPath(), songUri.toString(), 2000L, song.length()));
        SelectPhotoActivity picker = Robolectric.buildActivity(SelectPhotoActivity.class, pick).setup().get();
        RecyclerView photos = picker.findViewById(R.id.rvPhoto);
        await(() -> photos.getChildCount() == 1);
        click(photos.getChildAt(0));
        Intent crop = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(CropActivity.class.getName(), crop.getComponent().getClassName());

        CropActivity cropper = Robolectric.buildActivity(CropActivity.class, crop).setup().get();
        click(cropper.findViewById(R.id.tvSave));
        await(cropper::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        shadowOf(picker).receiveResult(crop, Activity.RESULT_OK, null);
        assertTrue(picker.isFinishing());

        // The file is written again: the audio kept, and the picture attached as its cover.
        Process probe = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries",
                "stream=codec_type:stream_disposition=attached_pic", "-of", "csv=p=0", song.getPath()).start();
        String streams = new String(probe.getInputStream().readAllBytes());
        probe.waitFor();
        assertTrue(streams, streams.contains("audio"));
        assertTrue(streams, streams.contains("video,1"));
        assertEquals(2.0, TestMedia.duration(song), 0.2);
    }
}
