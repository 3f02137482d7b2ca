package com.sollatec.mehandi;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;

import com.sollatec.mehandi.activity.HomeActivity;
import com.sollatec.stubs.ApiServer;
import com.sollatec.stubs.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Each test runs the app against its own API server stand-in. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected ApiServer apiServer;

    @Before
    public void startApiServer() throws Exception {
        apiServer = AppHost.startApiServer();
    }

    @After
    public void stopApiServer() {
        apiServer.stop();
    }

    /** Starts the app as its launcher does and, once the Home tab shows its grid, picks the tab. */
    protected static HomeActivity startOnTab(int tabId) throws Exception {
        HomeActivity home = (HomeActivity) AppHost.launch();
        final AdapterView<?> grid = (AdapterView<?>) home.findViewById(R.id.gridView);
        AppHost.runUntil(() -> grid.getAdapter() != null);
        click(home.findViewById(tabId));
        return home;
    }

    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static Fragment shownTab(HomeActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.container_id);
    }

    /** Waits for the list's answer and taps its row. */
    protected static void tapRow(final AdapterView<?> list, int position) throws Exception {
        AppHost.runUntil(() -> list.getAdapter() != null);
        click(list.getAdapter().getView(position, null, list));
    }
}
