/*
 * Abstract base for the personal info binding. It exposes a CircleImageView avatar, three
 * RelativeLayouts and two text views as public final fields, plus a PersonalInfoViewModel field
 * that a subclass can fill.
 */
package com.melnenia.box.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.melnenia.box.viewmodel.personal.PersonalInfoViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class PersonalInfoBaseBinding extends ViewDataBinding {
    public final CircleImageView avatarImage;
    public final RelativeLayout accountLayout;
    public final RelativeLayout addressLayout;
    public final RelativeLayout settingsLayout;
    public final TextView nameText;
    public final TextView subtitleText;

    /**
     * The subclass must pass views in exactly this order, since several arguments share a type and
     * a swap would still compile.
     */
    protected PersonalInfoBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CircleImageView avatarImage
        , RelativeLayout layout
        , RelativeLayout accountLayout
        , RelativeLayout addressLayout
        , RelativeLayout settingsLayout
        , TextView nameText
        , TextView subtitleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.accountLayout = accountLayout;
        this.addressLayout = addressLayout;
        this.settingsLayout = settingsLayout;
        this.nameText = nameText;
        this.subtitleText = subtitleText;
    }

    /**
     * Named viewModel rather than mViewModel as in the other bases, so a subclass refers to it by
     * this name.
     */
    protected PersonalInfoViewModel viewModel;
}
