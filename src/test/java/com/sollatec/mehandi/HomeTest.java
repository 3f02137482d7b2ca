/*
 * Robolectric tests of the Home tab's loading: the first grid, the refresh button and how the app
 * handles error answers from the API. AppHost.launch starts the launcher activity, and
 * AppHost.runUntil idles the main looper until the app's background answers have arrived.
 * busyServer replaces the API with a local server that holds every answer until a latch opens, so
 * a test can decide when answers arrive.
 */
package com.sollatec.mehandi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;

import com.sollatec.mehandi.activity.HomeActivity;
import com.sollatec.mehandi.content.AllHomeImage;
import com.sollatec.mehandi.fragment.FavoriteFragment;
import com.sollatec.mehandi.fragment.HomeFragment;
import com.sollatec.stubs.AppHost;
import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class HomeTest extends AppTest {

    @Test
    public void startShowsTheHomeGridOfCategoryFourAndRefreshReloadsIt() throws Exception {
        HomeActivity home = (HomeActivity) AppHost.launch();
        final GridView grid = (GridView) home.findViewById(R.id.gridView);
        // The grid's adapter is set only once the answer has been handled, so the test waits for
        // it before checking.
        AppHost.runUntil(() -> grid.getAdapter() != null);

        assertTrue(shownTab(home) instanceof HomeFragment);
        assertTrue(home.findViewById(R.id.home).isSelected());
        assertEquals(6, grid.getCount());
        // Every image on the start screen must belong to a subcategory whose id starts with "4".
        for (int i = 0; i < grid.getCount(); i++) {
            assertTrue(((AllHomeImage) grid.getItemAtPosition(i)).getSubcategory_id().startsWith("4"));
        }
        assertEquals(View.VISIBLE, home.findViewById(R.id.adView).getVisibility());

        final ListAdapter first = grid.getAdapter();
        click(home.findViewById(R.id.imgRefreash));
        // The test waits for a new adapter object rather than a count, since a reload gives the
        // same six rows.
        AppHost.runUntil(() -> grid.getAdapter() != first);
        assertNotSame(first, grid.getAdapter());
        assertEquals(6, grid.getCount());
    }

    /** Points the app at a server that answers every request with an error once answers opens. */
    private static HttpServer busyServer(final CountDownLatch answers) throws Exception {
        // Port 0 lets the system choose a free loopback port.
        HttpServer busy = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        busy.createContext("/", exchange -> {
            try {
                // A latch created with count zero lets each answer go out at once, while count one
                // holds every request until the test counts it down.
                answers.await();
            } catch (InterruptedException e) {
                // The interrupt flag is restored and the error answer is still sent.
                Thread.currentThread().interrupt();
            }
            byte[] body = "{\"status\":false,\"data\":{\"error_message\":\"Server is busy\"}}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        busy.start();
        // Only the proxy port is replaced here, so this depends on http.proxyHost already pointing
        // at loopback.
        System.setProperty("http.proxyPort", String.valueOf(busy.getAddress().getPort()));
        return busy;
    }

    @Test
    public void anErrorAnswerShowsItsMessageInAToast() throws Exception {
        HttpServer busy = busyServer(new CountDownLatch(0));
        try {
            HomeActivity home = (HomeActivity) AppHost.launch();
            AppHost.runUntil(() -> ShadowToast.getTextOfLatestToast() != null);

            assertEquals("Server is busy", ShadowToast.getTextOfLatestToast());
            // The message from the answer's data.error_message must appear as the toast, and no
            // grid adapter is set.
            assertNull(((GridView) home.findViewById(R.id.gridView)).getAdapter());
        } finally {
            busy.stop(0);
        }
    }

    @Test
    public void answersForTabsLeftBeforeTheyArriveAreDropped() throws Exception {
        CountDownLatch answers = new CountDownLatch(1);
        HttpServer busy = busyServer(answers);
        try {
            HomeActivity home = (HomeActivity) AppHost.launch();
            // The answers are still held while the user leaves Home for Categories and then
            // Favourites, and only then are they released.
            click(home.findViewById(R.id.categories));
            click(home.findViewById(R.id.favorite));
            answers.countDown();
            AppHost.runUntil(() -> {
                List<Dialog> dialogs = ShadowDialog.getShownDialogs();
                // The wait ends when two dialogs have been shown and both are closed again, which
                // means the held requests have finished.
                return dialogs.size() == 2 && !dialogs.get(0).isShowing() && !dialogs.get(1).isShowing();
            });

            assertTrue(shownTab(home) instanceof FavoriteFragment);
            // The Favourites tab stays shown, and no toast appears for the tabs that were left.
            assertNull(ShadowToast.getTextOfLatestToast());
        } finally {
            // A second countDown releases any blocked handler if the test failed before the first
            // one, so stop does not wait on it.
            answers.countDown();
            busy.stop(0);
        }
    }
}
