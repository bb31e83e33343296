/*
 * Binds each coin transaction record into a row of coin_detail_item_layout, showing its
 * description, creation time and a signed, colored coin amount built from the record's coin value
 * and its add flag.
 */
package com.melnenia.box.ui.adapter;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnenia.box.R;
import com.melnenia.box.bean.payment.CoinDetailBean;

import java.util.List;

public class CoinDetailAdapter extends BaseQuickAdapter<CoinDetailBean.DataBean.ListBean, BaseViewHolder> {

    public CoinDetailAdapter(@Nullable List<CoinDetailBean.DataBean.ListBean> data) {
        super(R.layout.coin_detail_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CoinDetailBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_item_integral_type,item.getDesc());

        helper.setText(R.id.tv_item_integral_time,item.getCreate_time());
        // Sign and color come from coin and is_add: coin 10 with is_add 1 shows sky-blue "+10",
        // with is_add 0 shows "-10" in presserd_color, and any other is_add shows plain sky-blue
        // "10". A negative coin keeps presserd_color and gets no added sign, so -5 shows as "-5".
        int coin = item.getCoin();
        int isAdd = item.getIs_add();
        int color = ColorUtils.getColor(R.color.presserd_color);
        String sign = "";
        if (coin>=0){
            color = ColorUtils.getColor(R.color.skyBlue);
            if (isAdd==1){
                sign = "+";
            }else if (isAdd==0){
                color = ColorUtils.getColor(R.color.presserd_color);
               sign = "-";
            }
        }

        helper.setText(R.id.tv_item_integral_bean, new SpanUtils()
                .append(sign + coin).setForegroundColor(color).create());



    }

}
