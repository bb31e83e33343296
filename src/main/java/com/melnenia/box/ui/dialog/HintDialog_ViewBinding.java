/*
 * Binds HintDialog's image to ivRecharge and sends clicks on both the image and the close icon to
 * onViewClicked. unbind() clears the field and both listeners and may run only once.
 */
package com.melnenia.box.ui.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnenia.box.R;

/**
 * 提示对话框视图绑定类
 */
public class HintDialog_ViewBinding implements Unbinder {

    /**
     * Null once unbind() has run; a second call then throws.
     */
    private HintDialog target;

    private View ivRechargeView;  //图片点击
    private View ivCloseView;  //关闭按钮

    public HintDialog_ViewBinding(final HintDialog target, View source) {
        this.target = target;

        //提示图片
        View view = Utils.findRequiredView(source, R.id.iv_hint, "field 'ivRecharge' and method 'onViewClicked'");
        target.ivRecharge = Utils.castView(view, R.id.iv_hint, "field 'ivRecharge'", ImageView.class);
        ivRechargeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        //关闭按钮
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        // The close icon has no field; the view is stored only so unbind can detach its listener.
        ivCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        HintDialog target = this.target;
        if (target == null) { throw new IllegalStateException("Bindings already cleared."); }
        // Cleared before anything else, so a repeated unbind stops at the check above.
        this.target = null;

        target.ivRecharge = null;

        // Both listeners are detached so neither view calls into the released dialog.
        ivRechargeView.setOnClickListener(null);
        ivRechargeView = null;
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
    }
}
