/*
 * A Volley string request for MainActivity that decodes the body with the request's params
 * encoding, UTF-8 by default, instead of the charset given in the response headers.
 */
package com.cydalin.dfnclient;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;

import java.io.UnsupportedEncodingException;

class TextRequest extends StringRequest {
    final MainActivity activity;

    TextRequest(MainActivity activity, int method, String url,
                Response.Listener<String> listener,
                Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        String parsed = null;
        try {
            parsed = new String(response.data, getParamsEncoding());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
    }
}
