/*
 * Keeps small app settings in one private SharedPreferences file: a saved FCM token, an
 * ad-blocking flag and a favorites list. Favorites are stored as a single JSON array string.
 * addFavorite and removeFavorite therefore read the whole list through getFavorites, change it in
 * memory and write it all back through saveFavorites. Every write uses commit, which saves before
 * returning.
 */
package com.sollatec.mehandi.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.sollatec.mehandi.content.AllHomeImage;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class DesignAppService {

    public final static String PREFS_NAME = "MEHNDI_APP";
    public final static String FCM_TOKEN = "fcm_token";
    public final static String FAVORITES = "MEHNDI_Favorite";
    public final static String AD_BLOCK = "AD_BLOCK";

    public static void saveFavorites(Context context, List<AllHomeImage> favorites) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();

        // Each favorite is stored as the JSON object it was built from, so reading it back
        // rebuilds the same field values.
        JSONArray array = new JSONArray();

        for (int i = 0; i < favorites.size(); i++) {
            array.put(favorites.get(i).getJsonObject());
        }

        editor.putString(FAVORITES, array.toString());

        editor.commit();
    }

    public static void blockAds(Context context) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        // No method in this class sets the flag back to false.
        editor.putBoolean(AD_BLOCK, true);
        editor.commit();
    }

    public static boolean isAdsBlocked(Context context) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return settings.getBoolean(AD_BLOCK, false);
    }

    public static void addFavorite(Context context, AllHomeImage allHomeImage) {
        List<AllHomeImage> favorites = getFavorites(context);

        if (favorites == null)
            favorites = new ArrayList<>();

        // There is no duplicate check, so adding an image already in the list stores a second
        // copy.
        favorites.add(allHomeImage);
        saveFavorites(context, favorites);
    }

    public static void removeFavorite(Context context, AllHomeImage allHomeImage) {
        ArrayList<AllHomeImage> favorites = getFavorites(context);

        if (favorites != null) {
            AllHomeImage currImage;

            for (int i = 0; i < favorites.size(); i++) {
                currImage = favorites.get(i);
                // Entries match by image_id rather than by object identity, and only the first
                // match is removed.
                if (currImage.getImage_id().contentEquals(allHomeImage.getImage_id())) {
                    favorites.remove(i);
                    break;
                }
            }

        }
        saveFavorites(context, favorites);
    }

    public static ArrayList<AllHomeImage> getFavorites(Context context) {
        ArrayList<AllHomeImage> favorites = new ArrayList<>();
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);

        if (settings.contains(FAVORITES)) {
            // The "[]" default only guards the call, because the key was just checked to exist.
            String jsonFavorites = settings.getString(FAVORITES, "[]");

            try {
                JSONArray array = new JSONArray(jsonFavorites);
                int size = array.length();
                favorites = new ArrayList<>(size);
                for (int i = 0; i < size; i++) {
                    // optJSONObject gives null for an element that is not an object, and
                    // AllHomeImage turns that into an entry with empty fields.
                    favorites.add(new AllHomeImage(array.optJSONObject(i)));
                }

            } catch (JSONException e) {
                // A stored string that fails to parse leaves the empty list created above, so
                // callers get an empty list, never null.
                e.printStackTrace();
            }

        }

        return favorites;
    }

    public static void saveFCMTOKEN(Context context, String fcm_token) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(FCM_TOKEN, fcm_token);
        editor.commit();
    }

    public static String getFCMToken(Context context) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Returns an empty string until a token has been saved.
        return settings.getString(FCM_TOKEN, "");
    }

}
