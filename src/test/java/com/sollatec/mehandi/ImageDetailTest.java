/*
 * Robolectric tests of the image detail screen: paging between images, marking a favourite,
 * sharing, downloading the file, and handing a tab picked there back to the home screen. The
 * detail activity is built by hand from the intent that home started for a result. The result is
 * then fed back through the home activity's shadow.
 */
package com.sollatec.mehandi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.GridView;
import android.widget.TextView;

import com.sollatec.mehandi.activity.HomeActivity;
import com.sollatec.mehandi.activity.ImageDetailActivity;
import com.sollatec.mehandi.common.DesignAppService;
import com.sollatec.mehandi.fragment.MoreFragment;
import com.sollatec.stubs.AppHost;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ImageDetailTest extends AppTest {

    /**
     * Reads the header title, which the tests use to tell which image the pager is showing.
     */
    private static String title(Activity detail) {
        return ((TextView) detail.findViewById(R.id.txtHeaderTitle)).getText().toString();
    }

    @Test
    public void detailPagesFavouritesDownloadsSharesAndHandsAPickedTabToHome() throws Exception {
        HomeActivity home = startOnTab(R.id.home);
        // Tapping row 1 opens the detail screen on that image, titled "Dragon 2", and paging to
        // item 2 must change the title to "Tribal 1".
        tapRow((GridView) home.findViewById(R.id.gridView), 1);
        Intent opened = shadowOf(home).getNextStartedActivityForResult().intent;
        final ImageDetailActivity detail = Robolectric.buildActivity(ImageDetailActivity.class, opened).setup().get();
        assertEquals("Dragon 2", title(detail));

        ((ViewPager) detail.findViewById(R.id.pager)).setCurrentItem(2);
        assertEquals("Tribal 1", title(detail));

        // The favourite button works as a toggle for the current page: one click stores image 421
        // and selects the button, and a second click removes it and clears the selection.
        click(detail.findViewById(R.id.imgFav));
        assertTrue(detail.findViewById(R.id.imgFav).isSelected());
        assertEquals("421", DesignAppService.getFavorites(detail).get(0).getImage_id());
        click(detail.findViewById(R.id.imgFav));
        assertFalse(detail.findViewById(R.id.imgFav).isSelected());
        assertTrue(DesignAppService.getFavorites(detail).isEmpty());

        click(detail.findViewById(R.id.imgShare));
        Intent share = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // The shared text is the current image's full URL under the API's images path.
        assertEquals("http://api.example/designapp/images/tribal-1.png", share.getStringExtra(Intent.EXTRA_TEXT));

        click(detail.findViewById(R.id.imgDownload));
        AppHost.runUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        String saved = ShadowToast.getTextOfLatestToast();
        // The download reports "Saved to " followed by an absolute path, and the file there must
        // be in the app's external Pictures folder with exactly the bytes the server sent.
        assertTrue(saved, saved.startsWith("Saved to "));
        File file = new File(saved.substring("Saved to ".length()));
        assertEquals(detail.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES), file.getParentFile());
        try (InputStream served = getClass().getClassLoader().getResourceAsStream("apiserver/images/tribal-1.png")) {
            assertArrayEquals(served.readAllBytes(), Files.readAllBytes(file.toPath()));
        }

        click(detail.findViewById(R.id.more));
        // Tapping a tab on the detail screen finishes it with a result.
        assertTrue(detail.isFinishing());
        // The result is passed back by hand, together with the original request intent, and the
        // looper is idled so home can switch to the tab that was picked.
        shadowOf(home).receiveResult(opened, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shownTab(home) instanceof MoreFragment);
    }

    @Test
    public void oneImageObjectShowsThatImageAndBackCloses() {
        // A single image passed as JSON in all_image_object, with an empty display_image, must
        // still give one page titled with its image_name.
        Intent in = new Intent().putExtra("all_image_object", "{\"image_id\":\"7\",\"image_name\":\"Koi\",\"display_image\":\"\"}");
        ImageDetailActivity detail = Robolectric.buildActivity(ImageDetailActivity.class, in).setup().get();

        assertEquals("Koi", title(detail));
        assertEquals(1, ((ViewPager) detail.findViewById(R.id.pager)).getAdapter().getCount());
        click(detail.findViewById(R.id.layBack));
        assertTrue(detail.isFinishing());
    }
}
