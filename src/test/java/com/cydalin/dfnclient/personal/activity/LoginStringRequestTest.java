/*
 * Checks that LoginStringRequest decodes the body as UTF-8 even when there is no Content-Type
 * header, a case where Volley's default charset handling falls back to ISO-8859-1 and would garble
 * the ë.
 */
package com.cydalin.dfnclient.personal.activity;

import com.android.volley.NetworkResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class LoginStringRequestTest {

    @Test
    public void decodesBodyAsUtf8WhateverTheHeaders() throws Exception {
        LoginStringRequest request = new LoginStringRequest(null, 1, "http://127.0.0.1/", null, null);
        String body = "{\"nickname\":\"Zoë\"}";
        assertEquals(body, request.parseNetworkResponse(new NetworkResponse(body.getBytes("UTF-8"))).result);
    }
}
