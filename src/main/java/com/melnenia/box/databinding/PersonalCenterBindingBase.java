/*
 * Abstract holder for the personal-center layout's views. A subclass passes the views into the
 * constructor, and nine of them become public final fields: the avatar image, three layouts and
 * five text views. The bound PersonalCenterViewModel goes in a protected field that is left for
 * subclasses to fill.
 */
package com.melnenia.box.databinding;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.melnenia.box.viewmodel.personal.PersonalCenterViewModel;

public abstract class PersonalCenterBindingBase extends ViewDataBinding {
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView avatarImage;
    @NonNull
    public final android.widget.RelativeLayout signInPointsLayout;
    @NonNull
    public final android.widget.RelativeLayout addressLayout;
    @NonNull
    public final android.widget.LinearLayout giftLayout;
    @NonNull
    public final android.widget.TextView coinText;
    @NonNull
    public final android.widget.TextView giftText;
    @NonNull
    public final android.widget.TextView pointText;
    @NonNull
    public final android.widget.TextView uidText;
    @NonNull
    public final android.widget.TextView nicknameText;
    /**
     * Nothing in this class assigns it, so it stays null unless a subclass sets it.
     */
    protected PersonalCenterViewModel viewModel;
    /**
     * localFieldCount is passed to ViewDataBinding as the number of observable registrations a
     * subclass may use. Of the views received, only the nine assigned below are stored; the image
     * views, linearLayout5 and the plain View parameters are not kept here.
     */
    protected PersonalCenterBindingBase(Object bindingComponent, android.view.View view, int localFieldCount, de.hdodenhof.circleimageview.CircleImageView avatarImage,
        android.widget.ImageView imageView12, android.widget.ImageView imageView2, android.widget.ImageView imageView3, android.widget.ImageView imageView4,
        android.widget.ImageView imageView6, android.widget.ImageView payImage, android.widget.LinearLayout linearLayout5, android.widget.RelativeLayout signInPointsLayout,
        android.widget.RelativeLayout addressLayout, android.widget.LinearLayout giftLayout, android.widget.TextView coinText, android.widget.TextView giftText,
        android.widget.TextView pointText, android.widget.TextView uidText, android.widget.TextView nicknameText, android.view.View view10, android.view.View view111,
        android.view.View view12, android.view.View view13, android.view.View view2, android.view.View view3, android.view.View view4) {
        super(bindingComponent, view, localFieldCount);
        this.avatarImage = avatarImage;
        this.signInPointsLayout = signInPointsLayout;
        this.addressLayout = addressLayout;
        this.giftLayout = giftLayout;
        this.coinText = coinText;
        this.giftText = giftText;
        this.pointText = pointText;
        this.uidText = uidText;
        this.nicknameText = nicknameText;
    }
}
