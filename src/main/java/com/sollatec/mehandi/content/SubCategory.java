/*
 * Read-only model of one subcategory record, built from a JSON object and keeping that object for
 * later use through getJsonObject.
 */
package com.sollatec.mehandi.content;

import org.json.JSONObject;

public class SubCategory {

    String subcategory_id;
    String category_id;
    String subcategory_name;
    String subcategory_description;
    String subcategory_image;
    String date;
    JSONObject jsonObject;


    /**
     * A null object becomes an empty one, and each missing key reads as an empty string through
     * optString, so every getter returns non-null text.
     */
    public SubCategory(JSONObject jsonObject) {

        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }

        this.jsonObject = jsonObject;

        subcategory_id = jsonObject.optString("subcategory_id");
        category_id = jsonObject.optString("category_id");
        subcategory_name = jsonObject.optString("subcategory_name");
        subcategory_description = jsonObject.optString("subcategory_description");
        subcategory_image = jsonObject.optString("subcategory_image");
        date = jsonObject.optString("date");


    }


    public String getSubcategory_id() {
        return subcategory_id;
    }

    public String getCategory_id() {
        return category_id;
    }

    public String getSubcategory_name() {
        return subcategory_name;
    }

    public String getSubcategory_description() {
        return subcategory_description;
    }

    public String getSubcategory_image() {
        return subcategory_image;
    }

    public String getDate() {
        return date;
    }

    /**
     * Returns the same object passed in at construction, or the empty replacement for a null one.
     */
    public JSONObject getJsonObject() {
        return jsonObject;
    }
}
