package com.valledex.daltavia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.valledex.daltavia.data.model.RtCollection;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.network.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import server.CatalogueServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The ringtone catalogue with the stand-in server running on the port of the app's base URL setting. */
@RunWith(RobolectricTestRunner.class)
public class CatalogueTest {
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

    /** Runs the app's load (login, then collections) and waits for its callback on the main thread. */
    static Object[] load() {
        AtomicReference<Object[]> result = new AtomicReference<>();
        ApiClient.fetchCollections(RuntimeEnvironment.getApplication(), new Callback<List<RtCollection>>() {
            @Override
            public void onResponse(Call<List<RtCollection>> call, Response<List<RtCollection>> response) {
                result.set(new Object[] {response.code(), response.body()});
            }

            @Override
            public void onFailure(Call<List<RtCollection>> call, Throwable t) {
                result.set(new Object[] {-1, t});
            }
        });
        for (int i = 0; i < 500 && result.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertNotNull("no answer", result.get());
        return result.get();
    }

    @Test
    public void loginAndCollectionsGiveTheDataFilesCollections() {
        Object[] answer = load();
        assertEquals(200, answer[0]);
        @SuppressWarnings("unchecked")
        List<RtCollection> collections = (List<RtCollection>) answer[1];
        assertEquals(3, collections.size());
        assertEquals("Calm Bells", collections.get(0).getAlbum());
        assertEquals("Morning Bell", collections.get(0).getTracks().get(0).getTitle());
        assertTrue(collections.get(0).getTracks().get(0).getUrl().startsWith("http://127.0.0.1:18086/files/tracks/"));
    }

    @Test
    public void aServerThatIsDownTakesTheFailurePath() {
        server.stop();
        try {
            assertEquals(-1, load()[0]);
        } finally {
            try {
                server.start(18086);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }
    }
}
