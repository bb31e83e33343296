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
        // Builds a multipart part from the file; the media type string lists several image types
        // at once.
        return MultipartBody.Part.createFormData(key, file.getName(), RequestBody.create(MediaType.parse("image/jpg;jpeg;png;gif"), file));
    }

    public static RequestBody uploadText(String text) {
        return RequestBody.create(MediaType.parse("text/plain"), text);
    }
}
