/*
 * Static helpers for reading the JSON envelope of API replies, comparing calendar days and hours,
 * and mapping the build's application id to one of four app flavors. The response helpers do not
 * throw on bad input; they fall back to an empty object, false or an empty string instead.
 */
package com.sollatec.mehandi.apifiles;

import com.sollatec.mehandi.BuildConfig;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class DesignAppHelper {

    /**
     * Text that is not a JSON object, such as an array or plain words, yields an empty object
     * rather than an exception.
     */
    public static JSONObject parseResponse(String response) {
        JSONObject object;
        try {
            object = new JSONObject(response);
        } catch (JSONException e) {
            object = new JSONObject();
        }

        return object;
    }

    /**
     * A null object or a missing status key gives false.
     */
    public static boolean isResponseValid(JSONObject response) {
        if (response == null) {
            return false;
        } else {
            return response.optBoolean("status");
        }
    }

    /**
     * Reads error_message nested inside the data object, and a missing data object or key gives an
     * empty string.
     */
    public static String getErrorMesage(JSONObject response) {
        if (response == null) {
            return "";
        } else {
            JSONObject object = response.optJSONObject("data");
            if (object == null) {
                object = new JSONObject();
            }

            return object.optString("error_message");
        }
    }

    /**
     * Compares era, year and day of year and ignores the time, so 1 March 10:00 and 1 March 23:59
     * of one year match.
     */
    public static boolean isSameDay(final Calendar cal1, final Calendar cal2) {
        if (cal1 == null || cal2 == null) {
            throw new IllegalArgumentException("The date must not be null");
        }

        return (cal1.get(Calendar.ERA) == cal2.get(Calendar.ERA) && cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) && cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR));
    }


    /**
     * No wrap past midnight: with cal1 at 22:00 and selectedHour 3, the result is 3 - 22 = -19.
     */
    public static int getHourDifference(Calendar cal1, final int selectedHour) {
        if (cal1 == null) {
            throw new IllegalArgumentException("The date must not be null");
        }

        return (selectedHour - cal1.get(Calendar.HOUR_OF_DAY));
    }


    public enum APP_FLAVOR {
        BLOUSE_APP,
        MEHNDI_APP,
        HAIR_APP,
        TATOO_APP,
    }

    public static APP_FLAVOR getAppFlavor() {
        String FLAVOR_BLOUSE_APP = "com.sollatec.blouse";
        String FLAVOR_MEHNDI_APP = "com.sollatec.mehandi";
        String FLAVOR_HAIR_APP = "com.sollatec.hair";
        String FLAVOR_TATOO_APP = "com.tattoo.design";

        // Each check compares the application id to one flavor constant, and the first equal pair
        // decides the result.
        if (BuildConfig.APPLICATION_ID.contentEquals(FLAVOR_BLOUSE_APP)) {
            return APP_FLAVOR.BLOUSE_APP;
        } else if (BuildConfig.APPLICATION_ID.contentEquals(FLAVOR_MEHNDI_APP)) {
            return APP_FLAVOR.MEHNDI_APP;
        } else if (BuildConfig.APPLICATION_ID.contentEquals(FLAVOR_HAIR_APP)) {
            return APP_FLAVOR.HAIR_APP;
        } else if (BuildConfig.APPLICATION_ID.contentEquals(FLAVOR_TATOO_APP)) {
            return APP_FLAVOR.TATOO_APP;
        }

        // An id matching none of the four constants falls back to HAIR_APP.
        return APP_FLAVOR.HAIR_APP;
    }

}
