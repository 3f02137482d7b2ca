/*
 * GET request for the home images of one category. The constructor sets the endpoint, the common
 * headers and the method, and setCategoryId adds the category_id parameter. onPostRun parses the
 * body into AllHomeImage objects, or stores an error message, for callers to read afterwards
 * through the getters.
 */
package com.sollatec.mehandi.apicall;

import android.app.Activity;

import com.sollatec.mehandi.apifiles.Base;
import com.sollatec.mehandi.apifiles.BaseServiceable;
import com.sollatec.mehandi.apifiles.DesignAppHelper;
import com.sollatec.mehandi.content.AllHomeImage;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetAllHomeImage extends Base {
    ArrayList<AllHomeImage> allHomeImage;

    public GetAllHomeImage(Activity context) {
        setUrl("http://api.example/designapp/api/v1/getAllHomeImage.php");
        addCommonHeaders();
        setRequestType(BaseServiceable.REQUEST_TYPE.GET);
    }

    /**
     * Returns this so the parameter can be chained right after construction.
     */
    public GetAllHomeImage setCategoryId(String category_id) {
        addParam("category_id",category_id);
        return this;
    }

    @Override
    public void onPostRun(int statusCode, String response) {
        // The base class runs first; isValidResponse below depends on the state it sets.
        super.onPostRun(statusCode, response);
        try {
            JSONObject obj = new JSONObject(response);
            if (isValidResponse()) {
                // A response without an image array becomes an empty list rather than null, so a
                // valid reply with no images yields size 0.
                JSONArray array = obj.optJSONObject("data").optJSONArray("image");
                if(null == array){
                    array = new JSONArray();
                }
                int size = array.length();
                allHomeImage = new ArrayList<>(size);

                for(int i=0;i<size;i++){
                    // Each array element is wrapped in turn. For a three-element array, the list
                    // holds three items in server order.
                    allHomeImage.add(new AllHomeImage(array.optJSONObject(i)));
                }

            }else {
                errorMessage = DesignAppHelper.getErrorMesage(obj);
            }
        } catch (JSONException e) {
            // An unparseable body leaves the list null and reports the parse failure.
            e.printStackTrace();
            errorMessage = e.getMessage();
        }
    }

    @Override
    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * Stays null until onPostRun parses a valid response, and also after an error reply or an
     * unparseable body.
     */
    public ArrayList<AllHomeImage> getAllHomeImage() {
        return allHomeImage;
    }
}
