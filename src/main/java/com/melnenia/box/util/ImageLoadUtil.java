/*
 * Loads an image from any source Glide accepts into an ImageView, choosing placeholder and error
 * drawables by purpose, with an optional rounded-corner transform.
 */
package com.melnenia.box.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.melnenia.box.R;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ImageLoadUtil {
    public static void showAvatar(Context context, Object url, ImageView imageView) {
        // A null context makes each method return without starting a load, leaving the view's
        // current drawable in place.
        if (context == null) {
            return;
        }
        // The avatar drawable serves as both placeholder and error image, so a failed load still
        // shows the default avatar.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ic_user_avatar)
                .error(R.drawable.ic_user_avatar);
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    public static void showImage(Context context, Object url, ImageView imageView) {
        if (context == null) {
            return;
        }
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ic_image_placeholder)
                .error(R.drawable.ic_image_error);
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    public static void showImageWithCorners(Context context, Object url, ImageView imageView) {
        if (context == null) {
            return;
        }
        // Corners are rounded with radius 10 and margin 0 before the image is drawn into the view.
        RequestOptions options = new RequestOptions()
                .transform(new RoundedCornersTransformation(10, 0))
                .placeholder(R.drawable.ic_image_placeholder)
                .error(R.drawable.ic_image_error);
        Glide.with(context).load(url).apply(options).into(imageView);
    }

}
