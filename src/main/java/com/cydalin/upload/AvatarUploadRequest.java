package com.cydalin.upload;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用于上传头像的请求
 */
public class AvatarUploadRequest<T> extends Request<T> {
	/**
	 * The parsed body is handed to this listener through deliverResponse.
	 */
	private final Response.Listener<T> listener;
	private final File file;

	private final Gson gson = new Gson();
	private final Class<T> responseType;

	private MultipartEntityBuilder multipartBuilder = MultipartEntityBuilder.create();

	public AvatarUploadRequest(String url, Class<T> responseType,
                               Response.ErrorListener errorListener, Response.Listener<T> listener,
                               File file) {
		super(Method.POST, url, errorListener);
		this.listener = listener;
		this.file = file;
		this.responseType = responseType;

		// The parts are added once, here, so getBodyContentType and getBody read the same builder
		// and the same boundary.
		buildMultipartEntity();
	}

	@Override
	public Map<String, String> getHeaders() throws AuthFailureError {
		Map<String, String> headers = super.getHeaders();

		// Volley's default headers are an immutable empty map, and put would throw on it, so a
		// mutable map replaces it.
		if (headers == null
				|| headers.equals(Collections.emptyMap())) {
			headers = new HashMap<>();
		}

		headers.put("Accept", "application/json");

		return headers;
	}

	private void buildMultipartEntity() {
		multipartBuilder.addBinaryBody("avatar", file, ContentType.create("application/octet-stream"), "head.jpg");
		multipartBuilder.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);
		multipartBuilder.setLaxMode().setBoundary("xx").setCharset(Charset.forName("UTF-8"));
	}

	@Override
	public String getBodyContentType() {
		return multipartBuilder.build().getContentType().getValue();
	}

	@Override
	public byte[] getBody() throws AuthFailureError {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		try {
			multipartBuilder.build().writeTo(bos);
		} catch (IOException e) {
			VolleyLog.e("IOException writing to ByteArrayOutputStream bos, building the multipart request.");
			// The only error getBody may throw: the request fails instead of sending a partial body.
			throw new AuthFailureError("Cannot read the avatar file", e);
		}

		return bos.toByteArray();
	}

	@Override
	protected Response<T> parseNetworkResponse(NetworkResponse response) {
		Response<T> rsp = null;

		try {
			// The body is decoded with the charset from Content-Type; Volley falls back to
			// ISO-8859-1 when none is given.
			String json = new String(response.data,
					HttpHeaderParser.parseCharset(response.headers));
			final JSONObject jRoot = new JSONObject(json);

			// isNull is true both for a missing key and for a JSON null, so only a non-null
			// "error" counts as a failure. A missing "msg" gives an empty message.
			if (!jRoot.isNull("error")) {
				final JSONObject error = jRoot.optJSONObject("error");
				rsp = Response.error(new VolleyError(error.optString("msg")));
			} else {
				// The whole body text, not a sub-object, is mapped onto responseType.
				rsp = Response
						.success(gson.fromJson(json, responseType),
								HttpHeaderParser.parseCacheHeaders(response));
			}

		} catch (UnsupportedEncodingException e) {
			rsp = Response.error(new ParseError(e));
		} catch (JSONException je) {
			rsp = Response.error(new ParseError(je));
		}

		return rsp;
	}

	@Override
	protected void deliverResponse(T response) {
		// Volley calls this on the main thread.
		listener.onResponse(response);
	}

}
