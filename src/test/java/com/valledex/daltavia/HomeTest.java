package com.valledex.daltavia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.valledex.daltavia.data.local.AppDatabase;
import com.valledex.daltavia.data.model.CollectionDetail;
import com.valledex.daltavia.data.model.RtCollection;
import com.valledex.daltavia.ui.component.audio.AudioActivity;
import com.valledex.daltavia.ui.component.audiooptions.AudioOptionsActivity;
import com.valledex.daltavia.ui.component.category.CategoryActivity;
import com.valledex.daltavia.ui.component.home.HomeActivity;
import com.valledex.daltavia.ui.component.output.OutputActivity;
import com.valledex.daltavia.ui.component.selectaudiotrim.SelectAudioActivity;
import com.valledex.daltavia.ui.component.selectaudiomix.SelectAudioMixActivity;
import com.valledex.daltavia.ui.component.selectaudiomerge.SelectAudioMergeActivity;
import com.valledex.daltavia.ui.component.selectvideotomp3.SelectVideoActivity;
import com.valledex.daltavia.ui.component.premium.PremiumActivity;

import java.io.File;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.Executors;

import app.home.actions.ExitConfirmDialog;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The home screen from the app's start with the onboarding done: its four tabs and the exit sheet. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private HomeActivity home;

    @BeforeClass
    public static void startServer() throws Exception {
        CatalogueTest.startServer();
    }

    @AfterClass
    public static void stopServer() {
        CatalogueTest.stopServer();
    }

    @Before
    public void openHome() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The database is a process-wide singleton and may hold an earlier test's rows (Room refuses the main thread).
        Executors.newSingleThreadExecutor().submit(() -> AppDatabase.provider.getDatabase(app).clearAllTables()).get();
        app.getSharedPreferences("app_shared_preference", 0).edit().putBoolean("first_change_language", true)
                .putBoolean("show_intro", true).putBoolean("show_welcome", true).apply();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        home = Robolectric.buildActivity(HomeActivity.class, StartTest.launch()).setup().get();
        idle();
    }

    private static void idle() {
        // Also lets the 1 s click throttle pass.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
    }

    private View tab(int index, int menuId) {
        BottomNavigationView navigation = home.findViewById(R.id.bottomNavigation);
        navigation.setSelectedItemId(menuId);
        idle();
        ViewPager2 pager = home.findViewById(R.id.pager);
        assertEquals(index, pager.getCurrentItem());
        return home.getSupportFragmentManager().findFragmentByTag("f" + index).requireView();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void homeTabOpensItsToolsTheCatalogueSCollectionsAndMore() {
        ViewPager2 pager = home.findViewById(R.id.pager);
        assertEquals(0, pager.getCurrentItem());
        assertEquals(R.id.menu_home, ((BottomNavigationView) home.findViewById(R.id.bottomNavigation)).getSelectedItemId());
        View page = home.getSupportFragmentManager().findFragmentByTag("f0").requireView();
        assertTrue(page.isShown());
        RecyclerView strip = page.findViewById(R.id.rvRingtoneCollection);
        CatalogueTest.waitFor(() -> strip.getChildCount() > 0 && "Calm Bells".equals(text(strip.getChildAt(0), R.id.tvTitle)));

        strip.getChildAt(0).performClick();
        idle();
        Intent audio = shadowOf(home).getNextStartedActivity();
        assertEquals(AudioActivity.class.getName(), audio.getComponent().getClassName());
        assertEquals("Calm Bells", ((RtCollection) audio.getParcelableExtra("KEY_ITEM_CATEGORY")).getAlbum());

        // The tools whose screens are in the app.
        int[] tiles = {R.id.ivTrim, R.id.ivMix, R.id.ivMerge, R.id.ivVideoMp3, R.id.ivOutput};
        Class<?>[] screens = {SelectAudioActivity.class, SelectAudioMixActivity.class, SelectAudioMergeActivity.class, SelectVideoActivity.class, OutputActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            page.findViewById(tiles[i]).performClick();
            idle();
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }

        page.findViewById(R.id.tvMore).performClick();
        idle();
        Intent more = shadowOf(home).getNextStartedActivity();
        assertEquals(CategoryActivity.class.getName(), more.getComponent().getClassName());
        assertEquals(RingtoneManager.TYPE_RINGTONE, more.getIntExtra("type_audio", -1));
        assertEquals(strip.getAdapter().getItemCount(), more.getParcelableArrayListExtra("YOUR_OBJECT_LIST_KEY").size());
    }

    @Test
    public void theOtherLayoutSToolsOpenTheirScreens() {
        Intent start = StartTest.launch();
        // Any home_screen_type but 1 picks the other layout.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Map.of("home_screen_type", 2L));
        home = Robolectric.buildActivity(HomeActivity.class, start).setup().get();
        idle();
        View page = home.getSupportFragmentManager().findFragmentByTag("f0").requireView();
        int[] tiles = {R.id.ivTrim, R.id.tvMix, R.id.ivMerge, R.id.tvVideoMp3, R.id.tvOutput};
        Class<?>[] screens = {SelectAudioActivity.class, SelectAudioMixActivity.class, SelectAudioMergeActivity.class, SelectVideoActivity.class, OutputActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            page.findViewById(tiles[i]).performClick();
            idle();
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void ringtoneTabShowsTheDefaultSoundsTitles() {
        TestMedia media = TestMedia.register();
        Application app = RuntimeEnvironment.getApplication();
        String[][] sounds = {{"Ringtones/Morning Bell.mp3", "1"}, {"Notifications/Ping.mp3", "2"}, {"Alarms/Rooster.mp3", "4"}};
        for (String[] sound : sounds) {
            Uri uri = media.add(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, new File("/sdcard/" + sound[0]), 3000);
            // The platform's player opens the sound when the ringtone is made.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, uri), new ShadowMediaPlayer.MediaInfo(3000, 0));
            RingtoneManager.setActualDefaultRingtoneUri(app, Integer.parseInt(sound[1]), uri);
        }
        // As the app announces a changed default sound.
        app.sendBroadcast(new Intent("send_change_ring").setPackage(app.getPackageName()));
        View page = tab(1, R.id.menu_ringtone);
        assertEquals("Morning Bell", text(page, R.id.tvRingtoneDefault));
        assertEquals("Ping", text(page, R.id.tvNotifyDefault));
        assertEquals("Rooster", text(page, R.id.tvAlarmDefault));

        // A row opens the category of its kind with the catalogue's collections.
        page.findViewById(R.id.ivBgAlarm).performClick();
        idle();
        Intent category = shadowOf(home).getNextStartedActivity();
        assertEquals(CategoryActivity.class.getName(), category.getComponent().getClassName());
        assertEquals(RingtoneManager.TYPE_ALARM, category.getIntExtra("type_audio", -1));
        assertEquals(3, category.getParcelableArrayListExtra("YOUR_OBJECT_LIST_KEY").size());
        page.findViewById(R.id.ivBgNotify).performClick();
        idle();
        category = shadowOf(home).getNextStartedActivity();
        assertEquals(RingtoneManager.TYPE_NOTIFICATION, category.getIntExtra("type_audio", -1));
        assertEquals(3, category.getParcelableArrayListExtra("YOUR_OBJECT_LIST_KEY").size());
    }

    @Test
    public void favoriteTabShowsAFavoriteAndARecentFromRoom() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Room refuses the main thread.
        Executors.newSingleThreadExecutor().submit(() -> {
            AppDatabase.provider.getDatabase(app).collectionDao().insert(new CollectionDetail(1, "Sunny Loop", "https://127.0.0.1/1.mp3", 2000, true, false, false));
            AppDatabase.provider.getDatabase(app).collectionDao().insert(new CollectionDetail(2, "Night Drive", "https://127.0.0.1/2.mp3", 4000, false, true, false));
        }).get();

        View page = tab(2, R.id.menu_favorite);
        RecyclerView favorites = page.findViewById(R.id.firstRecycler);
        RecyclerView recents = page.findViewById(R.id.secondRecycler);
        for (int i = 0; i < 50 && (favorites.getChildCount() == 0 || recents.getChildCount() == 0); i++) {
            Thread.sleep(20);
            idle();
        }
        assertEquals(1, favorites.getChildCount());
        assertEquals("Sunny Loop", text(favorites.getChildAt(0), R.id.tvTitle));
        assertEquals(View.GONE, page.findViewById(R.id.firstLayout).getVisibility());
        assertEquals(1, recents.getChildCount());
        assertEquals("Night Drive", text(recents.getChildAt(0), R.id.tvTitle));

        // A row opens its options with its list and position.
        recents.getChildAt(0).performClick();
        idle();
        Intent options = shadowOf(home).getNextStartedActivity();
        assertEquals(AudioOptionsActivity.class.getName(), options.getComponent().getClassName());
        assertEquals("Night Drive", ((CollectionDetail) options.getParcelableArrayListExtra("list_audio_play_extra").get(0)).getTitle());
        assertEquals(0, options.getIntExtra("position_play", -1));
    }

    @Test
    public void aRecentPlayedWhileTheListWasEmptyShowsWhenTheTabComesBack() throws Exception {
        RecyclerView recents = tab(2, R.id.menu_favorite).findViewById(R.id.secondRecycler);
        CatalogueTest.waitFor(() -> recents.getVisibility() == View.INVISIBLE);
        Application app = RuntimeEnvironment.getApplication();
        Executors.newSingleThreadExecutor().submit(() -> AppDatabase.provider.getDatabase(app).collectionDao()
                .insert(new CollectionDetail(2, "Night Drive", "https://127.0.0.1/2.mp3", 4000, false, true, false))).get();
        tab(0, R.id.menu_home);
        tab(2, R.id.menu_favorite);
        CatalogueTest.waitFor(() -> recents.getChildCount() == 1);
        assertEquals(View.VISIBLE, recents.getVisibility());
    }

    @Test
    public void settingsTabSavesTheOutputQualityAndHighNeedsPremium() {
        View page = tab(3, R.id.menu_setting);
        assertEquals("Good", text(page, R.id.tvCurrentQuality));
        AlertDialog dialog = qualityDialog(page);
        dialog.findViewById(R.id.rbLow).performClick();
        dialog.findViewById(R.id.tvSave).performClick();
        idle();
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("app_shared_preference", 0);
        assertEquals(2, prefs.getInt("quality_output", -1));
        assertEquals("Low", text(page, R.id.tvCurrentQuality));

        // Unpaid: High opens the premium screen and the choice goes back to Good.
        dialog = qualityDialog(page);
        assertTrue(((RadioButton) dialog.findViewById(R.id.rbLow)).isChecked());
        dialog.findViewById(R.id.rbHigh).performClick();
        idle();
        assertEquals(PremiumActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(((RadioButton) dialog.findViewById(R.id.rbGood)).isChecked());
        dialog.findViewById(R.id.tvSave).performClick();
        assertEquals(1, prefs.getInt("quality_output", -1));
    }

    private AlertDialog qualityDialog(View settings) {
        settings.findViewById(R.id.ivBgOptionQuality).performClick();
        idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void backShowsTheExitSheetWhoseTapFinishesTheApp() {
        home.getOnBackPressedDispatcher().onBackPressed();
        idle();
        ExitConfirmDialog sheet = (ExitConfirmDialog) home.getSupportFragmentManager().findFragmentByTag("ExitConfirmDialog");
        assertNotNull(sheet);
        sheet.requireView().findViewById(R.id.tvTapAgainToExit).performClick();
        idle();
        assertTrue(home.isFinishing());
    }
}
