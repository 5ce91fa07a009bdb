package com.valledex.daltavia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaScannerConnection;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.valledex.daltavia.data.local.AppDatabase;
import com.valledex.daltavia.data.model.CollectionDetail;
import com.valledex.daltavia.data.model.Item;
import com.valledex.daltavia.ui.component.playmusic.PlayMusicActivity;
import com.valledex.daltavia.ui.component.audio.AudioActivity;
import com.valledex.daltavia.ui.component.audiooptions.AudioOptionsActivity;
import com.valledex.daltavia.ui.component.category.CategoryActivity;
import com.valledex.daltavia.ui.component.home.HomeActivity;
import com.valledex.daltavia.ui.component.premium.PremiumActivity;

import com.valledex.daltavia.data.model.RtCollection;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.network.ApiClient;
import app.util.PreferencesStore;
import home.CollectionCallback;
import home.PlayerViewModel;
import server.CatalogueServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The ringtone catalogue with the stand-in server running on the port of the app's base URL setting. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CatalogueTest.ScannerHost.class)
public class CatalogueTest {
    /** The host's media scanner, as the platform answers: an app-private file gets no MediaStore uri. */
    @Implements(MediaScannerConnection.class)
    public static class ScannerHost {
        @Implementation
        protected static void scanFile(Context context, String[] paths, String[] types, MediaScannerConnection.OnScanCompletedListener callback) {
            if (callback != null) {
                boolean shared = !paths[0].startsWith(RuntimeEnvironment.getApplication().getApplicationInfo().dataDir);
                callback.onScanCompleted(paths[0], shared ? ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, 1) : null);
            }
        }
    }

    static CatalogueServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        File files = Files.createTempDirectory("catalogue").toFile();
        server = new CatalogueServer(new File(CatalogueServer.DATA_FILE), files);
        server.start(18086);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The app's database outlives a test here (a static instance): the rows this test wrote go. */
    @After
    public void clearDatabase() throws Exception {
        AppDatabase db = AppDatabase.provider.getDatabase(RuntimeEnvironment.getApplication());
        Thread clear = new Thread(db::clearAllTables);
        clear.start();
        clear.join();
    }

    /** The app's load (login, then the collections with the token) into the home model through its callback. */
    static PlayerViewModel load() {
        PlayerViewModel vm = new PlayerViewModel(RuntimeEnvironment.getApplication());
        vm.isLoading.setValue(true);
        ApiClient.fetchCollections(RuntimeEnvironment.getApplication(), new CollectionCallback(new ArrayList<>(), vm));
        waitFor(() -> !vm.isLoading.getValue());
        return vm;
    }

    static ArrayList<RtCollection> collections() {
        return new ArrayList<>(load().collections.getValue().data);
    }

    /** A failed load: loading ends and the collections are left as they were (the callback's error path). */
    static void assertLoadFails() {
        PlayerViewModel vm = new PlayerViewModel(RuntimeEnvironment.getApplication());
        Object before = vm.collections.getValue();
        vm.isLoading.setValue(true);
        ApiClient.fetchCollections(RuntimeEnvironment.getApplication(), new CollectionCallback(new ArrayList<>(), vm));
        waitFor(() -> !vm.isLoading.getValue());
        assertSame(before, vm.collections.getValue());
    }

    static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void categoryListsTheCollectionsAndOpensOneInAudioActivity() {
        ArrayList<RtCollection> collections = collections();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CategoryActivity.class)
                .putExtra("type_audio", androidx.appcompat.widget.o_2.x(1)).putParcelableArrayListExtra("YOUR_OBJECT_LIST_KEY", collections);
        CategoryActivity activity = Robolectric.buildActivity(CategoryActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.rvCollections);
        assertEquals(3, list.getAdapter().getItemCount());
        View card = row(list, 1);
        assertEquals("Alarm Beeps", ((TextView) card.findViewById(R.id.tvTitle)).getText().toString());
        card.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AudioActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Alarm Beeps", next.<RtCollection>getParcelableExtra("KEY_ITEM_CATEGORY").getAlbum());
    }

    @Test
    public void audioActivityDownloadsAndFavouritesATrackAndOpensItsOptions() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, AudioActivity.class).putExtra("KEY_ITEM_CATEGORY", collections().get(0));
        AudioActivity activity = Robolectric.buildActivity(AudioActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.rvRingtones);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        View first = row(list, 0);
        assertEquals("Morning Bell", ((TextView) first.findViewById(R.id.tvTitle)).getText().toString());

        first.findViewById(R.id.ivDownload).performClick();
        // The view model's application (the host's factory keeps the first test's one).
        File track = new File(activity.getViewModel().<Application>getApplication().getFilesDir(), "directory_audio/Morning Bell.mp3");
        waitFor(() -> track.length() > 1000);

        first.findViewById(R.id.ivFavorite).performClick();
        AppDatabase db = AppDatabase.provider.getDatabase(app);
        waitFor(() -> favorites(db).contains("Morning Bell"));

        first.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AudioOptionsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra("position_play", -1));
        assertEquals(2, next.getParcelableArrayListExtra("list_audio_play_extra").size());
    }

    /** The collection's unlock-all (tvUnlock): unpaid, the premium screen; paid (this test's own flag), every track is saved. */
    @Test
    public void unlockAllOpensPremiumWhenUnpaidAndSavesEveryTrackWhenPaid() {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = app.getSharedPreferences("app_shared_preference", Context.MODE_PRIVATE);
        PreferencesStore.sharedPreferences = prefs; // as HomeActivity, AudioActivity's caller, sets it
        RtCollection collection = collections().get(0);
        Intent intent = new Intent(app, AudioActivity.class).putExtra("KEY_ITEM_CATEGORY", collection);
        AudioActivity activity = Robolectric.buildActivity(AudioActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rvRingtones);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        activity.findViewById(R.id.tvUnlock).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PremiumActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        prefs.edit().putBoolean("prefs_premium_key", true).commit();
        try {
            activity.findViewById(R.id.tvUnlock).performClick();
            // The view model's application (the host keeps the first test's one in the factory).
            File dir = new File(activity.getViewModel().<Application>getApplication().getFilesDir(), "directory_audio");
            for (CollectionDetail track : collection.getTracks()) {
                File file = new File(dir, track.getTitle() + ".mp3");
                waitFor(() -> file.length() > 1000);
            }
            for (CollectionDetail track : activity.getViewModel().collections.getValue().getTracks()) {
                assertTrue(track.getDownload());
            }
        } finally {
            prefs.edit().remove("prefs_premium_key").commit();
        }
    }

    static List<String> favorites(AppDatabase db) {
        List<String> titles = new ArrayList<>();
        Thread reader = new Thread(() -> {
            for (CollectionDetail d : db.collectionDao().getFavorites()) {
                titles.add(d.getTitle());
            }
        });
        reader.start();
        try {
            reader.join();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        return titles;
    }

    /** The option screen as the collection's screen (AudioActivity) opens it on its first track. */
    static AudioOptionsActivity options() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AudioActivity.class).putExtra("KEY_ITEM_CATEGORY", collections().get(0));
        AudioActivity audio = Robolectric.buildActivity(AudioActivity.class, intent).setup().get();
        RecyclerView list = audio.findViewById(R.id.rvRingtones);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        row(list, 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return Robolectric.buildActivity(AudioOptionsActivity.class, shadowOf(audio).getNextStartedActivity()).setup().get();
    }

    /** The favourites tab's two lists (|favourites|recents), as home reads them again on its resume. */
    static String favouritesTab(ActivityController<HomeActivity> home) {
        home.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        View page = home.get().getSupportFragmentManager().findFragmentByTag("f2").requireView();
        StringBuilder lists = new StringBuilder();
        for (int id : new int[] {R.id.firstRecycler, R.id.secondRecycler}) {
            RecyclerView list = page.findViewById(id);
            lists.append('|');
            for (int i = 0; i < list.getChildCount(); i++) {
                lists.append(((TextView) list.getChildAt(i).findViewById(R.id.tvTitle)).getText());
            }
        }
        return lists.toString();
    }

    /**
     * The option screen's download (DownloadClickListener kind 0): the track is saved, and once scanned the button
     * goes; its heart (AudioOptionsClickListener kind 0) then adds it to the favourites, and its play (n_2 kind 2) keeps
     * it there among the recents. Opened again, its heart takes it out of the favourites and puts it back, and it
     * stays a recent.
     */
    @Test
    public void audioOptionsDownloadsTheTrackAndFavouritesIt() {
        Application app = RuntimeEnvironment.getApplication();
        AudioOptionsActivity activity = options();
        View download = activity.findViewById(R.id.flDownload);
        assertTrue(download.isShown());
        download.performClick();
        File track = new File(activity.getViewModel().application.getFilesDir(), "directory_audio/Morning Bell.mp3");
        waitFor(() -> !download.isShown());
        assertTrue(track.length() > 1000);

        View heart = activity.findViewById(R.id.ivFavorite);
        AppDatabase db = AppDatabase.provider.getDatabase(app);
        heart.performClick();
        waitFor(() -> heart.isSelected() && favorites(db).contains("Morning Bell"));
        activity.findViewById(R.id.tvPlayAudio).performClick();

        app.getSharedPreferences("app_shared_preference", 0).edit().putBoolean("first_change_language", true)
                .putBoolean("show_intro", true).putBoolean("show_welcome", true).apply();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, StartTest.launch()).setup();
        ((BottomNavigationView) home.get().findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.menu_favorite);
        waitFor(() -> "|Morning Bell|Morning Bell".equals(favouritesTab(home)));

        View again = options().findViewById(R.id.ivFavorite);
        assertTrue(again.isShown() && again.isSelected());
        again.performClick();
        waitFor(() -> "||Morning Bell".equals(favouritesTab(home)));
        again.performClick();
        waitFor(() -> "|Morning Bell|Morning Bell".equals(favouritesTab(home)));
    }

    @Test
    public void audioOptionsSetsTheDefaultRingtoneOnceWriteSettingsIsGrantedAndPlays() {
        StartTest.launch(); // the app's start: the launcher sets the remote config defaults (the free uses)
        Application app = RuntimeEnvironment.getApplication();
        AppOpsManager ops = app.getSystemService(AppOpsManager.class);
        shadowOf(ops).setMode(AppOpsManager.OP_WRITE_SETTINGS, android.os.Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        Intent intent = new Intent(app, AudioOptionsActivity.class).putExtra("position_play", 1)
                .putParcelableArrayListExtra("list_audio_play_extra", new ArrayList<>(collections().get(0).getTracks()));
        AudioOptionsActivity activity = Robolectric.buildActivity(AudioOptionsActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Soft Chime", ((TextView) activity.findViewById(R.id.tvAudioTitle)).getText().toString());

        activity.findViewById(R.id.flRingtone).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(null, RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE));

        shadowOf(ops).setMode(AppOpsManager.OP_WRITE_SETTINGS, android.os.Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        activity.findViewById(R.id.flRingtone).performClick();
        File track = new File(app.getFilesDir(), "directory_audio/Soft Chime.mp3");
        waitFor(() -> RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE) != null);
        assertTrue(track.length() > 1000);
        // The private file reaches the settings through the app's FileProvider.
        assertEquals("com.valledex.daltavia.fileprovider", RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE).getAuthority());

        activity.findViewById(R.id.tvPlayAudio).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayMusicActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // The player streams the track (the host's media player knows the served file's length).
        Item item = next.<Item>getParcelableArrayListExtra("list_audio_play_extra").get(0);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse(item.getUri())), new ShadowMediaPlayer.MediaInfo(3000, 0));
        PlayMusicActivity player = Robolectric.buildActivity(PlayMusicActivity.class, next).setup().get();
        assertEquals("Soft Chime", player.binding.tvTitle.getText().toString());
        waitFor(() -> player.mediaPlayer != null && player.mediaPlayer.isPlaying());
        assertEquals(3000, player.binding.seekBar.getMax());
        player.binding.ivPlay.performClick();
        assertFalse(player.mediaPlayer.isPlaying());
    }

    @Test
    public void loginAndCollectionsGiveTheDataFilesCollections() {
        List<RtCollection> collections = load().collections.getValue().data;
        assertEquals(3, collections.size());
        assertEquals("Calm Bells", collections.get(0).getAlbum());
        assertEquals("Morning Bell", collections.get(0).getTracks().get(0).getTitle());
        assertTrue(collections.get(0).getTracks().get(0).getUrl().startsWith("http://127.0.0.1:18086/files/tracks/"));
    }

    @Test
    public void aWrongLoginTakesTheFailurePath() throws Exception {
        server.stop();
        File data = File.createTempFile("collections", ".json");
        Files.write(data.toPath(), new String(Files.readAllBytes(new File(CatalogueServer.DATA_FILE).toPath()))
                .replace("\"ringtones\"", "\"other\"").getBytes());
        CatalogueServer other = new CatalogueServer(data, Files.createTempDirectory("catalogue").toFile());
        other.start(18086);
        try {
            assertLoadFails();
        } finally {
            other.stop();
            server.start(18086);
        }
    }

    @Test
    public void aServerThatIsDownTakesTheFailurePath() {
        server.stop();
        try {
            assertLoadFails();
        } finally {
            try {
                server.start(18086);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }
    }
}
