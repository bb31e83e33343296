package com.melnenia.box.util;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadUtil {
    /**
     * The form field is named by key and carries the file's own name.
     */
    public static MultipartBody.Part uploadImage(String key, File file) {
        // Builds a multipart part from the file, a JPEG written by the avatar picker.
        return MultipartBody.Part.createFormData(key, file.getName(), RequestBody.create(MediaType.parse("image/jpeg"), file));
    }

    public static RequestBody uploadText(String text) {
        return RequestBody.create(MediaType.parse("text/plain"), text);
    }
}
