/*
 * Tests the start screen against StandInServer: the key fetch and the other-apps grid, the store
 * links, the network check on the start button, the exit dialog, and that failed or slow servers
 * leave earlier state alone.
 */
package ching.hung.bellydance.videos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.sun.net.httpserver.HttpServer;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest extends ServerTest {

    /**
     * Waits for the adapter and for three laid-out cells, the number of apps the server returns
     * once it leaves out the app that matches the posted pid.
     */
    static RecyclerView loadedGrid(StartActivity activity) throws InterruptedException {
        RecyclerView grid = activity.findViewById(R.id.card_recycler_view);
        waitFor(() -> grid.getAdapter() != null && grid.getChildCount() == 3);
        return grid;
    }

    @Test
    public void opensWithKeyAndOtherAppsInGrid() throws Exception {
        RecyclerView grid = loadedGrid(Robolectric.setupActivity(StartActivity.class));
        // The key comes from the server's /key reply; it is the same value that /videos accepts.
        assertEquals("standin-key-7c41", AppConfig.apiKey);
        String[] names = {"Zumba Steps", "Yoga Flow", "Salsa Lessons"};
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], VideoListTest.text(grid.getChildAt(i), R.id.app_name));
        }
        ImageView icon = grid.getChildAt(0).findViewById(R.id.icon);
        // Icons arrive after the names, because Picasso requests them from the server's /img/
        // path, so they need a wait of their own.
        waitFor(() -> icon.getDrawable() != null);
    }

    @Test
    public void tappingAppOpensItsStorePage() throws Exception {
        StartActivity activity = Robolectric.setupActivity(StartActivity.class);
        // Child 1 is Yoga Flow, whose package com.example.yoga appears in the store URI.
        loadedGrid(activity).getChildAt(1).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.example.yoga", intent.getDataString());
    }

    @Test
    public void startButtonOpensVideosOnlyWithNetwork() {
        StartActivity activity = Robolectric.setupActivity(StartActivity.class);
        activity.findViewById(R.id.start_button).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // With no active network, the next tap starts nothing and shows a toast instead.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        activity.findViewById(R.id.start_button).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("Please Start Internet Connection.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backAsksBeforeExit() throws Exception {
        StartActivity activity = Robolectric.setupActivity(StartActivity.class);
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Do you want to exit ?", VideoListTest.text(dialog.getWindow().getDecorView(), android.R.id.message));
        // The negative button only cancels the dialog; waitFor lets the dismissal run before the
        // check that the activity stays open.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(() -> !dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(activity::isFinishing);
    }

    @Test
    public void failedOrSlowServersKeepPreviousState() throws Exception {
        StartActivity activity = Robolectric.setupActivity(StartActivity.class);
        loadedGrid(activity);
        ArrayList<StartActivity.AppInfo> previous = StartActivity.AppInfo.getAppList();
        server.stop(0);
        CountDownLatch sent = new CountDownLatch(1);
        // The new server reuses the old address, so requests to the app's hidden URL reach this
        // handler.
        server = HttpServer.create(server.getAddress(), 0);
        server.createContext("/", exchange -> {
            try {
                // Every request is held here until the latch opens, so the new activity's key
                // request cannot finish early.
                sent.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
            }
            // 13 is the byte length of {"success":0}, which every route now answers.
            exchange.sendResponseHeaders(200, 13);
            exchange.getResponseBody().write("{\"success\":0}".getBytes());
            exchange.close();
        });
        server.start();
        AppConfig.apiKey = "stale";
        Robolectric.setupActivity(StartActivity.class);
        // The reply is still held, so the key keeps its earlier value.
        assertEquals("stale", AppConfig.apiKey);
        sent.countDown();
        // Once released, the failure reply leaves the key empty.
        waitFor(() -> AppConfig.apiKey.isEmpty());
        // The list reload also gets success 0, and the earlier list stays the very same object.
        activity.loadAppList();
        assertSame(previous, StartActivity.AppInfo.getAppList());

        // With no server at all, the connection failure also ends with an empty key.
        server.stop(0);
        AppConfig.apiKey = "stale";
        Robolectric.setupActivity(StartActivity.class);
        waitFor(() -> AppConfig.apiKey.isEmpty());
    }
}
