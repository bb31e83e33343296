/*
 * Binds GiftCardDialog's button, title and list from the inflated layout and routes clicks on the
 * button and the close icon to OnViewClick. unbind() reverses all of this and may run only once.
 */
package com.melnenia.box.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnenia.box.R;

/**
 * 礼包码对话框视图绑定类
 */
public class GiftCardDialog_ViewBinding implements Unbinder {

    /**
     * Null once unbind() has run, which makes a second call throw.
     */
    private GiftCardDialog target;

    private View ivCloseCardView;  //关闭按钮
    private View btnCopyPullView;  //兑换/复制按钮

    /**
     * findRequiredView throws if an id is absent from source, so the layout must hold all four ids
     * bound here.
     */
    public GiftCardDialog_ViewBinding(final GiftCardDialog target, View source) {
        this.target = target;

        //兑换/复制按钮
        View view = Utils.findRequiredView(source, R.id.btnCopyPull, "field 'btnCopyPull' and method 'OnViewClick'");
        target.btnCopyPull = Utils.castView(view, R.id.btnCopyPull, "field 'btnCopyPull'", Button.class);
        btnCopyPullView = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap calls
        // OnViewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClick(p0);
            }
        });

        //标题文本
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        //礼包详情列表
        target.mRv = Utils.findRequiredViewAsType(source, R.id.m_rv, "field 'mRv'", RecyclerView.class);

        //关闭按钮
        view = Utils.findRequiredView(source, R.id.iv_close_card, "method 'OnViewClick'");
        // The close icon has no field; its view is kept only so unbind can remove the listener.
        ivCloseCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        GiftCardDialog target = this.target;
        if (target == null) { throw new IllegalStateException("Bindings already cleared."); }
        // target is cleared before the fields, so a repeated call hits the exception above.
        this.target = null;

        target.btnCopyPull = null;
        target.tvTitle = null;
        target.mRv = null;

        // Listeners are removed so the views no longer call back into the released dialog.
        btnCopyPullView.setOnClickListener(null);
        btnCopyPullView = null;
        ivCloseCardView.setOnClickListener(null);
        ivCloseCardView = null;
    }
}
