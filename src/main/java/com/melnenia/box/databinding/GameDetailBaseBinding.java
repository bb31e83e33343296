/*
 * Holds typed references to the game detail layout's views, plus the GameDetailViewModel, so a
 * subclass can bind into them and callers can reach the views directly. The constructor passes the
 * binding component, root and local field count to ViewDataBinding and stores each view in a
 * public final field; the RelativeLayout argument is not kept.
 */
package com.melnenia.box.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.melnenia.box.viewmodel.game.GameDetailViewModel;

public abstract class GameDetailBaseBinding extends ViewDataBinding {
    public final Button button;
    public final ImageView imageView;
    public final TabLayout tabLayout;
    public final TextView onTimeText;
    public final TextView gameNameText;
    public final TextView statusText;
    public final ViewPager viewPager;

    /**
     * Assigned by the concrete binding's setViewModel and read during executeBindings.
     */
    protected GameDetailViewModel viewModel;

    protected GameDetailBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button button
        , ImageView imageView
        , RelativeLayout layout
        , TabLayout tabLayout
        , TextView onTimeText
        , TextView gameNameText
        , TextView statusText
        , ViewPager viewPager
    ) {
        // _localFieldCount sizes the slots for observables the subclass registers;
        // GameDetailBinding passes 1.
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.imageView = imageView;
        this.tabLayout = tabLayout;
        this.onTimeText = onTimeText;
        this.gameNameText = gameNameText;
        this.statusText = statusText;
        this.viewPager = viewPager;
    }
}
