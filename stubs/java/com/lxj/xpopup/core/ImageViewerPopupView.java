// Stand-in for XPopup's ImageViewerPopupView (com.lxj.xpopup.core), which no registry serves: a
// full-screen dialog paging through the images (each loaded by the XPopupImageLoader) with an
// "n/N" indicator in XPopup's primary colour; turning a page tells the OnSrcViewUpdateListener,
// tapping an image or Back closes it.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.util.List;

public class ImageViewerPopupView {

    private final Context context;
    private final List<Object> urls;
    private final OnSrcViewUpdateListener srcViewUpdateListener;
    private final XPopupImageLoader imageLoader;
    private int position;
    private ImageView srcView;
    private Dialog dialog;

    public ImageViewerPopupView(Context context, ImageView srcView, int currentPosition, List<Object> urls,
                                OnSrcViewUpdateListener srcViewUpdateListener, XPopupImageLoader imageLoader) {
        this.context = context;
        this.srcView = srcView;
        this.position = currentPosition;
        this.urls = urls;
        this.srcViewUpdateListener = srcViewUpdateListener;
        this.imageLoader = imageLoader;
    }

    /** The view the viewer returns to when it closes (the one showing the current image). */
    public void updateSrcView(ImageView srcView) {
        this.srcView = srcView;
    }

    public ImageViewerPopupView show() {
        if (dialog == null) {
            dialog = createDialog();
        }
        dialog.show();
        return this;
    }

    private Dialog createDialog() {
        // The viewer is shown as a full-screen Dialog, where XPopup adds its popup as a view into
        // the Activity's window.
        final Dialog d = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.BLACK);

        final TextView indicator = new TextView(context);
        indicator.setTextColor(Color.WHITE);
        indicator.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        int pad = dp(6);
        indicator.setPadding(pad * 2, pad, pad * 2, pad);
        GradientDrawable pill = new GradientDrawable();
        pill.setColor(XPopup.getPrimaryColor());
        pill.setCornerRadius(dp(14));
        indicator.setBackground(pill);

        ViewPager pager = new ViewPager(context);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls == null ? 0 : urls.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // This is a plain ImageView, so the images can't be pinch-zoomed. XPopup's viewer
                // pages PhotoViews, which can.
                ImageView image = new ImageView(context);
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        d.dismiss();
                    }
                });
                container.addView(image, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                if (imageLoader != null) {
                    imageLoader.loadImage(position, urls.get(position), image);
                }
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        pager.setCurrentItem(position, false);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int newPosition) {
                position = newPosition;
                indicator.setText((newPosition + 1) + "/" + urls.size());
                if (srcViewUpdateListener != null) {
                    srcViewUpdateListener.onSrcViewUpdate(ImageViewerPopupView.this, newPosition);
                }
            }
        });
        indicator.setText((position + 1) + "/" + (urls == null ? 0 : urls.size()));

        root.addView(pager, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        FrameLayout.LayoutParams indicatorParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        indicatorParams.bottomMargin = dp(32);
        root.addView(indicator, indicatorParams);
        d.setContentView(root);
        return d;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }
}
