/*
 * Base view binding that exposes a layout's bottom navigation bar as a public final field,
 * assigned once by the subclass constructor from the view it finds in its bindings array.
 */
package com.melnenia.box.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BottomNavBaseBinding extends ViewDataBinding {
    public final com.ashokvarma.bottomnavigation.BottomNavigationBar bottomNavigation;

    protected BottomNavBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout container
        , com.ashokvarma.bottomnavigation.BottomNavigationBar bottomNavigation
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomNavigation = bottomNavigation;
    }
}
