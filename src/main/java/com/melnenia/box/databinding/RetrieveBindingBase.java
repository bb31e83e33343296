/*
 * Abstract holder that exposes the retrieve form's submit button, four edit texts and hint text as
 * public final fields. It also holds the protected RetrieveViewModel that RetrieveBinding's
 * setViewModel writes and its inverse listeners read when text changes.
 */
package com.melnenia.box.databinding;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.melnenia.box.viewmodel.personal.RetrieveViewModel;

public abstract class RetrieveBindingBase extends ViewDataBinding {
    @NonNull
    public final android.widget.Button submitButton;
    @NonNull
    public final android.widget.EditText accountInput;
    @NonNull
    public final android.widget.EditText codeInput;
    @NonNull
    public final android.widget.EditText passwordInput;
    @NonNull
    public final android.widget.EditText confirmPasswordInput;
    @NonNull
    public final android.widget.TextView hintText;
    protected RetrieveViewModel viewModel;
    /**
     * localFieldCount tells ViewDataBinding how many observable registrations the subclass uses.
     * The last view, mboundView2, is accepted but not stored in any field.
     */
    protected RetrieveBindingBase(Object bindingComponent, android.view.View view, int localFieldCount, android.widget.Button submitButton,
        android.widget.EditText accountInput, android.widget.EditText codeInput, android.widget.EditText passwordInput, android.widget.EditText confirmPasswordInput,
        android.widget.TextView hintText, android.widget.TextView mboundView2) {
        super(bindingComponent, view, localFieldCount);
        this.submitButton = submitButton;
        this.accountInput = accountInput;
        this.codeInput = codeInput;
        this.passwordInput = passwordInput;
        this.confirmPasswordInput = confirmPasswordInput;
        this.hintText = hintText;
    }
}
