package com.melnenia.box.ui.base;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ViewDataBinding;

import com.melnenia.box.R;
import com.melnenia.box.ui.activity.personal.child.LoginActivity;
import com.melnenia.box.util.SharedPreUtil;

import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * Base of the app's data-bound screens: the MVVMHabit screen plus the expired-login prompt and a
 * blocking message dialog.
 */
public abstract class BaseActivity<V extends ViewDataBinding, VM extends BaseViewModel>
        extends me.goldze.mvvmhabit.base.BaseActivity<V, VM> {

    /**
     * tipDialog is the expired-login prompt. messageDialog is the one dialog reused for every
     * blocking message, including loading.
     */
    private AlertDialog tipDialog;
    private AlertDialog messageDialog;

    /**
     * Code 1001 means the login has expired: the stored login is cleared and a prompt offers to
     * sign in again. Its login button opens the login screen and leaves the prompt up, so a screen
     * can tell on its return that the user went to sign in (see isTipDialogShowing).
     *
     * @return true when the code was 1001
     */
    public boolean handleLoginExpired(int code) {
        if (1001 != code) {
            return false;
        }
        // The stored login is cleared on every 1001, even when the prompt is already up.
        SharedPreUtil.saveString("0x18", "");
        // At most one prompt is shown; further 1001 answers while it is up add no second one.
        if (!isTipDialogShowing()) {
            tipDialog = new AlertDialog.Builder(this)
                    .setMessage(R.string.login_overdue)
                    .setNegativeButton(R.string.cancel, null)
                    .setPositiveButton(R.string.login, null)
                    .show();
            // The listener is set after show(), because getButton gives null before that. Unlike a
            // builder listener, this one does not close the dialog on click.
            tipDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(LoginActivity.class);
                }
            });
        }
        return true;
    }

    public boolean isTipDialogShowing() {
        return tipDialog != null && tipDialog.isShowing();
    }

    public void dismissTipDialog() {
        if (tipDialog != null) {
            tipDialog.dismiss();
        }
    }

    /** True shows the loading dialog, false (or null) hides it. */
    public void toggleLoading(Boolean show) {
        if (Boolean.TRUE.equals(show)) {
            showMessageDialog(getString(R.string.loading_tips));
        } else {
            dismissMessageDialog();
        }
    }

    /** Shows a message the user cannot dismiss; dismissMessageDialog takes it away. */
    public void showMessageDialog(String message) {
        // The dialog is made once and reused; a new message replaces the text of the one showing.
        if (messageDialog == null) {
            messageDialog = new AlertDialog.Builder(this).setCancelable(false).create();
        }
        messageDialog.setMessage(message);
        messageDialog.show();
    }

    public void dismissMessageDialog() {
        if (messageDialog != null) {
            messageDialog.dismiss();
        }
    }
}
