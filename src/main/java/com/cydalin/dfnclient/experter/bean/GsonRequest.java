/*
 * Volley request that decodes a response body into one object of the given class using Gson and
 * hands it to a success listener. parseNetworkResponse runs first and turns the bytes into a
 * Response, either success or ParseError. Volley then calls deliverResponse with the object of a
 * success.
 */
package com.cydalin.dfnclient.experter.bean;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.cydalin.dfnclient.control.AppLogger;

import java.io.UnsupportedEncodingException;

public class GsonRequest<T> extends Request<T> {

    private final Gson mGson;
    private final Class<T> mClazz;
    private final Response.Listener<T> mListener;
    public GsonRequest(int method, String url, Class<T> clazz, Response.Listener<T> listener,
                       Response.ErrorListener errorListener) {
        // The method argument is not used; both constructors always issue GET.
        super(Method.GET, url, errorListener);
        mClazz = clazz;
        mListener = listener;
        // This constructor builds its own Gson per request, while the other lets the caller pass
        // one configured or shared instance.
        mGson = new Gson();
    }
    public GsonRequest(int method, String url, Class<T> clazz, Response.Listener<T> listener,
                       Response.ErrorListener errorListener, Gson gson) {
        super(Method.GET, url, errorListener);
        mClazz = clazz;
        mListener = listener;
        mGson = gson;
    }


    @Override
    protected void deliverResponse(T response) {
        // Forwards the decoded object, which is null when the body was empty, to the single
        // listener given at construction.
        mListener.onResponse(response);
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            //将返回的值转换为String并且放在msg
            String msg = new String(response.data,
                    HttpHeaderParser.parseCharset(response.headers));
            AppLogger.debug("parseNetworkResponse:" + msg);
            // fromJson returns null for an empty body, which is delivered as a successful null;
            // the cache entry is built from the response headers.
            return Response.success(mGson.fromJson(msg, mClazz), HttpHeaderParser.parseCacheHeaders
                    (response));
        } catch (UnsupportedEncodingException e) {
            // An unknown charset and malformed JSON both end as a ParseError passed to the error
            // listener instead of the success listener.
            return Response.error(new ParseError(e));
        } catch (JsonSyntaxException e) {
            return Response.error(new ParseError(e));
        }
    }
}
