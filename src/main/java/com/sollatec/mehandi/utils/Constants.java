/*
 * Shared constants holding the API base address and the app key.
 */
package com.sollatec.mehandi.utils;

public class Constants {

    public static final String HOST = "http://app-server.example/designapp/api/v1/";
    public static final String APP_KEY = "YOUR_APP_KEY";

}
