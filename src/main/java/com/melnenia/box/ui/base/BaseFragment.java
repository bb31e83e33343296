package com.melnenia.box.ui.base;

import androidx.fragment.app.DialogFragment;

/**
 * Base of the app's dialogs; an expired login goes to the host screen's prompt.
 */
public class BaseFragment extends DialogFragment {

    /** See {@link BaseActivity#handleLoginExpired(int)}. */
    public boolean handleLoginExpired(int code) {
        // When the host is not a BaseActivity this returns false, even for 1001, and nothing is
        // cleared or shown.
        return getActivity() instanceof BaseActivity
                && ((BaseActivity) getActivity()).handleLoginExpired(code);
    }
}
