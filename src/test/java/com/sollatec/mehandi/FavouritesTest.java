/*
 * Robolectric tests of the favourites list: the placeholder shown when nothing is marked, marking
 * and unmarking from the detail screen, what the favourites tab then lists, and how
 * DesignAppService stores favourites in shared preferences. The first test drives the app through
 * the home grid and the detail screen, while the other two call DesignAppService directly.
 */
package com.sollatec.mehandi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.sollatec.mehandi.activity.HomeActivity;
import com.sollatec.mehandi.activity.ImageDetailActivity;
import com.sollatec.mehandi.common.DesignAppService;
import com.sollatec.mehandi.content.AllHomeImage;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class FavouritesTest extends AppTest {

    @Test
    public void favouritesTabShowsWhatWasMarkedOrThePlaceholder() throws Exception {
        // With no favourites stored, the tab must show the placeholder layout and hide the grid.
        HomeActivity home = startOnTab(R.id.favorite);
        assertEquals(View.VISIBLE, home.findViewById(R.id.layNoFav).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.gridFavorite).getVisibility());
        assertEquals("Stay your favourite tattoo designs", ((TextView) home.findViewById(R.id.txtNoFav)).getText().toString());

        click(home.findViewById(R.id.home));
        // Tapping the first home row starts the detail screen for a result, and the detail
        // activity is built from that same intent.
        tapRow((GridView) home.findViewById(R.id.gridView), 0);
        Intent opened = shadowOf(home).getNextStartedActivityForResult().intent;
        ImageDetailActivity detail = Robolectric.buildActivity(ImageDetailActivity.class, opened).setup().get();
        // The first page's image is marked, and then the second page's image is marked and
        // unmarked again, so only the first one should remain.
        click(detail.findViewById(R.id.imgFav));
        ((ViewPager) detail.findViewById(R.id.pager)).setCurrentItem(1);
        click(detail.findViewById(R.id.imgFav));
        click(detail.findViewById(R.id.imgFav));

        // The tab is reopened twice to check that coming back still lists exactly the one
        // favourite, with id 411, and no repeats.
        for (int opening = 0; opening < 2; opening++) {
            // Switching to another tab first makes each pass open the favourites tab anew.
            click(home.findViewById(R.id.more));
            click(home.findViewById(R.id.favorite));
            GridView grid = (GridView) home.findViewById(R.id.gridFavorite);
            assertEquals(View.VISIBLE, grid.getVisibility());
            assertEquals(1, grid.getCount());
            assertEquals("411", ((AllHomeImage) grid.getItemAtPosition(0)).getImage_id());
        }

        tapRow((GridView) home.findViewById(R.id.gridFavorite), 0);
        Intent fromFavourites = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(ImageDetailActivity.class.getName(), fromFavourites.getComponent().getClassName());
        // A detail screen opened from the favourites grid must carry 2 as
        // selected_bottom_position.
        assertEquals(2, fromFavourites.getIntExtra("selected_bottom_position", -1));
    }

    @Test
    public void removeFavoriteMatchesByImageId() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        DesignAppService.addFavorite(context, new AllHomeImage(new JSONObject("{\"image_id\":\"1\"}")));
        DesignAppService.addFavorite(context, new AllHomeImage(new JSONObject("{\"image_id\":\"2\"}")));
        // The removed copy shares only its image_id with the stored "1" and has a different
        // image_name, yet it must still take "1" out and leave "2".
        DesignAppService.removeFavorite(context, new AllHomeImage(new JSONObject("{\"image_id\":\"1\",\"image_name\":\"other copy\"}")));

        assertEquals(1, DesignAppService.getFavorites(context).size());
        assertEquals("2", DesignAppService.getFavorites(context).get(0).getImage_id());
    }

    @Test
    public void aStoredValueThatIsNotJsonGivesNoFavourites() {
        Context context = RuntimeEnvironment.getApplication();
        // commit() writes at once, so the read just below sees the bad value.
        context.getSharedPreferences(DesignAppService.PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putString(DesignAppService.FAVORITES, "not json").commit();

        // A stored string that does not parse as JSON must give an empty list rather than an
        // exception.
        assertTrue(DesignAppService.getFavorites(context).isEmpty());
    }
}
