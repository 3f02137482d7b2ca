/*
 * POST request that registers a device with the server. The constructor sets the endpoint, the
 * common headers and the method, and three chained setters add the device token, id and type
 * parameters. onPostRun keeps the server's data.message on success, or an error message otherwise.
 */
package com.sollatec.mehandi.apicall;

import android.app.Activity;

import com.sollatec.mehandi.apifiles.Base;
import com.sollatec.mehandi.apifiles.BaseServiceable;
import com.sollatec.mehandi.apifiles.DesignAppHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class PostRegisterDevice extends Base {
    String message;

    public PostRegisterDevice(Activity context) {
        setUrl("http://api.example/designapp/api/v1/registerDevice.php");
        addCommonHeaders();
        setRequestType(BaseServiceable.REQUEST_TYPE.POST);
    }

    /**
     * Each setter returns this, so all three parameters can be chained after construction in any
     * order.
     */
    public PostRegisterDevice setDeviceToken(String device_token) {
        addParam("device_token",device_token);
        return this;
    }

    public PostRegisterDevice setDeviceId(String device_id) {
        addParam("device_id",device_id);
        return this;
    }

    public PostRegisterDevice setDeviceType(String device_type) {
        addParam("device_type",device_type);
        return this;
    }

    @Override
    public void onPostRun(int statusCode, String response) {
        // The base class runs first; isValidResponse below depends on the state it sets.
        super.onPostRun(statusCode, response);
        try {
            JSONObject obj = new JSONObject(response);
            if (isValidResponse()) {
                // optString yields an empty string when data has no message key, so a valid reply
                // always leaves message non-null.
                message = obj.optJSONObject("data").optString("message");
            }else {
                errorMessage = DesignAppHelper.getErrorMesage(obj);
            }
        } catch (JSONException e) {
            // An unparseable body leaves message null and reports the parse failure.
            e.printStackTrace();
            errorMessage = e.getMessage();
        }
    }

    @Override
    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * Null until a valid response is parsed, and after an error reply or an unparseable body.
     */
    public String getMessage() {
        return message;
    }
}
