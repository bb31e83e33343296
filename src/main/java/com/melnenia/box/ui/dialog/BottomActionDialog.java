/*
 * Builds and at once shows a non-cancelable action sheet anchored to the bottom of the screen, as
 * soon as it is constructed. The constructor runs initDialog, which shows the dialog, swaps in the
 * layout, sizes the window, finds the three buttons and wires their clicks. Confirm and other
 * clicks report to the OnActionListener set through setListener and then dismiss. Cancel only
 * dismisses.
 */
package com.melnenia.box.ui.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.melnenia.box.R;

public class BottomActionDialog {
    private Activity activity;
    private AlertDialog dialog;
    private TextView btnCancel;
    private TextView btnConfirm;
    private TextView btnOther;
    /**
     * Read at click time, so a listener set after construction still gets the clicks. With none
     * set, confirm and other just dismiss.
     */
    private OnActionListener listener;

    public BottomActionDialog(Activity activity) {
        this.activity = activity;
        initDialog();
    }

    private void setListeners() {
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onConfirmClick();
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        btnOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onOtherClick();
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }

    public void setListener(OnActionListener listener) {
        this.listener = listener;
    }

    private void initDialog() {
        if (dialog == null) {
            dialog = new AlertDialog.Builder(activity).create();
        }
        // Back press and outside taps do not close it; only the three buttons do.
        dialog.setCancelable(false);
        dialog.show();
        // The layout is set after show because showing makes the AlertDialog install its own
        // content, which would replace a layout set earlier.
        dialog.setContentView(R.layout.dialog_bottom_action);
        Window window = dialog.getWindow();
        window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The lookup must follow setContentView, or none of the three ids would be found.
        findViews(window);
        setListeners();
    }

    private void findViews(Window window) {
        btnCancel = window.findViewById(R.id.btn_dialog_cancel);
        btnConfirm = window.findViewById(R.id.btn_dialog_update);
        btnOther = window.findViewById(R.id.btn_dialog_other);
    }

    public interface OnActionListener {
        void onConfirmClick();

        void onOtherClick();
    }
}
