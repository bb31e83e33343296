/*
 * Maps the SDK's negative status codes to short English messages for the JSON error responses; any
 * other code, -1 included, reads "unknown error".
 */
package com.welronia.yp.onelogin;

final class ErrorMessages {
    static String messageForCode(int code) {
        switch (code) {
            case -2:
                return "need init first";
            case -3:
                return "init fail";
            case -4:
                return "preGetToken error";
            case -5:
                return "requestToken error";
            case -6:
                return "method busy";
            default:
                return "unknown error";
        }
    }
}
