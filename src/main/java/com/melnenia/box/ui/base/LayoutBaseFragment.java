package com.melnenia.box.ui.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Base of the plain (not data-bound) fragments: inflates getLayoutId(), then, once the activity is
 * created, calls afterActivityCreated, initRootView, initViews and initData in that order.
 */
public abstract class LayoutBaseFragment extends Fragment {

    /** The host activity, set once it is created. */
    protected Activity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is not attached to the container; the fragment manager adds it.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // activity is set before any hook runs, so all four hooks can use it.
        activity = getActivity();
        afterActivityCreated();
        initRootView(getView());
        initViews();
        initData();
    }

    public abstract int getLayoutId();

    /** Reads the arguments and makes what the views need. */
    public abstract void afterActivityCreated();

    /** Finds the views. */
    public abstract void initRootView(View rootView);

    public abstract void initViews();

    public abstract void initData();
}
