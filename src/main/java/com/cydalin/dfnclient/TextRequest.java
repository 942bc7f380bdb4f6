package com.cydalin.dfnclient;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;

import java.io.UnsupportedEncodingException;

class TextRequest extends StringRequest {
    final MainActivity activity;

    TextRequest(MainActivity activity1, int i, String s,
                com.android.volley.Response.Listener listener,
                com.android.volley.Response.ErrorListener errorlistener) {
        super(i, s, listener, errorlistener);
        activity = activity1;
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse networkresponse) {
        String s = null;
        try {
            s = new String(networkresponse.data, getParamsEncoding());
        } catch (UnsupportedEncodingException unsupportedencodingexception) {
            unsupportedencodingexception.printStackTrace();
        }
        return Response.success(s, HttpHeaderParser.parseCacheHeaders(networkresponse));
    }
}
