package com.valledex.daltavia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.role.RoleManager;
import android.content.Context;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.valledex.daltavia.data.local.AppDatabase;
import com.valledex.daltavia.ui.component.contact.ContactActivity;
import com.valledex.daltavia.ui.component.editing.EditingActivity;
import com.valledex.daltavia.ui.component.home.HomeActivity;
import com.valledex.daltavia.ui.component.saved.SavedActivity;
import com.valledex.daltavia.ui.component.selectaudiotrim.SelectAudioActivity;
import com.valledex.daltavia.ui.component.selectphoto.SelectPhotoActivity;
import com.valledex.daltavia.ui.component.setcallscreen.CallScreenActivity;
import com.valledex.daltavia.ui.component.trim.TrimActivity;

import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import ads.PurchaseManager;
import app.saved.progress.ItemSaveModel;
import app.util.PreferencesStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowRoleManager;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadows.util.DataSource;

/** The MP3 cutter: pick a tone, cut it in TrimActivity, save it; SavedActivity runs the trim with ffmpeg. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {TestMedia.Scanner.class, TestMedia.Retriever.class})
public class TrimTest {
    static TestMedia media;
    private Application app;
    private File tone;
    /** The saved screen that the last save opened. */
    private SavedActivity saved;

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
        return trim(shadowOf(select).getNextStartedActivity());
    }

    /** The cutter on the intent its caller sends, once the audio is loaded. */
    private static TrimActivity trim(Intent intent) throws Exception {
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
        saved = Robolectric.buildActivity(SavedActivity.class, intent).setup().get();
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
    public void editOpensTheSavedCutInTheCutter() throws Exception {
        TrimActivity trim = openTone(cutterTile());
        pick(trim.getBinding().tvRightAmount, 3);
        File cut = save(trim, "cut");
        // The platform's player reads the saved file's length.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse(saved.getViewModel().item.getUri())),
                new ShadowMediaPlayer.MediaInfo((int) Math.round(TestMedia.duration(cut) * 1000), 0));
        tap(saved.findViewById(R.id.ivBgFile));
        EditingActivity editing = Robolectric.buildActivity(EditingActivity.class, shadowOf(saved).getNextStartedActivity()).setup().get();
        assertTrue(editing.isFinishing());
        TrimActivity again = trim(shadowOf(editing).getNextStartedActivity());
        assertEquals("00:03.0", again.getBinding().tvDuration.getText().toString());
        pick(again.getBinding().tvRightAmount, 1);
        assertEquals(1.0, TestMedia.duration(save(again, "cut again")), 0.1);
    }

    /** The saved screen's call icon: the dialog's option and OK; returns the screen it starts. */
    private Intent callDialog(int option) {
        tap(saved.findViewById(R.id.ivSetCall));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((RadioButton) find(dialog, option)).setChecked(true);
        tap(find(dialog, R.id.tvConfirm));
        return shadowOf(saved).getNextStartedActivity();
    }

    /** The photo picker on its caller's intent: its one photo, and apply on the call screen that opens. */
    private static void applyPhoto(Intent pick) throws Exception {
        SelectPhotoActivity picker = Robolectric.buildActivity(SelectPhotoActivity.class, pick).setup().get();
        RecyclerView photos = picker.findViewById(R.id.rvPhoto);
        waitUntil(() -> photos.getChildCount() == 1);
        tap(photos.getChildAt(0));
        CallScreenActivity call = Robolectric.buildActivity(CallScreenActivity.class, shadowOf(picker).getNextStartedActivity()).setup().get();
        tap(call.findViewById(R.id.tvApply));
        assertTrue(call.isFinishing());
    }

    @Test
    public void aSubscriberSetsTheCutForTheCallScreenAndAContact() throws Exception {
        long bob = TestContacts.register().add("Bob", "5550002");
        File red = TestMedia.ffmpeg(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "red.png"), "-f", "lavfi", "-i", "color=c=red:s=32x32", "-frames:v", "1");
        Uri photo = media.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, red, 0);
        // Every grant the call screen asks for.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_CONTACTS,
                Manifest.permission.WRITE_CONTACTS, Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE,
                Manifest.permission.ANSWER_PHONE_CALLS);
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OP_WRITE_SETTINGS,
                android.os.Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        ((ShadowRoleManager) Shadow.extract(app.getSystemService(RoleManager.class))).addHeldRole(RoleManager.ROLE_CALL_SCREENING);
        BillingClient.ownedForTest = List.of(new Purchase("{\"purchaseToken\":\"token\"}", "signature"));
        Intent tile;
        try {
            tile = cutterTile();
        } finally {
            BillingClient.ownedForTest = null;
            PurchaseManager.Holder.INSTANCE.isPurchased = false;
        }
        save(openTone(tile), "call");

        // Default call screen: the photo picker, then the call screen stores the photo for every call.
        applyPhoto(callDialog(R.id.rbDefaultScreen));
        assertEquals(photo.toString(), PreferencesStore.sharedPreferences.getString("key_screen_call_default", ""));

        // For a contact: the contacts in pick mode, Bob, his photo; a call from his number shows his name.
        ContactActivity contacts = Robolectric.buildActivity(ContactActivity.class, callDialog(R.id.rbContactScreen)).setup().get();
        waitUntil(() -> contacts.binding.rvContact.getChildCount() == 2);
        tap(contacts.binding.rvContact.getChildAt(1));
        applyPhoto(shadowOf(contacts).getNextStartedActivity());
        waitUntil(() -> java.util.concurrent.CompletableFuture.supplyAsync(() ->
                AppDatabase.provider.getDatabase(app).contactRingtoneDao().getById(String.valueOf(bob))).join() != null);
        ShadowWindowManagerImpl windows = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        int before = windows.getViews().size();
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING)
                .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, "5550002"));
        waitUntil(() -> windows.getViews().size() == before + 1);
        assertEquals("Bob", ((TextView) windows.getViews().get(before).findViewById(R.id.titleText)).getText().toString());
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
