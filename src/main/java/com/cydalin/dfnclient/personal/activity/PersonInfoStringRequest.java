/*
 * Profile request that builds its string reply from the raw body bytes using the request's
 * parameter encoding, ignoring any charset in the response headers, while keeping Volley's
 * header-based cache entry.
 */
package com.cydalin.dfnclient.personal.activity;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;

import java.io.UnsupportedEncodingException;

class PersonInfoStringRequest extends StringRequest {

    final PersonInfoActivity activity;


    PersonInfoStringRequest(final PersonInfoActivity activity, final int method,
                            final String url, final Response.Listener<String> listener, final Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        String parsed = null;
        try {
            // An unsupported encoding only prints the stack trace, so the listener then receives
            // null as a successful result.
            parsed = new String(response.data, getParamsEncoding());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
    }
}
