/*
 * Binds each voucher into an item_discount card showing title, price, condition and valid time,
 * and styles the card by whether the voucher can be used. Usable vouchers get a white card, red
 * price and an enabled button; unusable ones get a grey card, white price, a disabled button and a
 * card tap that toasts the voucher's message. Taps on the button are forwarded to the adapter's
 * item-child click listener set by its host.
 */
package com.melnenia.box.ui.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnenia.box.R;
import com.melnenia.box.bean.payment.VoucherListBean;

import java.util.List;

public class DiscountAdapter  extends BaseQuickAdapter<VoucherListBean.DataBean.ListBean, BaseViewHolder> {


    public DiscountAdapter(@Nullable List<VoucherListBean.DataBean.ListBean> data) {
        super(R.layout.item_discount, data);
    }

    @Override
    protected void convert(BaseViewHolder helper,VoucherListBean.DataBean.ListBean bean) {
        CardView cardView = helper.getView(R.id.cv_bg);
        helper.setText(R.id.tv_title,bean.getTitle());
        TextView price = helper.getView(R.id.tv_price);
        price.setText(bean.getPrice());
        helper.setText(R.id.tv_price_des,bean.getCondition());
        helper.setText(R.id.tv_used_time,bean.getTime());
        Button button = helper.getView(R.id.btnUsed);
        // Every property set in one branch is also set in the other, so a recycled holder never
        // keeps the previous row's look or card listener.
        if (bean.isUse()){
            cardView.setCardBackgroundColor(Color.WHITE);
            button.setBackgroundResource(R.mipmap.btn_sm_corner);
            price.setTextColor(Color.RED);
            button.setEnabled(true);
            cardView.setOnClickListener(null);
        }else{
            button.setEnabled(false);
            price.setTextColor(Color.WHITE);
            button.setBackgroundResource(R.mipmap.btn_bg_corner);
           cardView.setCardBackgroundColor(Color.parseColor("#F2F2F2"));
           // Tapping an unusable voucher's card tells why it can't be used.
           cardView.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   ToastUtils.showShort(bean.getMsg());
               }
           });
        }




        // Registered for both branches, but a disabled button does not react to taps, so the
        // host's child listener only hears from usable vouchers.
        helper.addOnClickListener(R.id.btnUsed);
    }
}
