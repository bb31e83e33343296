/*
 * Sends the login backend's HTTP calls and turns their replies into ApiResult values. Each request
 * method builds a JSON body and hands it to post, which POSTs it to baseUrl plus the path with the
 * shared commonHeaders. post returns code 200 for success, the HTTP status for a server error and
 * -1 when the request throws, so callers branch only on the code. The request methods then parse
 * the string body into a JSONObject. commonHeaders is a static map that QPOneLogin.init fills;
 * while it is null, requests go out without those headers.
 */
package com.welronia.yp.onelogin;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

final class ApiClient {
    /**
     * Headers that applyCommonHeaders adds to every request; null means none are added.
     * QPOneLogin.init writes them and the request threads read them.
     */
    static Map<String, String> commonHeaders = null;

    /**
     * On 200 the body is parsed. On 400 the server's error JSON is returned with the Date-header
     * time added under "timestamp", so the caller can retry with server time. Any other code
     * leaves body null.
     */
    static ApiResult<JSONObject> startSmsVerify(Context context, String appId, String phone, long timestamp) {
        // A random UUID with its dashes removed and wrapped in braces, so each signature gets a
        // fresh value.
        String nonce = "{" + UUID.randomUUID().toString().trim().replaceAll("-", "") + "}";
        // The MD5 input is "appId|package|phone|timestamp" followed directly by the nonce; the
        // nonce is then put in front of the hash, and the whole string is base64-encoded to make
        // the sign.
        String baseString = nonce
                + DeviceInfo.md5(appId + "|" + context.getPackageName() + "|"
                + phone + "|" + timestamp + nonce);
        String sign = DeviceInfo.base64Encode(baseString);
        Map<String, Object> data = new HashMap<>();
        data.put("appId", appId);
        data.put("phone", phone);
        data.put("timestamp", timestamp);
        data.put("sign", sign);
        ApiResult<String> stringApiResult = post("api/smsverify/start", JsonResponses.mapToJson(data));
        ApiResult<JSONObject> apiResult = new ApiResult<>();
        apiResult.code = stringApiResult.code;
        apiResult.message = stringApiResult.message;
        // A malformed 200 body becomes code -1, with the parse error as the message.
        if (stringApiResult.code == 200) {
            try {
                apiResult.body = new JSONObject(stringApiResult.body);
            } catch (JSONException e) {
                apiResult.code = -1;
                apiResult.message = e.toString();
            }
        } else if (stringApiResult.code == 400) {
            try {
                JSONObject json = new JSONObject(stringApiResult.error);
                json.put("timestamp", stringApiResult.body);
                apiResult.body = json;
            } catch (JSONException e) {
                apiResult.code = -1;
                apiResult.body = new JSONObject();
            }
        }
        return apiResult;
    }

    /**
     * Asks the backend for the provider list of appId. Only a 200 body is parsed; other codes pass
     * through with a null body.
     */
    static ApiResult<JSONObject> startOneGet(String appId) {
        Map<String, String> data = new HashMap<>();
        data.put("appId", appId);
        ApiResult<String> stringApiResult = post("api/oneget/start", JsonResponses.mapToJson(data));
        ApiResult<JSONObject> apiResult = new ApiResult<>();
        apiResult.code = stringApiResult.code;
        apiResult.message = stringApiResult.message;
        if (stringApiResult.code == 200) {
            try {
                apiResult.body = new JSONObject(stringApiResult.body);
            } catch (JSONException e) {
                apiResult.code = -1;
                apiResult.message = e.toString();
            }
        }
        return apiResult;
    }

    /**
     * Checks a typed code against the cid returned by the start step, with the same 200-only
     * parsing.
     */
    static ApiResult<JSONObject> verifySmsCode(String cid, String code) {
        Map<String, String> data = new HashMap<>();
        data.put("cid", cid);
        data.put("verificationCode", code);
        ApiResult<String> stringApiResult = post("api/smsverify/verify", JsonResponses.mapToJson(data));
        ApiResult<JSONObject> apiResult = new ApiResult<>();
        apiResult.code = stringApiResult.code;
        apiResult.message = stringApiResult.message;
        if (stringApiResult.code == 200) {
            try {
                apiResult.body = new JSONObject(stringApiResult.body);
            } catch (JSONException e) {
                apiResult.code = -1;
                apiResult.message = e.toString();
            }
        }
        return apiResult;
    }

    /**
     * Returns code 200 with the decoded body, the HTTP status with the error text (kept whole in
     * error), or -1 with the exception message when the request throws.
     */
    static ApiResult<String> post(String api, JSONObject data) {
        ApiResult<String> result = new ApiResult<>();
        URL url;// 建立连接
        HttpURLConnection conn = null;
        InputStream is = null; //输入流
        try {
            // The path is appended as it is, so baseUrl needs its trailing slash, as the default
            // has.
            url = new URL(QPOneLogin.baseUrl + api);
            conn = (HttpURLConnection) url.openConnection();
            // The common headers are set first, so the Content-Type set below replaces any common
            // header of the same name.
            applyCommonHeaders(conn);
            conn.setRequestMethod("POST"); //设置请求方式为“POST”，默认是“GET”
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json");
            conn.setConnectTimeout(5000);
            //发送请求参数
            OutputStream os = conn.getOutputStream();
            os.write(data.toString().getBytes());
            os.flush();
            os.close();
            if (HttpsURLConnection.HTTP_OK == conn.getResponseCode()) {
                is = conn.getInputStream();
                // At most 500 characters of the reply are kept; a longer body is cut off before it
                // is decoded.
                String response = readStream(is, 500);
                // The success body is URL-decoded as UTF-8, so "+" becomes a space and "%xx"
                // sequences become characters.
                String resp = URLDecoder.decode(response, "UTF-8");
                result.code = 200;
                result.body = resp;
            } else {
                is = conn.getErrorStream();
                // Error text is also capped at 500 characters; message and error both start as the
                // raw text.
                String response = readStream(is, 500);
                result.code = conn.getResponseCode();
                result.message = response;
                result.error = response;
                // Only for 400, the Date header's epoch millis go into body for timestamp resync.
                // message is narrowed to the JSON "msg" field when the text parses, and stays as
                // the raw text otherwise.
                if (result.code == 400) {
                    Map<String, String> headers = readHeaders(conn);
                    if (headers.containsKey("Date")) {
                        // An unparsable Date header throws, and the outer catch turns the whole
                        // result into code -1.
                        long date = Date.parse(headers.get("Date"));
                        result.body = String.valueOf(date);
                    }
                    try {
                        JSONObject error = new JSONObject(response);
                        result.message = error.optString("msg");
                    } catch (Exception e) {
                        // 静默
                    }
                }
                Logger.logError(url.getPath() + " " + result.toString());
            }
        } catch (Exception e) {
            // Any thrown failure, such as a connect timeout, ends here as code -1; fields already
            // set earlier stay.
            result.code = -1;
            result.message = e.getMessage();
        } finally {
            // 关闭输入流
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            //断开连接
            if (conn != null) {
                conn.disconnect();
            }

        }
        return result;
    }

    /**
     * Reads UTF-8 text in chunks of up to 500 characters until end of stream or readLength
     * characters. The last chunk is trimmed to the remaining budget; for example, reads of 300 and
     * 300 with a budget of 500 keep 300 and then 200. The read runs before the budget test, so one
     * more chunk is read and dropped after the budget is spent.
     */
    private static String readStream(InputStream is, int readLength) throws IOException {
        int shouldReadLength = readLength;
        Reader reader = new InputStreamReader(is, "UTF-8");
        char[] rawBuffer = new char[500];
        int length;
        StringBuffer buffer = new StringBuffer();
        while ((length = reader.read(rawBuffer)) != -1 && shouldReadLength > 0) {
            if (length > shouldReadLength) {
                length = shouldReadLength;
            }
            buffer.append(rawBuffer, 0, length);
            shouldReadLength = shouldReadLength - length;
        }
        return buffer.toString();
    }

    /**
     * Walks the header fields by index until getHeaderField returns null. The status line at index
     * 0 usually has no key, so it is stored under null, which LinkedHashMap allows. A repeated
     * header name keeps only its last value.
     */
    private static Map<String, String> readHeaders(HttpURLConnection connection) {
        Map<String, String> res = new LinkedHashMap<>();
        int i = 0;
        while (true) {
            String val = connection.getHeaderField(i);
            if (val == null) {
                return res;
            }
            String key = connection.getHeaderFieldKey(i);
            res.put(key, val);
            i++;
        }
    }

    private static void applyCommonHeaders(URLConnection conn) {
        if (commonHeaders != null) {
            Set<String> strings = commonHeaders.keySet();
            for (String header : strings) {
                conn.setRequestProperty(header, commonHeaders.get(header));
            }
        }
    }

    /**
     * code is 200 for success, -1 for a local failure, or another HTTP status. body holds parsed
     * JSON on success and, in post's 400 case, the Date millis.
     */
    public final static class ApiResult<T> {
        int code;
        String message;
        T body;
        /**
         * The error response as the server sent it; message may hold only its "msg".
         */
        String error;

        /**
         * Only 200 counts as success; any HTTP error and -1 both fail.
         */
        public boolean isSuccess() {
            return code == 200;
        }

        /**
         * The error field is left out, so logs show message, which for 400 may be only the
         * server's "msg".
         */
        public String toString() {
            return "code = " + code + " msg = " + message + " body = " + body;
        }
    }
}
