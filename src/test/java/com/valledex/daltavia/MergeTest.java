package com.valledex.daltavia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.valledex.daltavia.data.model.ItemSelectAudio;
import com.valledex.daltavia.ui.component.home.HomeActivity;
import com.valledex.daltavia.ui.component.merge.MergeActivity;
import com.valledex.daltavia.ui.component.saved.SavedActivity;
import com.valledex.daltavia.ui.component.selectaudiomerge.SelectAudioMergeActivity;

import java.io.File;
import java.util.ArrayList;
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
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** Merge audios: pick them, see them as blocks in MergeActivity, save; SavedActivity joins them with ffmpeg. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {TestMedia.Scanner.class, TestMedia.Retriever.class})
public class MergeTest {
    static TestMedia media;
    private Application app;

    /** Three tones in Download, newest first in the list: a (2 s), b (3 s), c (1 s). */
    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        media = TestMedia.register();
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_AUDIO");
        String[] names = {"a.mp3", "b.mp3", "c.mp3"};
        int[] seconds = {2, 3, 1};
        for (int i = 0; i < names.length; i++) {
            File file = TestMedia.ffmpeg(new File(app.getCacheDir(), "Download/" + names[i]), "-f", "lavfi", "-i",
                    "sine=frequency=" + (300 + 100 * i) + ":duration=" + seconds[i]);
            file.setLastModified(System.currentTimeMillis() - i * 10_000L);
            media.add(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, file, seconds[i] * 1000L);
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(seconds[i] * 1000, 0));
        }
    }

    static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }

    /** The picker on the given intent, once its list shows the three tones. */
    private SelectAudioMergeActivity openPicker(Intent intent) throws Exception {
        SelectAudioMergeActivity select = Robolectric.buildActivity(SelectAudioMergeActivity.class, intent).setup().get();
        RecyclerView list = select.findViewById(R.id.rvSelectVideo);
        waitUntil(() -> list.getChildCount() == 3);
        assertEquals("a.mp3", ((TextView) list.getChildAt(0).findViewById(R.id.tvTitle)).getText().toString());
        return select;
    }

    /** A tap on a control: a second passes first, as the throttled controls ignore taps within a second of boot. */
    private static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tapRow(SelectAudioMergeActivity select, int row) {
        RecyclerView list = select.findViewById(R.id.rvSelectVideo);
        list.getChildAt(row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The home tab's audio-editor tile, from the app's start, sends the merge picker's intent. */
    private Intent mergeTile() {
        app.getSharedPreferences("app_shared_preference", 0).edit().putBoolean("first_change_language", true)
                .putBoolean("show_intro", true).putBoolean("show_welcome", true).apply();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, StartTest.launch()).setup().get();
        tap(home.findViewById(R.id.ivMerge));
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(SelectAudioMergeActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** From the merge tile: picks the first rows, Next; the editor opens with one block each. */
    private MergeActivity openEditor(int rows) throws Exception {
        SelectAudioMergeActivity select = openPicker(mergeTile());
        for (int row = 0; row < rows; row++) tapRow(select, row);
        assertEquals(rows + " files selected", ((TextView) select.findViewById(R.id.tvNumberSelectedTotal)).getText().toString());
        tap(select.findViewById(R.id.tvNext));
        Intent intent = shadowOf(select).getNextStartedActivity();
        assertEquals(MergeActivity.class.getName(), intent.getComponent().getClassName());
        MergeActivity merge = Robolectric.buildActivity(MergeActivity.class, intent).setup().get();
        waitUntil(() -> merge.getBinding().blockEditor.getBlockViewEffectList$app_release().size() == rows);
        return merge;
    }

    /** Saves under name, runs SavedActivity on the intent the editor sends, and returns the output. */
    private File save(MergeActivity merge, String name) throws Exception {
        tap(merge.getBinding().btnMerge);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edtRename)).setText(name);
        tap(dialog.findViewById(R.id.tvSave));
        Intent intent = shadowOf(merge).getNextStartedActivity();
        assertEquals(SavedActivity.class.getName(), intent.getComponent().getClassName());
        SavedActivity saved = Robolectric.buildActivity(SavedActivity.class, intent).setup().get();
        ItemSaveModel model = new ViewModelProvider(saved).get(ItemSaveModel.class);
        waitUntil(() -> model.item != null);
        // The merge's log callback kept the running session's id.
        assertNotEquals(0L, model.sessionId);
        File out = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "DaltaVia/" + name + ".mp3");
        assertEquals(out.getAbsolutePath(), model.item.getUrl());
        return out;
    }

    @Test
    public void mergeJoinsThePickedAudios() throws Exception {
        MergeActivity merge = openEditor(2);
        assertEquals("00:05.0", merge.getBinding().tvTotalDuration.getText().toString());
        // Play runs the first audio; a second tap pauses it.
        tap(merge.getBinding().playButton);
        assertTrue(merge.getViewModel().mediaPlayer.isPlaying());
        tap(merge.getBinding().playButton);
        assertFalse(merge.getViewModel().mediaPlayer.isPlaying());
        // The volume sheet: two steps up, Done; the merge runs at that volume.
        tap(merge.getBinding().tvVolume);
        ui.trim.PlaybackVolumeHandler sheet = (ui.trim.PlaybackVolumeHandler) merge.getSupportFragmentManager().findFragmentByTag("merge_sheet");
        tap(sheet.requireView().findViewById(R.id.ivSum));
        tap(sheet.requireView().findViewById(R.id.ivSum));
        tap(sheet.requireView().findViewById(R.id.ivDone));
        assertFalse(sheet.isAdded());
        assertEquals(1.2f, merge.getViewModel().volume, 0.001f);
        assertEquals(5.0, TestMedia.duration(save(merge, "joined")), 0.15);
        assertEquals(1.2f, PreferencesStore.sharedPreferences.getFloat("key_merge_volume", 0f), 0.001f);
    }

    @Test
    public void trimmedBlockJoinsOnlyItsPart() throws Exception {
        MergeActivity merge = openEditor(2);
        // The timeline reports a trim of the first block to its first second.
        merge.getBinding().blockEditor.callback.onTrimRangeChanged(0, 0, 1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("00:04.0", merge.getBinding().tvTotalDuration.getText().toString());
        assertEquals(4.0, TestMedia.duration(save(merge, "joined")), 0.15);
    }

    @Test
    public void aFadeInOnALeftTrimmedBlockStartsAtItsCut() throws Exception {
        MergeActivity merge = openEditor(2);
        // The first block, the 2 s tone, keeps its second half, with the free 0.5 s fade in.
        merge.getBinding().blockEditor.callback.onTrimRangeChanged(0, 1000, 2000);
        shadowOf(Looper.getMainLooper()).idle();
        tap(merge.getBinding().tvFade);
        ui.fadeeditor.FadeEditorFragment sheet = (ui.fadeeditor.FadeEditorFragment) merge.getSupportFragmentManager().findFragmentByTag("merge_sheet");
        sheet.binding.fadeInSeekBar.seekBarListener.onVolumeChanged(2.0f);
        tap(sheet.binding.doneButton);
        File out = save(merge, "faded");
        assertEquals(4.0, TestMedia.duration(out), 0.15);
        // The join starts quiet and is at the tone's full level (-18 dB) once the fade is over.
        assertTrue(TestMedia.maxVolume(out, 0, 0.05) < -30);
        assertEquals(-18, TestMedia.maxVolume(out, 0.6, 0.3), 2);
    }

    @Test
    public void aCutBlockShowsTheWaveOfItsKeptPartOnly() throws Exception {
        // a.mp3 made over as 1 s of tone, then 1 s of silence; the cut keeps the tone.
        TestMedia.ffmpeg(new File(app.getCacheDir(), "Download/a.mp3"), "-f", "lavfi", "-i",
                "sine=frequency=300:duration=2", "-af", "volume=enable='gte(t,1)':volume=0");
        MergeActivity merge = openEditor(2);
        merge.getBinding().blockEditor.callback.onTrimRangeChanged(0, 0, 1000);
        shadowOf(Looper.getMainLooper()).idle();
        app.ui.customview.CustomWaveBlock cut = null;
        for (int i = 0; i < merge.getBinding().clMerge.getChildCount(); i++) {
            View child = merge.getBinding().clMerge.getChildAt(i);
            if (child instanceof app.ui.customview.CustomWaveBlock
                    && "a.mp3".equals(((app.ui.customview.CustomWaveBlock) child).getAudioEffects().getTitle())) {
                cut = (app.ui.customview.CustomWaveBlock) child;
            }
        }
        java.lang.reflect.Field levels = app.ui.customview.CustomWaveBlock.class.getDeclaredField("waveLevels");
        levels.setAccessible(true);
        java.util.List<?> built = (java.util.List<?>) levels.get(cut);
        waitUntil(() -> !built.isEmpty());
        // Every bar of the kept part is tone: none of them is the silence that was cut.
        @SuppressWarnings("unchecked") java.util.List<Float> bars = (java.util.List<Float>) ((kotlin.Pair<?, ?>) built.get(0)).getSecond();
        assertTrue(java.util.Collections.min(bars) > java.util.Collections.max(bars) / 2);
    }

    @Test
    public void anUnreadableAudioLeavesTheEditorOpen() throws Exception {
        // a.mp3, the first block, fails to load in the player.
        ShadowMediaPlayer.addException(DataSource.toDataSource(new File(app.getCacheDir(), "Download/a.mp3").getAbsolutePath()),
                new java.io.IOException("unreadable"));
        MergeActivity merge = openEditor(2);
        assertFalse(merge.isFinishing());
        assertEquals("00:05.0", merge.getBinding().tvTotalDuration.getText().toString());
    }

    @Test
    public void speedSheetSpeedsTheFocusedBlock() throws Exception {
        MergeActivity merge = openEditor(2);
        // The speed tool's sheet: 2x on the focused first block, a step down and back up, Done.
        tap(merge.getBinding().tvSpeed);
        app.ui.listeners.OneAndHalfSpeedHandler sheet = (app.ui.listeners.OneAndHalfSpeedHandler) merge.getSupportFragmentManager().findFragmentByTag("merge_sheet");
        tap(sheet.requireView().findViewById(R.id.tvDoubleSpeed));
        assertTrue(sheet.binding.tvDoubleSpeed.isSelected());
        tap(sheet.binding.ivMinus);
        assertEquals(1.99f, merge.getViewModel().playbackSpeed, 0.001f);
        tap(sheet.binding.ivPlus);
        tap(sheet.binding.ivDone);
        assertFalse(sheet.isAdded());
        assertEquals("2.0", merge.getBinding().tvSpeed.getText().toString());
        assertEquals(2.0f, merge.getBinding().blockEditor.getBlockViewEffectList$app_release().get(0).getSpeed(), 0.001f);
        // The first audio's 2 s play in 1 s.
        assertEquals(4.0, TestMedia.duration(save(merge, "faster")), 0.15);
    }

    @Test
    public void zoomWidensEveryBlockAndTheRuler() throws Exception {
        MergeActivity merge = openEditor(2);
        android.view.ViewGroup blocks = merge.getBinding().clMerge;
        java.util.List<app.ui.customview.CustomWaveBlock> waves = new ArrayList<>();
        for (int i = 0; i < blocks.getChildCount(); i++) {
            if (blocks.getChildAt(i) instanceof app.ui.customview.CustomWaveBlock) waves.add((app.ui.customview.CustomWaveBlock) blocks.getChildAt(i));
        }
        int first = waves.get(0).getLayoutParams().width;
        int second = waves.get(1).getLayoutParams().width;
        assertTrue(0 < first && first < second);
        // Out at the lowest level does nothing; in doubles each block, and the ruler spans them.
        tap(merge.getBinding().ivZoomOut);
        assertEquals(first, waves.get(0).getLayoutParams().width);
        tap(merge.getBinding().ivZoomIn);
        assertEquals(2 * first, waves.get(0).getLayoutParams().width);
        assertEquals(2 * (first + second), merge.getBinding().mergeView.getLayoutParams().width);
        tap(merge.getBinding().ivZoomOut);
        assertEquals(first, waves.get(0).getLayoutParams().width);
        assertEquals(first + second, merge.getBinding().mergeView.getLayoutParams().width);
        // With no edit to lose, the back button leaves after the exit ad.
        tap(merge.getBinding().ivBack);
        assertTrue(merge.isFinishing());
    }

    @Test
    public void blockTrimmedToNothingIsDeletedOnConfirm() throws Exception {
        MergeActivity merge = openEditor(2);
        merge.getBinding().blockEditor.callback.onTrimRangeChanged(0, 1000, 1000);
        shadowOf(Looper.getMainLooper()).idle();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm));
        waitUntil(() -> merge.getBinding().blockEditor.getBlockViewEffectList$app_release().size() == 1);
        assertEquals("b.mp3", merge.getViewModel().audioList.get(0).getTitle());
        assertEquals("00:03.0", merge.getBinding().tvTotalDuration.getText().toString());
    }

    @Test
    public void replacePutsThePickedAudioInTheSelectedBlock() throws Exception {
        MergeActivity merge = openEditor(2);
        tap(merge.getBinding().tvReplace);
        Intent pick = shadowOf(merge).getNextStartedActivityForResult().intent;
        assertEquals("merge_key_replace", pick.getAction());
        assertEquals(com.valledex.daltavia.ui.component.selectaudiotrim.SelectAudioActivity.class.getName(), pick.getComponent().getClassName());
        // The picker's answer: c (1 s) for the selected first block, a.
        File c = new File(app.getCacheDir(), "Download/c.mp3");
        com.valledex.daltavia.data.model.Item item = new com.valledex.daltavia.data.model.Item(9, "c.mp3", c.getAbsolutePath(), "", 1000, c.length());
        shadowOf(merge).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("item", (java.io.Serializable) item));
        waitUntil(() -> "c.mp3".equals(merge.getBinding().blockEditor.getBlockViewEffectList$app_release().get(0).getTitle()));
        assertEquals("00:04.0", merge.getBinding().tvTotalDuration.getText().toString());
        assertEquals(4.0, TestMedia.duration(save(merge, "replaced")), 0.15);
    }

    @Test
    public void trimCancelRestoresAndFadeAsksBeforeLeaving() throws Exception {
        MergeActivity merge = openEditor(2);
        tap(merge.getBinding().tvTrim);
        assertEquals(View.VISIBLE, merge.findViewById(R.id.llTrim).getVisibility());
        // Trim mode hides the bottom tools, save and play.
        for (View tool : new View[] {merge.getBinding().llBottom, merge.getBinding().btnMerge, merge.getBinding().playButton}) {
            assertEquals(View.GONE, tool.getVisibility());
        }
        merge.getBinding().blockEditor.callback.onTrimRangeChanged(0, 0, 1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("00:04.0", merge.getBinding().tvTotalDuration.getText().toString());
        // Cancel puts the block back whole.
        tap(merge.getBinding().ivExitTrim);
        assertEquals(View.GONE, merge.findViewById(R.id.llTrim).getVisibility());
        assertEquals("00:05.0", merge.getBinding().tvTotalDuration.getText().toString());
        waitUntil(() -> merge.getBinding().blockEditor.getBlockViewEffectList$app_release().size() == 2);
        assertEquals(2000L, merge.getBinding().blockEditor.getBlockViewEffectList$app_release().get(0).getTrimRight());
        // A fade in on the focused block, held at the free 0.5 s, then Done.
        tap(merge.getBinding().tvFade);
        ui.fadeeditor.FadeEditorFragment sheet = (ui.fadeeditor.FadeEditorFragment) merge.getSupportFragmentManager().findFragmentByTag("merge_sheet");
        sheet.binding.fadeInSeekBar.seekBarListener.onVolumeChanged(2.0f);
        tap(sheet.binding.doneButton);
        assertFalse(sheet.isAdded());
        assertEquals(0.5f, merge.getBinding().blockEditor.getBlockViewEffectList$app_release().get(0).getFadeIn(), 0.001f);
        // Back now asks before the edits are lost: cancel stays, confirm leaves.
        merge.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog ask = ShadowDialog.getLatestDialog();
        tap(ask.findViewById(R.id.tvCancel));
        assertFalse(ask.isShowing());
        assertFalse(merge.isFinishing());
        merge.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm));
        assertTrue(merge.isFinishing());
    }

    @Test
    public void onePickShowsTheHintNotTheEditor() throws Exception {
        // The first visit, when the picker shows its guide.
        PreferencesStore.setBoolean("key_guide_select_merge", false);
        SelectAudioMergeActivity select = openPicker(new Intent(app, SelectAudioMergeActivity.class));
        tapRow(select, 0);
        TextView next = select.findViewById(R.id.tvNext);
        assertFalse(next.isSelected());
        tap(next);
        assertNull(shadowOf(select).getNextStartedActivity());
        TextView guide = select.findViewById(R.id.tvGuide);
        assertEquals(View.VISIBLE, guide.getVisibility());
        assertEquals(app.getString(R.string.guide_select_merge), guide.getText().toString());
    }

    @Test
    public void addIsCappedAtFourAudios() throws Exception {
        MergeActivity merge = openEditor(3);
        tap(merge.getBinding().ivAddAudio);
        Intent add = shadowOf(merge).getNextStartedActivityForResult().intent;
        assertEquals("merge_key_add", add.getAction());
        // Four free: the editor holds three, so one more may be picked and a second pick is refused.
        assertEquals(1, add.getIntExtra("key_count_non_premium", 0));
        SelectAudioMergeActivity select = openPicker(add);
        tapRow(select, 0);
        tapRow(select, 1);
        assertEquals(app.getString(R.string.only_max_audio), ShadowToast.getTextOfLatestToast());
        assertEquals("1 " + app.getString(R.string.file_selected), ((TextView) select.findViewById(R.id.tvNumberSelectedTotal)).getText().toString());
        tap(select.findViewById(R.id.tvNext));
        Intent result = shadowOf(select).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        @SuppressWarnings("unchecked")
        ArrayList<ItemSelectAudio> picked = (ArrayList<ItemSelectAudio>) result.getSerializableExtra("key_list_audio_merge");
        assertEquals(1, picked.size());
        MergeActivity.handleResult(merge, new androidx.activity.result.ActivityResult(Activity.RESULT_OK, result));
        waitUntil(() -> merge.getBinding().blockEditor.getBlockViewEffectList$app_release().size() == 4);
        assertEquals("00:08.0", merge.getBinding().tvTotalDuration.getText().toString());
        // At four, add offers premium instead of the picker.
        shadowOf(merge).clearNextStartedActivities();
        tap(merge.getBinding().ivAddAudio);
        assertNull(shadowOf(merge).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.tvAllow) != null);
    }

    @Test
    public void theTitleOpensTheFolderSheetAndAFolderIsShown() throws Exception {
        SelectAudioMergeActivity select = openPicker(new Intent(app, SelectAudioMergeActivity.class));
        tap(select.findViewById(R.id.tvTitle));
        RecyclerView folders = select.findViewById(R.id.rvFolder);
        waitUntil(() -> folders.getChildCount() == 2);
        TextView download = folders.getChildAt(1).findViewById(R.id.tvTitle);
        assertEquals("Download", download.getText().toString());
        tap(folders.getChildAt(1));
        assertEquals("Download", ((TextView) select.findViewById(R.id.tvTitle)).getText().toString());
        assertNull(select.findViewById(R.id.rvFolder));
    }
}
