/*
 * Provides MD5 hex hashing of UTF-8 text and UTF-8 URL encoding and decoding; each method swallows
 * its checked failures and returns a fallback value instead of throwing.
 */
package com.melnenia.box.util;

import com.blankj.utilcode.util.LogUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class EncryptionUtils {

    /**
     * md5加密
     */
    public static String md5(String str) {
        String result = null;
        if (str == null) {
            return null;
        }
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.reset();
            md.update(str.getBytes("UTF-8"));
            byte[] bts = md.digest();
            StringBuffer buf = new StringBuffer();
            for (int i = 0; i < bts.length; i++) {
                // Masking with 0xFF makes the byte unsigned, and a one-digit result gets a leading
                // zero, so each byte yields two hex chars and the hash is always 32 chars; e.g.
                // byte 0x0a gives "a", padded to "0a", and byte -1 gives "ff".
                if (Integer.toHexString(0xFF & bts[i]).length() == 1) {
                    buf.append("0").append(Integer.toHexString(0xFF & bts[i]));
                } else {
                    buf.append(Integer.toHexString(0xFF & bts[i]));
                }
            }
            result = buf.toString();
        } catch (NoSuchAlgorithmException e) {
            // On either failure the unhashed input comes back, so the caller gets plain text
            // rather than a digest.
            return str;
        } catch (UnsupportedEncodingException e) {
            return str;
        }
        return result;
    }

    public static String urlEncode(String str) {
        String urlEncodeStr;
        try {
            urlEncodeStr = URLEncoder.encode(str, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            LogUtils.e("URL编码失败");
            urlEncodeStr = "";
        }
        return urlEncodeStr;
    }

    public static String urlDecode(String str) {
        String urlDecodeStr;
        try {
            urlDecodeStr = URLDecoder.decode(str, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            LogUtils.e("URL解码失败");
            // Malformed escapes such as a trailing lone "%" raise IllegalArgumentException and end
            // here, so bad input yields an empty string.
            urlDecodeStr = "";
        }
        return urlDecodeStr;
    }
}
