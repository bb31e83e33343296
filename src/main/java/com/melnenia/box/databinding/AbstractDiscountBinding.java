/*
 * Abstract base that holds the two views a subclass constructor hands in, plus a viewModel field
 * for subclasses to fill. The constructor passes the binding component, root and local field count
 * straight on to ViewDataBinding.
 */
package com.melnenia.box.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melnenia.box.viewmodel.pay.DiscountViewModel;

/**
 * Base binding for the voucher list: the RecyclerView and the footer text.
 */
public abstract class AbstractDiscountBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final TextView footerText;

    /**
     * Stays null until a subclass sets it.
     */
    protected DiscountViewModel viewModel;

    protected AbstractDiscountBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , TextView footerText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.footerText = footerText;
    }
}
