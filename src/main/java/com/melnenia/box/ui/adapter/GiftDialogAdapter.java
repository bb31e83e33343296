/*
 * Binds GiftBean rows in a gift popup list. Each row shows the gift name after the shared title,
 * its content, a remaining-percent bar and label, and a buy button whose taps go to the adapter's
 * item-child listener.
 */
package com.melnenia.box.ui.adapter;

import android.graphics.Color;
import android.os.Build;
import android.widget.Button;
import android.widget.ProgressBar;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnenia.box.R;
import com.melnenia.box.bean.gift.GiftBean;

import java.util.List;

public class GiftDialogAdapter extends BaseQuickAdapter<GiftBean, BaseViewHolder> {

    /**
     * Set by the owner before the rows bind; it is wrapped in 《》 ahead of each gift name, and a
     * null value is appended as the text null.
     */
    public String title;

    public GiftDialogAdapter(List<GiftBean> data) {
        super(R.layout.item_pop_gift, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftBean item) {
        helper.setText(R.id.giftName, new StringBuffer("《").append(title).append("》").append(item.getGift_name()).toString());
        helper.setText(R.id.giftContent, item.getGift_content());
        ProgressBar progressBar = helper.getView(R.id.progressBar);
        // The animated setProgress overload exists only from API 24 (N) onward; older devices get
        // the plain call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            progressBar.setProgress(item.getPercent(), true);
        } else {
            progressBar.setProgress(item.getPercent());
        }
        // SpanUtils styles the last appended part, so only the percent, such as 35%, is colored
        // red_5.
        helper.setText(R.id.gift_percent, new SpanUtils()
                .append("剩余")
                .append(item.getPercent() + "%")
                .setForegroundColor(mContext.getResources().getColor(R.color.red_5))
                .create());
        Button btn = helper.getView(R.id.buy);
        // Registered before the zero-percent branch, so that branch's setClickable(false) is the
        // last call on the button.
        helper.addOnClickListener(R.id.buy);
        if (item.getPercent() == 0) {
            btn.setText("抢光了");
            //不能够被点击
            btn.setClickable(false);
            btn.setBackgroundResource(R.drawable.red_29);
            btn.setTextColor(Color.WHITE);
        } else {
            btn.setText(item.is_pull() ? "查看" : "领取");
            btn.setBackgroundResource(R.drawable.bg_btn);
        }
    }
}
