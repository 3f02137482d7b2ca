/*
 * Shared string keys and one request code, gathered as interface constants. Fields in an interface
 * are implicitly public, static and final, so any class can read them.
 */
package com.sollatec.mehandi.common;

public interface ICommonValue {
    String SELECTED_POSITION = "selected_position";
    String SELECTED_BOTTOM_POSITION = "selected_bottom_position";

    String SELECTED_TAB_ID = "selected_tab_id";
    String SUBCATEOGRY_ID = "subcateogry_id";
    String SUBCATEGORY_OBJECT = "subcategory_object";
    String ALL_IMAGE_OBJECT = "all_image_object";
    String TITLE = "title";

    String DISPLAY_IMAGE = "display_image";
    String IMAGE_HEIGHT = "image_height";
    String IMAGE_WIDTH = "image_width";
    String CREATED_BY = "created_by";
    String URL = "url";

    int REQUEST_IMAGE_DETAIL = 100;

}
