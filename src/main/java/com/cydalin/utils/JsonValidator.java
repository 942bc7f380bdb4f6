/*
 * Reports whether a string parses as JSON with Gson; null, empty input or any parse exception
 * yields false.
 */
package com.cydalin.utils;

import android.text.TextUtils;

import com.google.gson.JsonParser;

public class JsonValidator {

    public static boolean isValidJson(String json) {
        boolean valid = false;

        if (!TextUtils.isEmpty(json)) {
            try {
                new JsonParser().parse(json);
                valid = true;
            } catch (Exception ignored) { }
        }

        return valid;
    }
}
