/*
 * Robolectric tests of the More tab's rows: the web pages, mail, share and store links, and the
 * hidden long-press sequence that turns ads off. Each click is read back through the
 * started-activity queue of the home activity's shadow. Some web pages are then opened in a
 * WebViewActivity to check what they show.
 */
package com.sollatec.mehandi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.sollatec.mehandi.activity.CategoryImageGridActivity;
import com.sollatec.mehandi.activity.HomeActivity;
import com.sollatec.mehandi.activity.WebViewActivity;
import com.sollatec.mehandi.common.DesignAppService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class MoreTest extends AppTest {

    /**
     * Returns the next intent the home activity started after the click, or null if the click
     * started nothing.
     */
    private static Intent clickRow(HomeActivity home, int row) {
        click(home.findViewById(row));
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void moreRowsOpenTheWebPagesMailStoreAndShare() throws Exception {
        HomeActivity home = startOnTab(R.id.more);
        int[] rows = {R.id.layWebsite, R.id.layAboutUs, R.id.layTermsOfService};
        // The two later URLs begin with a space, and the test expects the intent extra and the URL
        // the WebView loads to keep it exactly.
        String[] urls = {"http://tattoo-site.example", " http://tattoo-site.example/about-us.php", " http://tattoo-site.example/app-terms.php"};
        String[] titles = {"Website", "About us", "Term of Service"};
        for (int i = 0; i < rows.length; i++) {
            Intent page = clickRow(home, rows[i]);
            assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(urls[i], page.getStringExtra("url"));
            assertEquals(titles[i], page.getStringExtra("title"));

            WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
            assertEquals(titles[i], ((TextView) web.findViewById(R.id.txtHeader)).getText().toString());
            // WebViewActivity must show the title extra in its header and load the url extra
            // unchanged.
            assertEquals(urls[i], shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
        }

        Intent chooser = clickRow(home, R.id.trEmailus);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // The mail goes out through a chooser, and the decoded mailto part before the first '?'
        // must be exactly the address.
        assertEquals("info@tattoo-site.example", Uri.decode(mail.getData().getSchemeSpecificPart()).split("\\?")[0]);

        Intent share = clickRow(home, R.id.trShareApp);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Download our app and get latest tattoo designs at http://bit.ly/2yfFFPV", share.getStringExtra(Intent.EXTRA_TEXT));

        Intent store = clickRow(home, R.id.trRateUs);
        // When activities are not checked, the market: link is started as it is.
        assertEquals("market://details?id=com.tattoo.design", store.getDataString());
    }

    @Test
    public void rateUsOpensTheWebPageWhenNoStoreAppIsThere() throws Exception {
        HomeActivity home = startOnTab(R.id.more);
        // With activity checks on, starting an intent that nothing can handle fails, and the only
        // handler registered here is a browser for http VIEW links.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ComponentName browser = new ComponentName("org.example.browser", "Browser");
        shadowOf(home.getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        shadowOf(home.getPackageManager()).addIntentFilterForActivity(browser, web);

        Intent page = clickRow(home, R.id.trRateUs);
        // The market: link has no handler, so the app must open the store's http page instead.
        assertEquals("http://play.google.com/store/apps/details?id=com.tattoo.design", page.getDataString());
    }

    @Test
    public void longPressingAboutUsWebsiteTermsInThatOrderBlocksAdsOnEveryScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        HomeActivity home = startOnTab(R.id.more);
        for (int row : new int[] {R.id.layWebsite, R.id.layAboutUs, R.id.layTermsOfService}) {
            home.findViewById(row).performLongClick();
        }
        // Long-pressing website, about, terms in that order must leave ads on.
        assertFalse(DesignAppService.isAdsBlocked(context));

        // The tab is left and opened again before the second try.
        click(home.findViewById(R.id.favorite));
        click(home.findViewById(R.id.more));
        // The order about, website, terms must show "Congrats!!" and turn ads off.
        for (int row : new int[] {R.id.layAboutUs, R.id.layWebsite, R.id.layTermsOfService}) {
            home.findViewById(row).performLongClick();
        }
        assertEquals("Congrats!!", ShadowToast.getTextOfLatestToast());
        assertTrue(DesignAppService.isAdsBlocked(context));

        // Each tab, and the category grid screen opened from the first category row, must then
        // hide its ad view.
        for (int tab : new int[] {R.id.favorite, R.id.more, R.id.home, R.id.categories}) {
            click(home.findViewById(tab));
            assertEquals(View.GONE, home.findViewById(R.id.adView).getVisibility());
        }
        tapRow((ListView) home.findViewById(R.id.lstcategories), 0);
        Intent grid = shadowOf(home).getNextStartedActivity();
        CategoryImageGridActivity gridScreen = Robolectric.buildActivity(CategoryImageGridActivity.class, grid).setup().get();
        assertEquals(View.GONE, gridScreen.findViewById(R.id.adView).getVisibility());
    }
}
