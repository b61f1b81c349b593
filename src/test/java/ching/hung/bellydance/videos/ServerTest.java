/*
 * Subclasses get a fresh server in the field server and may replace it, because stopServer stops
 * whichever server is there. waitFor is the shared way to wait on background work.
 */
package ching.hung.bellydance.videos;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.facebook.ads.AdSettings;
import com.sun.net.httpserver.HttpServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;

import standin.StandInServer;
import unnamed.AppConfig;

// Starts the stand-in server for each test and resets the app's shared state.
public abstract class ServerTest {
    HttpServer server;

    @Before
    public void startServer() throws Exception {
        AppConfig.apiKey = "";
        MainActivity.exitState = 1;
        StartActivity.AppInfo.setAppList(new ArrayList<>());
        AdSettings.setTestMode(false);
        server = StandInServer.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /**
     * Tries up to 200 times, each time 20 ms of real sleep and then 20 ms of looper time, so it
     * waits about 4 seconds before the final assert fails. The sleep lets network threads
     * progress; idling runs the results they posted to the main thread.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(condition.getAsBoolean());
    }
}
