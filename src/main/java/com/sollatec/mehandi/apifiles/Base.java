/*
 * Base class for API calls that turns each finished request into a parsed JSON body, a success
 * flag and an error message. After a response, onPostRun fills all three through DesignAppHelper.
 * After a failed call, onError sets only the message. Callers read the results through the getters
 * once the call has ended.
 */
package com.sollatec.mehandi.apifiles;

import android.content.Context;
import android.provider.Settings;

import com.sollatec.mehandi.utils.Constants;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;

public abstract class Base extends BaseServiceable {

    private JSONObject data;
    protected String errorMessage = "";
    private boolean isValidResponse;

    /**
     * Passes the X-APPKEY header name and the app key constant to the inherited addHeader.
     */
    public final void addCommonHeaders() {
        addHeader("X-APPKEY", Constants.APP_KEY);
    }

    public static String getAndroidDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }


    public JSONObject getData() {
        return data;
    }

    @Override
    public void onPostRun(int statusCode, String response) {
        // parseResponse turns non-JSON text into an empty object, so such a body ends with status
        // false; the API calls then report the parse failure as the error message.
        data = DesignAppHelper.parseResponse(response);
        // Success needs status true in the body, and only a failed body has its data.error_message
        // copied into errorMessage.
        setValidResponse(DesignAppHelper.isResponseValid(data));
        if (!isValidResponse()) {
            errorMessage = DesignAppHelper.getErrorMesage(data);
        }

        if (data == null) {
            data = new JSONObject();
        }

    }

    protected void setValidResponse(boolean isValidResponse) {
        this.isValidResponse = isValidResponse;
    }

    @Override
    public void onError(Call<ResponseBody> requestBodyCall, Throwable t) {
        // getMessage can return null, so errorMessage may be null after this.
        errorMessage = t.getMessage();
    }

    public boolean isValidResponse() {
        return isValidResponse;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
