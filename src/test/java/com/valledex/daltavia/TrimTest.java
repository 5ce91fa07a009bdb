package com.valledex.daltavia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.valledex.daltavia.ui.component.home.HomeActivity;
import com.valledex.daltavia.ui.component.saved.SavedActivity;
import com.valledex.daltavia.ui.component.selectaudiotrim.SelectAudioActivity;
import com.valledex.daltavia.ui.component.trim.TrimActivity;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.saved.progress.ItemSaveModel;
import app.util.PreferencesStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The MP3 cutter: pick a tone, cut it in TrimActivity, save it; SavedActivity runs the trim with ffmpeg. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {TestMedia.Scanner.class, TestMedia.Retriever.class})
public class TrimTest {
    static TestMedia media;
    private Application app;
    private File tone;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // A fresh process: the preference store holds this test's preferences, not an earlier test's.
        PreferencesStore.sharedPreferences = app.getSharedPreferences("app_shared_preference", 0);
        media = TestMedia.register();
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_AUDIO");
        tone = TestMedia.ffmpeg(new File(app.getCacheDir(), "Download/tone.mp3"), "-f", "lavfi", "-i", "sine=frequency=440:duration=4");
        Uri uri = media.add(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, tone, 4000);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, uri), new ShadowMediaPlayer.MediaInfo(4000, 0));
    }

    static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }

    /** A user's tap: a second after the last (the screens throttle repeated taps within one). */
    static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    static <T extends View> T find(Dialog dialog, int id) {
        return dialog.findViewById(id);
    }

    private HomeActivity home() {
        app.getSharedPreferences("app_shared_preference", 0).edit().putBoolean("first_change_language", true)
                .putBoolean("show_intro", true).putBoolean("show_welcome", true).apply();
        return Robolectric.buildActivity(HomeActivity.class, StartTest.launch()).setup().get();
    }

    /** The home tab's MP3-cutter tile, from the app's start, sends the picker's intent. */
    private Intent cutterTile() {
        HomeActivity home = home();
        tap(home.findViewById(R.id.ivTrim));
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(SelectAudioActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** From the cutter tile's intent: the list shows the tone, and a tap opens it in TrimActivity. */
    private TrimActivity openTone(Intent tile) throws Exception {
        SelectAudioActivity select = Robolectric.buildActivity(SelectAudioActivity.class, tile).setup().get();
        RecyclerView list = select.findViewById(R.id.rvSelectAudio);
        waitUntil(() -> list.getChildCount() == 1);
        assertEquals("tone.mp3", ((TextView) list.getChildAt(0).findViewById(R.id.tvTitle)).getText().toString());
        tap(list.getChildAt(0));
        Intent intent = shadowOf(select).getNextStartedActivity();
        TrimActivity trim = Robolectric.buildActivity(TrimActivity.class, intent).setup().get();
        waitUntil(() -> trim.getBinding().svTrimView.isInitialized && trim.getViewModel().audioData.getValue() != null);
        // The waveform: the tone's amplitudes, decoded by the Amplituda stand-in.
        assertTrue(((int[]) trim.getViewModel().audioData.getValue()).length > 0);
        return trim;
    }

    /** Sets one slider through its timestamp picker (seconds wheel) and Done. */
    private static void pick(TextView amount, int seconds) {
        tap(amount);
        Dialog picker = ShadowDialog.getLatestDialog();
        NumberPicker secondWheel = find(picker, R.id.secondPicker);
        secondWheel.setValue(seconds);
        tap(find(picker, R.id.ivDone));
    }

    /** Opens the save dialog (ivSave) and types the name. */
    private static Dialog saveDialog(TrimActivity trim, String name) {
        tap(trim.getBinding().ivSave);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText edtRename = find(dialog, R.id.edtRename);
        edtRename.setText(name);
        return dialog;
    }

    /** Saves, runs SavedActivity on the intent TrimActivity sends, and returns the output. */
    private File save(TrimActivity trim, String name) throws Exception {
        Dialog dialog = saveDialog(trim, name);
        tap(find(dialog, R.id.tvSave));
        Intent intent = shadowOf(trim).getNextStartedActivity();
        assertEquals(SavedActivity.class.getName(), intent.getComponent().getClassName());
        assertNotNull(intent.getSerializableExtra("audio_trim_extra"));
        SavedActivity saved = Robolectric.buildActivity(SavedActivity.class, intent).setup().get();
        ItemSaveModel model = new ViewModelProvider(saved).get(ItemSaveModel.class);
        waitUntil(() -> model.item != null);
        assertEquals(name + ".mp3", ((TextView) saved.findViewById(R.id.tvNameSound)).getText().toString());
        File out = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "DaltaVia/" + name + ".mp3");
        assertEquals(out.getAbsolutePath(), model.item.getUrl());
        return out;
    }

    @Test
    public void cutKeepsTheSelection() throws Exception {
        TrimActivity trim = openTone(cutterTile());
        assertEquals("00:04.0", trim.getBinding().tvDuration.getText().toString());
        pick(trim.getBinding().tvLeftAmount, 1);
        pick(trim.getBinding().tvRightAmount, 3);
        assertEquals("00:02.0", trim.getBinding().tvDuration.getText().toString());
        File out = save(trim, "cut");
        assertEquals(2.0, TestMedia.duration(out), 0.1);
    }

    @Test
    public void cutMiddleWithFadeAndSpeed() throws Exception {
        TrimActivity trim = openTone(new Intent(app, SelectAudioActivity.class));
        pick(trim.getBinding().tvLeftAmount, 1);
        pick(trim.getBinding().tvRightAmount, 3);
        tap(trim.getBinding().tvTrimMiddle);
        // In this mode the kept length is the two outer parts, also while a slider moves.
        pick(trim.getBinding().tvLeftAmount, 2);
        assertEquals("00:03.0", trim.getBinding().tvDuration.getText().toString());
        // Speed panel: the 1.5x preset, Done.
        tap(trim.getBinding().flSpeed);
        tap(trim.findViewById(R.id.tvOneAndHalfSpeed));
        tap(trim.findViewById(R.id.ivDone));
        assertEquals("1.5", trim.getBinding().tvSpeed.getText().toString());
        // Fade panel: a drag to 2 s is held at the free 0.5 s; Done.
        tap(trim.getBinding().tvFade);
        com.valledex.daltavia.ui.component.trim.customview.CustomSeekBarFade fadeIn = trim.findViewById(R.id.seekBarFadeIn);
        fadeIn.seekBarListener.onVolumeChanged(2.0f);
        tap(trim.findViewById(R.id.ivDone));
        assertEquals(0.5f, trim.getViewModel().fadeInSeconds, 0.001f);
        File out = save(trim, "middle");
        // 4 s less the 1 s removed (2-3 s), played at 1.5x.
        assertEquals(3.0 / 1.5, TestMedia.duration(out), 0.1);
    }

    @Test
    public void premiumCapsAndNameChecks() throws Exception {
        TrimActivity trim = openTone(new Intent(app, SelectAudioActivity.class));
        // Volume panel: above 2.0 needs premium; the value is held at 2.0 and the premium prompt shows.
        tap(trim.getBinding().tvVolume);
        com.valledex.daltavia.ui.component.trim.volume.CustomSeekBar2 volume = trim.findViewById(R.id.customSeekBar);
        volume.onSeekbarChangeListener.onVolumeChanged(3.0f);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2.0f, trim.getViewModel().volume, 0.001f);
        assertTrue(trim.effectDialog.isShowing());
        trim.effectDialog.dismiss();
        tap(trim.findViewById(R.id.ivDone));
        assertEquals(2.0f, trim.getViewModel().baseVolume, 0.001f);
        Dialog dialog = saveDialog(trim, " ");
        tap(find(dialog, R.id.tvSave));
        TextView tvError = find(dialog, R.id.tvError);
        assertEquals(View.VISIBLE, tvError.getVisibility());
        assertEquals(app.getString(R.string.please_enter_name), tvError.getText().toString());
        assertEquals(null, shadowOf(trim).getNextStartedActivity());
        // High quality needs premium: the premium screen opens and Good stays chosen.
        find(dialog, R.id.rbHigh).performClick();
        assertEquals(R.id.rbGood, ((android.widget.RadioGroup) find(dialog, R.id.rgSet)).getCheckedRadioButtonId());
        assertEquals("com.valledex.daltavia.ui.component.premium.PremiumActivity",
                shadowOf(trim).getNextStartedActivity().getComponent().getClassName());
    }

}
