/*
 * Abstract base for the payment binding. It exposes the submit button, agreement check box, list,
 * container layout and five text views as public final fields, and holds the PaymentViewModel. The
 * subclass supplies every view from its bindings array.
 */
package com.melnenia.box.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melnenia.box.viewmodel.pay.PaymentViewModel;

public abstract class PaymentBaseBinding extends ViewDataBinding {
    public final Button submitButton;
    public final CheckBox agreeCheckBox;
    public final RecyclerView recyclerView;
    public final RelativeLayout containerLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView amountText;
    public final TextView countText;
    public final TextView totalText;

    /**
     * Arguments must arrive in this fixed order, matching the subclass's slot casts; swapping two
     * TextView arguments still compiles but assigns views to the wrong fields.
     */
    protected PaymentBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button submitButton
        , CheckBox agreeCheckBox
        , RecyclerView recyclerView
        , RelativeLayout toolbar
        , RelativeLayout containerLayout
        , TextView titleText
        , TextView subtitleText
        , TextView amountText
        , TextView countText
        , TextView totalText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.agreeCheckBox = agreeCheckBox;
        this.recyclerView = recyclerView;
        this.containerLayout = containerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.amountText = amountText;
        this.countText = countText;
        this.totalText = totalText;
    }

    /**
     * Set by PaymentBinding.setViewModel; executeBindings reads payClick and agreementClick from
     * it.
     */
    protected PaymentViewModel mViewModel;
}
