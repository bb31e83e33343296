/*
 * Binds payment method rows, each a title and an icon resource, with the whole row registered as a
 * child click so the owner's item-child listener gets the tap. Row styling depends only on layout
 * position.
 */
package com.melnenia.box.ui.adapter;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnenia.box.R;
import com.melnenia.box.bean.payment.PaymentListBean;

import java.util.List;

public class PaymentListAdapter extends BaseQuickAdapter<PaymentListBean, BaseViewHolder> {

    public PaymentListAdapter(List<PaymentListBean> data) {
        super(R.layout.item_payment_method, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PaymentListBean item) {
        // getImgSrc must be a drawable resource id, since it is passed to setImageResource.
        helper.setText(R.id.tv_payment, item.getTitle())
                .setImageResource(R.id.iv_wx_ali, item.getImgSrc())
                .addOnClickListener(R.id.cl_payment_method);
        helper.getView(R.id.cl_payment_method);
        // Only the first row gets the highlighted background; the others get the plain one, which a
        // recycled holder may have lost.
        if (helper.getLayoutPosition() == 0)
            helper.setBackgroundRes(R.id.cl_payment_method, R.drawable.red_6);
        else
            helper.setBackgroundRes(R.id.cl_payment_method, R.drawable.bg_payment_method);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateDefViewHolder(parent, viewType);
    }
}
