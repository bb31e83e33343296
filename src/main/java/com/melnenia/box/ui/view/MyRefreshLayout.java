package com.melnenia.box.ui.view;

/**
 * Set-up of the app's pull-to-refresh lists. The home list pulls with QMUIPullRefreshLayout, which
 * needs no global set-up, so init() has nothing to prepare.
 */
public class MyRefreshLayout {

    /**
     * Empty, so calling it any number of times changes nothing.
     */
    public static void init() {
    }
}
