/*
 * Uses Gson for object/JSON conversion and org.json to read the "code" and "msg" fields of a
 * response string. Each method swallows its parse exception and returns a fallback value instead.
 */
package com.weldavio.mephone.utills;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {

    public JsonUtils() {
    }

    /**
     * 把对象转成json
     *
     * @param object: object
     */

    public static String objectToJson(Object object) {
        String jsonStr = null;
        try {
            Gson gson = new Gson();
            jsonStr = gson.toJson(object);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            Log.e("error", e.toString());
        }
        // Null only when Gson throws JsonSyntaxException; other runtime exceptions propagate to
        // the caller.
        return jsonStr;
    }

    /**
     * json转对象
     *
     * @param data: json
     */

    public static <T> T jsonToObject(String data, Class<T> type) {
        Gson gson = new Gson();
        try {
            return gson.fromJson(data, type);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        // Reached on malformed JSON. Gson also returns null for null or empty input.
        return null;
    }


    public static int getCode(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            // getInt also accepts a numeric string such as "200". A missing or non-numeric field,
            // or unparsable text, falls through to -1.
            return jsonObject.getInt("code");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return -1;
    }

    public static String getMsg(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            return jsonObject.getString("msg");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // A missing field or unparsable text gives an empty string.
        return "";
    }
}
