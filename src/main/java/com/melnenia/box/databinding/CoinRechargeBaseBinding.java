/*
 * Holds the views of a recharge screen as public final fields for code that inflates the layout,
 * plus the protected viewModel that the concrete binding sets and reads while binding. The
 * constructor receives views already resolved by the subclass and passes the rest to
 * ViewDataBinding.
 */
package com.melnenia.box.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melnenia.box.ui.view.PasswordKeyboardView;
import com.melnenia.box.viewmodel.pay.CoinRechargeViewModel;

public abstract class CoinRechargeBaseBinding extends ViewDataBinding  {

    public final Button confirmButton;
    public final EditText amountInput;
    public final RelativeLayout amountLayout;
    public final RelativeLayout keyboardLayout;
    public final RecyclerView rechargeList;
    public final TextView balanceText;
    public final TextView tipText;
    public final TextView payText;

    /**
     * Set by the subclass's setViewModel and read in its executeBindings; it may be null, in which
     * case the bound click command is null too.
     */
    protected CoinRechargeViewModel viewModel;

    protected CoinRechargeBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button confirmButton
        , EditText amountInput
        , RelativeLayout amountLayout
        , RelativeLayout keyboardLayout
        , RecyclerView rechargeList
        , TextView balanceText
        , TextView tipText
        , TextView typeText
        , TextView payText
        , PasswordKeyboardView keyboard
        ) {
        // The base must be initialised first, since it owns the root view and the local field
        // slots that the subclass registers against.
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.amountInput = amountInput;
        this.amountLayout = amountLayout;
        this.keyboardLayout = keyboardLayout;
        this.rechargeList = rechargeList;
        this.balanceText = balanceText;
        this.tipText = tipText;
        this.payText = payText;
    }

}
