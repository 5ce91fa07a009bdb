package com.valledex.daltavia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.valledex.daltavia.data.model.AudioMixEffects;
import com.valledex.daltavia.data.model.ItemSelectAudio;
import com.valledex.daltavia.ui.component.mix.MixActivity;
import com.valledex.daltavia.ui.component.mix.customview.MixHorizontalScrollView;
import com.valledex.daltavia.ui.component.saved.SavedActivity;
import com.valledex.daltavia.ui.component.selectaudiomix.SelectAudioMixActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import app.saved.progress.ItemSaveModel;
import app.util.PreferencesStore;
import app.trim.volume.TrimVolumeFragment;
import i6.TrimView;
import i6.WaveformView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** Mix: pick two audios, layer them in MixActivity with a delay, save; SavedActivity runs the mix with ffmpeg. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {TestMedia.Scanner.class, TestMedia.Retriever.class})
public class MixTest {
    static TestMedia media;
    private Application app;
    private File two;
    private File three;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        media = TestMedia.register();
        // A new process reads this run's preferences.
        PreferencesStore.sharedPreferences = app.getSharedPreferences("app_shared_preference", 0);
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_AUDIO");
        two = tone("two.mp3", 2, 440);
        three = tone("three.mp3", 3, 660);
    }

    private File tone(String name, int seconds, int frequency) throws Exception {
        File file = TestMedia.ffmpeg(new File(app.getCacheDir(), "Download/" + name), "-f", "lavfi", "-i",
                "sine=frequency=" + frequency + ":duration=" + seconds);
        media.add(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, file, seconds * 1000L);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(seconds * 1000, 0));
        return file;
    }

    static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap a second after the last one (the app throttles repeated taps). */
    private static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        view.performClick();
        idle();
    }

    /** The mix screen on the intent the picker sends, with both tones laid out. */
    private MixActivity openMix(Intent intent) throws Exception {
        MixActivity mix = Robolectric.buildActivity(MixActivity.class, intent).setup().get();
        waitUntil(() -> mix.getBinding().clMix.getChildCount() == 2);
        return mix;
    }

    private static WaveformView block(MixActivity mix, String title) {
        for (View view : mix.getBinding().svMix.getBlockViews()) {
            WaveformView block = (WaveformView) view;
            if (block.mixEffects.getTitle().equals(title)) return block;
        }
        throw new AssertionError(title);
    }

    /** A finger on the block, moved sideways by dx pixels, then lifted. */
    private static void drag(MixActivity mix, WaveformView block, float dx) {
        MixHorizontalScrollView timeline = mix.getBinding().svMix;
        View container = mix.getBinding().clMix;
        float x = container.getLeft() + block.getX() + block.getWidth() / 2f - timeline.getScrollX();
        float y = container.getTop() + block.getY() + block.getHeight() / 2f - timeline.getScrollY();
        swipe(timeline, x, y, dx);
    }

    /** A finger put on the timeline at x, y, moved sideways by dx pixels, then lifted. */
    private static void swipe(MixHorizontalScrollView timeline, float x, float y, float dx) {
        long now = SystemClock.uptimeMillis();
        timeline.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        timeline.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, x + dx / 2, y, 0));
        timeline.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_MOVE, x + dx, y, 0));
        timeline.dispatchTouchEvent(MotionEvent.obtain(now, now + 30, MotionEvent.ACTION_UP, x + dx, y, 0));
        idle();
    }

    private static Intent mixIntent(Application app, File... files) {
        ArrayList<ItemSelectAudio> list = new ArrayList<>();
        long id = 1;
        for (File file : files) {
            list.add(new ItemSelectAudio(id, file.getName(), file.getAbsolutePath(),
                    contentUri(id++), 0, file.length(), true, false));
        }
        return new Intent(app, MixActivity.class).putParcelableArrayListExtra("list_audio_mix_convert_extra", list);
    }

    private static String contentUri(long id) {
        return android.content.ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id).toString();
    }

    /** Save as name: the name and quality dialog, then the saved screen runs the mix; returns the output. */
    private static File save(MixActivity mix, String name) throws Exception {
        mix.getBinding().ivSave.performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edtRename)).setText(name);
        tap(dialog.findViewById(R.id.tvSave));
        Intent toSaved = shadowOf(mix).getNextStartedActivity();
        assertEquals(SavedActivity.class.getName(), toSaved.getComponent().getClassName());
        SavedActivity saved = Robolectric.buildActivity(SavedActivity.class, toSaved).setup().get();
        ItemSaveModel model = new ViewModelProvider(saved).get(ItemSaveModel.class);
        waitUntil(() -> model.item != null);
        File out = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "DaltaVia/" + name + ".mp3");
        assertEquals(out.getAbsolutePath(), model.item.getUrl());
        return out;
    }

    @Test
    public void mixTwoAudiosWithADelayThenTheFreeTrialIsUsedUp() throws Exception {
        // The app's start sets the remote config defaults (mix_screen_type on).
        Robolectric.buildActivity(com.valledex.daltavia.ui.component.launch.LauncherActivity.class).setup();
        idle();
        while (shadowOf(app).getNextStartedActivity() != null) {
            // the onboarding screens it routes to are not part of this job
        }
        // The picker lists both tones; checking both and Next opens the mix screen with them.
        SelectAudioMixActivity select = Robolectric.buildActivity(SelectAudioMixActivity.class,
                new Intent(app, SelectAudioMixActivity.class)).setup().get();
        RecyclerView list = select.findViewById(R.id.rvSelectAudio);
        waitUntil(() -> list.getChildCount() == 2);
        list.getChildAt(0).performClick();
        list.getChildAt(1).performClick();
        idle();
        assertTrue(list.getChildAt(1).findViewById(R.id.ivChecked).isSelected());
        assertEquals("2 files selected", ((TextView) select.findViewById(R.id.tvNumberSelectedTotal)).getText().toString());
        tap(select.findViewById(R.id.tvNext));
        Intent toMix = shadowOf(select).getNextStartedActivity();
        assertEquals(MixActivity.class.getName(), toMix.getComponent().getClassName());
        assertEquals(2, toMix.getParcelableArrayListExtra("list_audio_mix_convert_extra").size());

        MixActivity mix = openMix(toMix);
        assertEquals("00:03.0", mix.getBinding().tvDuration.getText().toString());
        // The 3 s tone dragged 1 s later: the mix is 4 s long.
        WaveformView later = block(mix, "three.mp3");
        drag(mix, later, 1000 / mix.getBinding().svMix.scale);
        assertEquals(1000, later.mixEffects.getDelay(), 1);
        assertEquals("00:04.0", mix.getBinding().tvDuration.getText().toString());

        assertEquals(4.0, TestMedia.duration(save(mix, "layered")), 0.15);

        // That was the free mix: the next save asks for a rewarded ad first, and with no ad to
        // show nothing is mixed.
        assertEquals(0, PreferencesStore.sharedPreferences.getInt("non_premium_trial_key", 1));
        mix.getBinding().ivSave.performClick();
        idle();
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.watch_ad_to_continue),
                ((TextView) offer.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(app.getString(R.string.message_something_wrong), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(mix).getNextStartedActivity());
        assertTrue(offer == ShadowDialog.getLatestDialog());
    }

    @Test
    public void aDragMovesTheTrackInTimeNeverBeforeTheStart() throws Exception {
        MixActivity mix = openMix(mixIntent(app, two, three));
        float scale = mix.getBinding().svMix.scale;
        WaveformView first = block(mix, "two.mp3");
        drag(mix, first, 1500 / scale);
        assertEquals(1500, first.mixEffects.getDelay(), 1);
        // The timeline shows the latest end: 1.5 s + 2 s.
        assertEquals("00:03.5", mix.getBinding().tvDuration.getText().toString());
        drag(mix, first, -3000 / scale);
        assertEquals(0, first.mixEffects.getDelay());
        assertEquals("00:03.0", mix.getBinding().tvDuration.getText().toString());
    }

    @Test
    public void trimModeCutsTheTappedTrackByTheHandlesTravel() throws Exception {
        MixActivity mix = openMix(mixIntent(app, two, three));
        float scale = mix.getBinding().svMix.scale;
        tap(mix.getBinding().tvTrim);
        assertEquals(View.VISIBLE, mix.getBinding().ivConfirmTrim.getVisibility());
        long fullLength = block(mix, "three.mp3").mixEffects.getTrimRight();
        // The right handle pulled 1 s in: the 3 s track keeps its first 2 s, and the mix is 2 s long.
        pullRightHandle(mix, block(mix, "three.mp3"), -1000 / scale);
        AudioMixEffects cut = block(mix, "three.mp3").mixEffects;
        assertEquals(fullLength - 1000, cut.getTrimRight(), 1);
        assertEquals(fullLength - 1000, cut.getTrimmedDuration(), 1);
        assertEquals("00:02.0", mix.getBinding().tvDuration.getText().toString());
        tap(mix.getBinding().ivConfirmTrim);
        assertEquals(View.VISIBLE, mix.getBinding().llBottom.getVisibility());
        assertNull(mix.getBinding().svMix.handleView);
    }

    @Test
    public void aCutOfTheLongestTrackKeepsTheEndOfALaterOne() throws Exception {
        MixActivity mix = openMix(mixIntent(app, two, three));
        float scale = mix.getBinding().svMix.scale;
        // The 2 s tone dragged 1.5 s later ends at 3.5 s; the 3 s tone cut by 0.5 s is still the longest.
        drag(mix, block(mix, "two.mp3"), 1500 / scale);
        tap(mix.getBinding().tvTrim);
        pullRightHandle(mix, block(mix, "three.mp3"), -500 / scale);
        assertEquals(2500, block(mix, "three.mp3").mixEffects.getTrimmedDuration(), 50);
        assertEquals("00:03.5", mix.getBinding().tvDuration.getText().toString());
    }

    @Test
    public void aCutTrackShowsTheWaveOfItsKeptPartOnly() throws Exception {
        // 2 s of tone, then 1 s of silence; the cut keeps the tone.
        File file = TestMedia.ffmpeg(new File(app.getCacheDir(), "Download/quietend.mp3"), "-f", "lavfi", "-i",
                "sine=frequency=660:duration=3", "-af", "volume=enable='gte(t,2)':volume=0");
        media.add(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, file, 3000L);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(3000, 0));
        MixActivity mix = openMix(mixIntent(app, two, file));
        // The waveform shows once the track is decoded; after the cut it is built again for the kept part.
        waitUntil(() -> !bars(block(mix, "quietend.mp3")).isEmpty());
        tap(mix.getBinding().tvTrim);
        pullRightHandle(mix, block(mix, "quietend.mp3"), -1000 / mix.getBinding().svMix.scale);
        assertEquals(2000, block(mix, "quietend.mp3").mixEffects.getTrimRight(), 50);
        waitUntil(() -> !bars(block(mix, "quietend.mp3")).isEmpty());
        // Every bar of the kept part is tone: none of them is the silence that was cut.
        java.util.List<Float> bars = bars(block(mix, "quietend.mp3"));
        assertTrue(java.util.Collections.min(bars) > java.util.Collections.max(bars) / 2);
    }

    /** The bars of the block's first zoom level; empty until they are built. */
    @SuppressWarnings("unchecked")
    private static java.util.List<Float> bars(WaveformView block) {
        try {
            java.lang.reflect.Field levels = WaveformView.class.getDeclaredField("zoomLevelData");
            levels.setAccessible(true);
            java.util.List<kotlin.Pair<?, java.util.List<Float>>> built = (java.util.List<kotlin.Pair<?, java.util.List<Float>>>) levels.get(block);
            return built.isEmpty() ? java.util.Collections.emptyList() : built.get(0).getSecond();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** In trim mode: the block tapped, then its right handle moved sideways by dx pixels. */
    private static void pullRightHandle(MixActivity mix, WaveformView block, float dx) throws Exception {
        drag(mix, block, 0);
        TrimView handles = mix.getBinding().svMix.handleView;
        waitUntil(() -> handles.getWidth() > 0);
        MixHorizontalScrollView timeline = mix.getBinding().svMix;
        float x = mix.getBinding().clMix.getLeft() + handles.getX() + handles.rightHandleX - timeline.getScrollX();
        float y = mix.getBinding().clMix.getTop() + handles.getY() + handles.getHeight() / 2f - timeline.getScrollY();
        long now = SystemClock.uptimeMillis();
        timeline.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        timeline.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, x + dx, y, 0));
        timeline.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, x + dx, y, 0));
        idle();
    }

    @Test
    public void addUpToTwoFreeTracksThenThePremiumOfferAndReplace() throws Exception {
        MixActivity mix = Robolectric.buildActivity(MixActivity.class, mixIntent(app, two)).setup().get();
        waitUntil(() -> mix.getBinding().clMix.getChildCount() == 1);
        // One track: add opens the picker for the one free place left.
        tap(mix.getBinding().tvAddAudio);
        Intent toPicker = shadowOf(mix).getNextStartedActivityForResult().intent;
        assertEquals("mix_key_add", toPicker.getAction());
        assertEquals(1, toPicker.getIntExtra("key_count_non_premium", 0));
        SelectAudioMixActivity picker = Robolectric.buildActivity(SelectAudioMixActivity.class, toPicker).setup().get();
        RecyclerView list = picker.findViewById(R.id.rvSelectAudio);
        waitUntil(() -> list.getChildCount() == 2);
        list.getChildAt(0).performClick();
        list.getChildAt(1).performClick();
        assertEquals(1, picker.getViewModel().selectedAudios.size());
        assertEquals("1 file selected", ((TextView) picker.findViewById(R.id.tvNumberSelectedTotal)).getText().toString());
        tap(picker.findViewById(R.id.tvNext));
        assertTrue(picker.isFinishing());
        shadowOf(mix).receiveResult(toPicker, android.app.Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        waitUntil(() -> mix.getBinding().clMix.getChildCount() == 2);
        // Two tracks: add offers premium instead.
        tap(mix.getBinding().tvAddAudio);
        assertNull(shadowOf(mix).getNextStartedActivityForResult());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.tvAllow));
        ShadowDialog.getLatestDialog().dismiss();
        // Replace the selected track: the cutter's picker in replace mode hands the pick back.
        String added = mix.getViewModel().audioList.get(1).getTitle();
        String other = added.equals("two.mp3") ? "three.mp3" : "two.mp3";
        drag(mix, (WaveformView) mix.getBinding().svMix.getBlockViews().get(1), 0);
        tap(mix.getBinding().tvReplace);
        Intent toReplace = shadowOf(mix).getNextStartedActivityForResult().intent;
        assertEquals("mix_key_replace", toReplace.getAction());
        com.valledex.daltavia.ui.component.selectaudiotrim.SelectAudioActivity cutterPicker = Robolectric.buildActivity(
                com.valledex.daltavia.ui.component.selectaudiotrim.SelectAudioActivity.class, toReplace).setup().get();
        RecyclerView songs = cutterPicker.findViewById(R.id.rvSelectAudio);
        waitUntil(() -> songs.getChildCount() == 2);
        for (int i = 0; i < 2; i++) {
            TextView title = songs.getChildAt(i).findViewById(R.id.tvTitle);
            if (title.getText().toString().equals(other)) songs.getChildAt(i).performClick();
        }
        idle();
        shadowOf(mix).receiveResult(toReplace, android.app.Activity.RESULT_OK, shadowOf(cutterPicker).getResultIntent());
        waitUntil(() -> mix.getViewModel().audioList.get(1).getTitle().equals(other));
        assertEquals(2, mix.getBinding().clMix.getChildCount());
    }

    @Test
    public void afterAScrollDeleteLeavesTheOtherTracksToMix() throws Exception {
        MixActivity mix = Robolectric.buildActivity(MixActivity.class, mixIntent(app, two, three, tone("one.mp3", 1, 880))).setup().get();
        waitUntil(() -> mix.getBinding().clMix.getChildCount() == 3 && Boolean.TRUE.equals(mix.getViewModel().isPrepared().getValue()));
        // A finger scrolls the timeline (left of the tracks' start), then the 3 s track is deleted.
        MixHorizontalScrollView timeline = mix.getBinding().svMix;
        swipe(timeline, 10, 10, -300);
        int time = mix.getViewModel().selectedPosition;
        assertTrue(time > 0);
        drag(mix, block(mix, "three.mp3"), 0);
        tap(mix.getBinding().tvDelete);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm));
        waitUntil(() -> mix.getBinding().clMix.getChildCount() == 2);
        // The line keeps the time the user scrolled to; the 2 s and 1 s tracks mix to 2 s.
        assertEquals(time, timeline.getScrollX() * timeline.scale, timeline.scale);
        assertEquals(2.0, TestMedia.duration(save(mix, "remaining")), 0.15);
    }

    @Test
    public void fadeAndVolumePanelsSetTheMixAndPlayRunsToTheEnd() throws Exception {
        MixActivity mix = openMix(mixIntent(app, two, three));
        // Fade on the selected track: without premium a fade-in is held at 0.5 s.
        WaveformView first = block(mix, "two.mp3");
        drag(mix, first, 0);
        tap(mix.getBinding().tvFade);
        ((com.valledex.daltavia.ui.component.trim.customview.CustomSeekBarFade) mix.findViewById(R.id.seekBarFadeIn))
                .seekBarListener.onVolumeChanged(2f);
        idle();
        // The held fade offers premium; Done keeps 0.5 s and closes the panel.
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing() && offer.findViewById(R.id.tvGo) != null);
        offer.dismiss();
        tap(mix.findViewById(R.id.ivDone));
        assertEquals(0.5f, first.mixEffects.getFadeIn(), 0.001f);
        assertNull(mix.getSupportFragmentManager().findFragmentByTag("fade"));
        // Volume: Done keeps the panel's volume for the mix.
        tap(mix.getBinding().tvVolume);
        TrimVolumeFragment volume = (TrimVolumeFragment) mix.getSupportFragmentManager().findFragmentByTag("volume");
        volume.onVolumeChanged(1.5f);
        tap(mix.findViewById(R.id.ivDone));
        assertEquals(1.5f, mix.getViewModel().volume, 0.001f);
        assertNull(mix.getSupportFragmentManager().findFragmentByTag("volume"));
        // Play runs the players along the timeline until the longest track ends.
        waitUntil(() -> Boolean.TRUE.equals(mix.getViewModel().isPrepared().getValue()));
        tap(mix.getBinding().ivPlay);
        assertTrue(mix.getBinding().ivPlay.isSelected());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4));
        assertEquals(Boolean.FALSE, mix.getViewModel().isPlayingState().getValue());
    }

    @Test
    public void theFolderSheetShowsOneFolderOfThePicker() throws Exception {
        File one = TestMedia.ffmpeg(new File(app.getCacheDir(), "Ringtones/one.mp3"), "-f", "lavfi", "-i",
                "sine=frequency=880:duration=1");
        media.add(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, one, 1000L);
        SelectAudioMixActivity picker = Robolectric.buildActivity(SelectAudioMixActivity.class,
                new Intent(app, SelectAudioMixActivity.class)).setup().get();
        RecyclerView list = picker.findViewById(R.id.rvSelectAudio);
        waitUntil(() -> list.getChildCount() == 3);
        // The folder button opens the sheet: All first, then each folder with its number of songs.
        tap(picker.findViewById(R.id.ivFilter));
        RecyclerView folders = picker.findViewById(R.id.rvFolder);
        waitUntil(() -> folders.getChildCount() == 3);
        assertEquals(picker.getString(R.string.all), text(folders.getChildAt(0), R.id.tvTitle));
        int ringtones = text(folders.getChildAt(1), R.id.tvTitle).equals("Ringtones") ? 1 : 2;
        assertEquals("1", text(folders.getChildAt(ringtones), R.id.tvSize));
        // A folder is the list shown, and the sheet closes.
        tap(folders.getChildAt(ringtones));
        waitUntil(() -> list.getChildCount() == 1);
        assertEquals("one.mp3", text(list.getChildAt(0), R.id.tvTitle));
        assertNull(picker.findViewById(R.id.rvFolder));
        // A search that finds nothing, cleared: the folder's rows again.
        ((EditText) picker.findViewById(R.id.etSearch)).setText("two");
        waitUntil(() -> list.getChildCount() == 0);
        tap(picker.findViewById(R.id.ivClose));
        waitUntil(() -> list.getChildCount() == 1);
    }

    @Test
    public void thePickersPermissionAnswerLoadsTheListOrAtLastOpensSettings() throws Exception {
        shadowOf(app).denyPermissions("android.permission.READ_MEDIA_AUDIO");
        SelectAudioMixActivity picker = Robolectric.buildActivity(SelectAudioMixActivity.class,
                new Intent(app, SelectAudioMixActivity.class)).setup().get();
        View panel = picker.findViewById(R.id.layoutPermission);
        assertEquals(View.VISIBLE, panel.getVisibility());
        // Denied with no rationale to show: the third answer sends the user to the app's settings.
        answer(picker, false);
        answer(picker, false);
        assertTrue(!settingsOpened(picker));
        answer(picker, false);
        assertTrue(settingsOpened(picker));
        // A grant loads the list and hides the panel; the bar with Next shows.
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_AUDIO");
        answer(picker, true);
        RecyclerView list = picker.findViewById(R.id.rvSelectAudio);
        waitUntil(() -> list.getChildCount() == 2);
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals(View.VISIBLE, picker.findViewById(R.id.csBgTotalFilesSelected).getVisibility());
    }

    private static boolean settingsOpened(SelectAudioMixActivity picker) {
        boolean opened = false;
        for (Intent next; (next = shadowOf(picker).getNextStartedActivity()) != null; ) {
            opened |= "android.settings.APPLICATION_DETAILS_SETTINGS".equals(next.getAction());
        }
        return opened;
    }

    /** Allow on the permission panel, answered by the system. */
    private static void answer(SelectAudioMixActivity picker, boolean granted) {
        tap(picker.findViewById(R.id.tvAllowPermission));
        ShadowActivity.PermissionsRequest request = shadowOf(picker).getLastRequestedPermission();
        picker.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {granted ? 0 : -1});
        idle();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
