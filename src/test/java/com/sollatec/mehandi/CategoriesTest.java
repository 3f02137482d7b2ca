/*
 * Runs the Categories tab against the test API server: the subcategory list, its search filter,
 * the intent a row tap sends, and the image grid that intent opens. Robolectric records started
 * activities but does not start them, so the grid is built from the captured intent and its result
 * is handed back to HomeActivity by hand.
 */
package com.sollatec.mehandi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import com.sollatec.mehandi.activity.CategoryImageGridActivity;
import com.sollatec.mehandi.activity.HomeActivity;
import com.sollatec.mehandi.content.AllHomeImage;
import com.sollatec.mehandi.content.SubCategory;
import com.sollatec.mehandi.fragment.FavoriteFragment;
import com.sollatec.stubs.AppHost;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

public class CategoriesTest extends AppTest {

    /**
     * Reads the shown rows' names in list order, after any filter.
     */
    private static List<String> names(ListView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            names.add(((SubCategory) list.getItemAtPosition(i)).getSubcategory_name());
        }
        return names;
    }

    /** Opens the Categories tab and taps the Dragon row. */
    private static ShadowActivity.IntentForResult openDragonGrid(HomeActivity home) throws Exception {
        // Row 0 is Dragon because the server lists Dragon, Tribal and Flowers in that order.
        tapRow((ListView) home.findViewById(R.id.lstcategories), 0);
        return shadowOf(home).getNextStartedActivityForResult();
    }

    @Test
    public void categoriesTabListsFiltersAndOpensTheTappedSubcategory() throws Exception {
        HomeActivity home = startOnTab(R.id.categories);
        final ListView list = (ListView) home.findViewById(R.id.lstcategories);
        AppHost.runUntil(() -> list.getAdapter() != null);
        assertEquals(Arrays.asList("Dragon", "Tribal", "Flowers"), names(list));

        SearchView searchView = (SearchView) home.findViewById(R.id.searchView);
        // Matching ignores case, so TRI keeps only Tribal; text that matches nothing leaves no
        // rows, and empty text brings all three back.
        searchView.setQuery("TRI", false);
        assertEquals(Arrays.asList("Tribal"), names(list));
        searchView.setQuery("nothing like it", false);
        assertEquals(0, list.getCount());
        searchView.setQuery("", false);
        assertEquals(3, list.getCount());

        Intent started = openDragonGrid(home).intent;
        assertEquals(CategoryImageGridActivity.class.getName(), started.getComponent().getClassName());
        // The key is the spelling of the shared constant, and 41 is the id the server gives
        // Dragon.
        assertEquals("41", started.getStringExtra("subcateogry_id"));
        assertEquals("Dragon", new JSONObject(started.getStringExtra("subcategory_object")).getString("subcategory_name"));
    }

    @Test
    public void gridShowsTheSubcategoryImagesAndHandsAPickedTabToHome() throws Exception {
        HomeActivity home = startOnTab(R.id.categories);
        Intent started = openDragonGrid(home).intent;
        // setup runs create, start and resume on the grid, which then fills its image grid from
        // the server asynchronously.
        CategoryImageGridActivity grid = Robolectric.buildActivity(CategoryImageGridActivity.class, started).setup().get();
        final GridView images = (GridView) grid.findViewById(R.id.categoryGridImage);
        AppHost.runUntil(() -> images.getAdapter() != null);

        assertEquals("Dragon", ((TextView) grid.findViewById(R.id.txtHeader)).getText().toString());
        assertEquals(2, images.getCount());
        assertEquals("Dragon 1", ((AllHomeImage) images.getItemAtPosition(0)).getImage_name());
        // The grid's own tab bar shows Categories as selected at start.
        assertTrue(grid.findViewById(R.id.categories).isSelected());
        assertFalse(grid.isFinishing());

        // Picking Favorite closes the grid with RESULT_OK; passing that result to home must switch
        // it to the favourites tab.
        click(grid.findViewById(R.id.favorite));
        assertTrue(grid.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(grid).getResultCode());
        shadowOf(home).receiveResult(started, Activity.RESULT_OK, shadowOf(grid).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shownTab(home) instanceof FavoriteFragment);
        assertTrue(home.findViewById(R.id.favorite).isSelected());
    }

    @Test
    public void backClosesTheGrid() throws Exception {
        Intent started = openDragonGrid(startOnTab(R.id.categories)).intent;
        CategoryImageGridActivity grid = Robolectric.buildActivity(CategoryImageGridActivity.class, started).setup().get();

        click(grid.findViewById(R.id.layBack));
        assertTrue(grid.isFinishing());
        // Back finishes without setting a result, so the code stays RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(grid).getResultCode());
    }
}
