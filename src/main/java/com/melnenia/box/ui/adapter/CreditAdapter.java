/*
 * Binds each coin sale package into an item_credit row, showing the amount to pay in yuan and the
 * coins credited.
 */
package com.melnenia.box.ui.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnenia.box.R;
import com.melnenia.box.bean.payment.CoinSaleBean;
import com.melnenia.box.util.Utils;

import java.util.List;

public class CreditAdapter extends BaseQuickAdapter<CoinSaleBean, BaseViewHolder> {
    public CreditAdapter(@Nullable List<CoinSaleBean> data) {
        super(R.layout.item_credit, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CoinSaleBean item) {
        TextView rmb = helper.getView(R.id.tv_pre_pay);
        TextView credit = helper.getView(R.id.tv_desc);
        // The int cast drops any fraction of amount_yf, so 9.9 shows as "9元"; getData() must not
        // be null.
        rmb.setText((int)item.getData().getAmount_yf()+"元");
        // The suffix string is read through the app-wide Utils.mContext rather than the adapter's
        // own context.
        credit.setText(item.getData().getCoin_dz() + Utils.mContext.getString(R.string.yirenbi));

    }
}
