/*
 * Checks that GsonRequest maps a response body onto the requested class and turns malformed JSON
 * into a ParseError response instead of throwing.
 */
package com.cydalin.dfnclient.experter.bean;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GsonRequestTest {
    /**
     * Gson fills fields by name, so only total_page is read from the body.
     */
    static class Page {
        int total_page;
    }

    @Test
    public void parsesJsonAndReportsBadJsonAsParseError() {
        GsonRequest<Page> request = new GsonRequest<>(0, "http://127.0.0.1/", Page.class, null, null);
        Response<Page> ok = request.parseNetworkResponse(new NetworkResponse("{\"total_page\":3}".getBytes()));
        assertEquals(3, ok.result.total_page);
        // The body is cut off after the key, which makes parsing fail.
        Response<Page> bad = request.parseNetworkResponse(new NetworkResponse("{\"total_page\":".getBytes()));
        assertTrue(bad.error instanceof ParseError);
    }
}
