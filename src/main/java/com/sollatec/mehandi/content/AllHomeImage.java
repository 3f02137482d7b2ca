/*
 * Read-only model of one image record, built from a JSON object. It keeps that object so the
 * record can be written out again unchanged, as saveFavorites does.
 */
package com.sollatec.mehandi.content;

import org.json.JSONObject;

public class AllHomeImage {

    String image_id;
    String image_name;
    String thumbnail;
    String display_image;
    String subcategory_id;
    String height;
    String width;
    String date;
    JSONObject jsonObject;

    /**
     * A null object is replaced by an empty one, and optString turns each missing key into an
     * empty string, so no getter returns null. Numbers arrive as text, so a width of 720 is stored
     * as "720".
     */
    public AllHomeImage(JSONObject jsonObject) {

        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }

        this.jsonObject = jsonObject;

        image_id = jsonObject.optString("image_id");
        image_name = jsonObject.optString("image_name");
        thumbnail = jsonObject.optString("thumbnail");
        display_image = jsonObject.optString("display_image");
        subcategory_id = jsonObject.optString("subcategory_id");
        width = jsonObject.optString("width");
        height = jsonObject.optString("height");
        date = jsonObject.optString("date");

    }

    public String getImage_id() {
        return image_id;
    }

    public String getImage_name() {
        return image_name;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getDisplay_image() {
        return display_image;
    }

    public String getSubcategory_id() {
        return subcategory_id;
    }

    public String getHeight() {
        return height;
    }

    public String getWidth() {
        return width;
    }


    public String getDate() {
        return date;
    }

    /**
     * Returns the stored object itself, so changing it alters what a later save writes.
     */
    public JSONObject getJsonObject() {
        return jsonObject;
    }
}
