/*
 * Builds the JSON strings passed to the result callbacks and turns Java maps, collections and
 * arrays into org.json values for request bodies. Every response has "msg" and "status"; the error
 * variants also add "errorCode", and one adds "method". toJsonValue recurses into nested
 * containers and returns null for values it cannot represent.
 */
package com.welronia.yp.onelogin;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class JsonResponses {
    /**
     * Nulls and org.json values pass through unchanged. Collections and arrays become JSONArrays
     * recursively, maps become JSONObjects, and boxed primitives and strings stay as they are.
     * Other java.* types become their toString text, and anything else, or any exception, gives
     * null. For example, a List holding int[]{1,2} becomes [[1,2]].
     */
    private static Object toJsonValue(Object value) {
        if (value == null || value instanceof JSONArray || value instanceof JSONObject) {
            return value;
        }
        try {
            if (value instanceof Collection) {
                Collection<?> collection = (Collection<?>) value;
                JSONArray result = new JSONArray();
                if (collection != null) {
                    for (Object o : collection) {
                        result.put(toJsonValue(o));
                    }
                }
                return result;
            } else if (value.getClass().isArray()) {
                return arrayToJson(value);
            } else if (value instanceof Map) {
                return mapToJson((Map<?, ?>) value);
            } else if (value instanceof Boolean || value instanceof Byte || value instanceof Character
                    || value instanceof Double || value instanceof Float || value instanceof Integer
                    || value instanceof Long || value instanceof Short || value instanceof String) {
                return value;
            } else if (value.getClass().getPackage().getName().startsWith("java.")) {
                return value.toString();
            }
            return null;
        } catch (Exception ignored) {
            return null;
        }
    }

    /**
     * Always gives {"msg":"success","status":200}.
     */
    static String successResponse() {
        JSONObject result = new JSONObject();
        try {
            result.put("msg", "success");
            result.put("status", 200);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result.toString();
    }

    /**
     * The message comes from the code; for example, -6 gives {"msg":"method busy","status":-6}.
     */
    static String errorResponse(int code) {
        JSONObject result = new JSONObject();
        try {
            result.put("msg", ErrorMessages.messageForCode(code));
            result.put("status", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result.toString();
    }

    /**
     * status and errorCode both carry the same code; the message is taken as given.
     */
    static String errorResponseWithMessage(int code, String message) {
        JSONObject result = new JSONObject();
        try {
            result.put("msg", message);
            result.put("status", code);
            result.put("errorCode", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result.toString();
    }

    /**
     * Like errorResponseWithMessage, with the name of the failing method added under "method".
     */
    static String errorResponseWithMethod(int code, String method, String message) {
        JSONObject result = new JSONObject();
        try {
            result.put("method", method);
            result.put("msg", message);
            result.put("status", code);
            result.put("errorCode", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result.toString();
    }

    /**
     * Changes origin in place and returns its text. A key that already exists is kept, and the new
     * value goes under an "extra_" name instead. For example, {"msg":"x"} with -4 gains
     * "extra_msg":"preGetToken error", "status":-4 and "errorCode":-4. Only JSONException is
     * caught, so a null origin throws.
     */
    static String errorResponseMerged(int code, JSONObject origin) {
        try {
            String msgKey = "msg";
            if (origin.has(msgKey)) {
                msgKey = "extra_msg";
            }
            String msg = ErrorMessages.messageForCode(code);
            origin.put(msgKey, msg);
            String statusKey = "status";
            if (origin.has(statusKey)) {
                statusKey = "extra_status";
            }
            origin.put(statusKey, code);

            String errorCodeKey = "errorCode";
            if (origin.has(errorCodeKey)) {
                errorCodeKey = "extra_errorCode";
            }
            origin.put(errorCodeKey, code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return origin.toString();
    }

    /**
     * Keys must be Strings: a non-String key throws ClassCastException and a null key throws
     * NullPointerException, and both reach the caller. A put that fails, such as for a NaN double,
     * is ignored and that entry is dropped. With org.json, a null value leaves the key out.
     */
    static JSONObject mapToJson(Map<?, ?> map) {
        JSONObject result = new JSONObject();
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            String key = (String) entry.getKey();
            if (key == null) {
                throw new NullPointerException("key == null");
            }
            try {
                result.put(key, toJsonValue(entry.getValue()));
            } catch (Exception ignored) {

            }
        }
        return result;
    }

    /**
     * Array.get boxes primitive elements, so int and char arrays convert too. The throw is reached
     * only for a non-array, which toJsonValue never passes in.
     */
    private static JSONArray arrayToJson(Object value) throws JSONException {
        if (value.getClass().isArray()) {
            int length = Array.getLength(value);
            JSONArray result = new JSONArray();
            for (int i = 0; i < length; i++) {
                Object element = Array.get(value, i);
                result.put(toJsonValue(element));
            }
            return result;
        }
        throw new JSONException("Not a primitive data: " + value.getClass());
    }
}
