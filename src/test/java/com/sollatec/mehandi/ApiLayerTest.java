/*
 * Checks how the API call classes report three failures: an answer with status false, a body that
 * is not JSON, and a server that is down. Each call is run to completion and its outcome read back
 * from the call object.
 */
package com.sollatec.mehandi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sollatec.mehandi.apicall.GetAllHomeImage;
import com.sollatec.mehandi.apicall.GetAllImages;
import com.sollatec.mehandi.apicall.GetAllSubCategory;
import com.sollatec.mehandi.apifiles.Base;
import com.sollatec.stubs.AppHost;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;

public class ApiLayerTest extends AppTest {

    /**
     * Blocks until the completion listener fires and returns the same call, so the test reads its
     * parsed state directly.
     */
    private static <T extends Base> T run(T call) throws Exception {
        final AtomicBoolean completed = new AtomicBoolean();
        call.runAsync(done -> completed.set(true));
        AppHost.runUntil(completed::get);
        return call;
    }

    @Test
    public void statusFalseGivesItsErrorMessageAndNoList() throws Exception {
        GetAllSubCategory call = run(new GetAllSubCategory(null).setCategoryId("9"));

        assertFalse(call.isValidResponse());
        assertEquals("Unknown category_id", call.getErrorMessage());
        assertNull(call.getSubCategories());
    }

    @Test
    public void aBodyThatIsNotJsonIsInvalidWithTheParseFailureAsItsMessage() throws Exception {
        GetAllImages call = new GetAllImages(null);
        // Points the call at a path whose body is not JSON, so the parse error text becomes the
        // message and the data stays empty.
        call.setUrl("http://api.example/designapp/images/missing.png");
        run(call);

        assertFalse(call.isValidResponse());
        assertTrue(call.getErrorMessage(), call.getErrorMessage().contains("cannot be converted to JSONObject"));
        assertEquals(0, call.getData().length());
        assertNull(call.getAllHomeImage());
    }

    @Test
    public void aFailedCallCompletesAsInvalidWithTheFailureMessage() throws Exception {
        // With the server stopped the request cannot connect, so the call completes through its
        // failure path.
        apiServer.stop();
        GetAllHomeImage call = run(new GetAllHomeImage(null).setCategoryId("4"));

        assertFalse(call.isValidResponse());
        assertTrue(call.getErrorMessage(), call.getErrorMessage().contains("connect"));
        assertNull(call.getAllHomeImage());
    }
}
