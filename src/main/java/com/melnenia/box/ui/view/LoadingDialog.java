package com.melnenia.box.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ProgressBar;

/**
 * A spinner in a borderless dialog: the spinner's colour and its size in pixels are given.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context, int color, int size) {
        super(context);
        // Must come before setContentView, because a window feature requested after content is set
        // throws.
        requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setIndeterminateTintList(ColorStateList.valueOf(color));
        setContentView(progressBar, new android.view.ViewGroup.LayoutParams(size, size));
        // A transparent window background leaves only the spinner visible, with no dialog frame
        // around it.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back and outside taps cannot close it; only dismiss() or release() can.
        setCancelable(false);
    }

    /** Takes the dialog away for good (the screen is closing). */
    public void release() {
        dismiss();
    }
}
