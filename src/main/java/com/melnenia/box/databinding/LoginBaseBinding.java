/*
 * Holds typed references to the login screen's two edit fields, its button, images and text links,
 * plus the LoginViewModel, for LoginBinding to bind into. The constructor passes the binding
 * component, root and local field count to ViewDataBinding and stores each view in a public final
 * field; the LinearLayout argument is not kept.
 */
package com.melnenia.box.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.melnenia.box.viewmodel.personal.LoginViewModel;

public abstract class LoginBaseBinding extends ViewDataBinding {
    public final Button loginButton;
    public final EditText phoneEdit;
    public final EditText passwordEdit;
    public final ImageView anonymousLoginImage;
    public final ImageView smsLoginImage;
    public final TextView registerText;
    public final TextView forgotPasswordText;
    public final TextView privacyText;
    public final TextView userAgreementText;

    /**
     * Assigned by LoginBinding.setViewModel. It is read both during binding and by the text-change
     * listeners that write edits back into it.
     */
    protected LoginViewModel viewModel;

    protected LoginBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button loginButton
        , EditText phoneEdit
        , EditText passwordEdit
        , ImageView anonymousLoginImage
        , ImageView smsLoginImage
        , LinearLayout layout
        , TextView registerText
        , TextView forgotPasswordText
        , TextView privacyText
        , TextView userAgreementText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loginButton = loginButton;
        this.phoneEdit = phoneEdit;
        this.passwordEdit = passwordEdit;
        this.anonymousLoginImage = anonymousLoginImage;
        this.smsLoginImage = smsLoginImage;
        this.registerText = registerText;
        this.forgotPasswordText = forgotPasswordText;
        this.privacyText = privacyText;
        this.userAgreementText = userAgreementText;
    }
}
