/*
 * Binds the TabGiftBean rows that GiftAdapter builds for its recommended-gift topic, showing the
 * game icon, title, content, a remaining-percent bar and a claim button. The detail and btn_gift
 * views are registered as child clicks, which GiftAdapter turns into the detail popup and its
 * OnGiftButtonClickListener call.
 */
package com.melnenia.box.ui.adapter;

import android.graphics.Color;
import android.os.Build;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnenia.box.R;
import com.melnenia.box.bean.gift.TabGiftBean;
import com.melnenia.box.util.ImageLoadUtil;

import java.util.List;

public class GiftRecommendAdapter extends BaseQuickAdapter<TabGiftBean, BaseViewHolder> {
    public GiftRecommendAdapter(List<TabGiftBean> data) {
        super(R.layout.item_mine_gift_tab, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TabGiftBean item) {
        helper.addOnClickListener(R.id.detail);
        // showLine is false only for the last row GiftAdapter copies, which hides that row's
        // divider.
        helper.setVisible(R.id.split_top, item.isShowLine());
        // getGamecommon here and getResources below are both dereferenced during bind, so each
        // item needs them set.
        helper.setText(R.id.gift_title, new StringBuffer()
                .append("《")
                .append(item.getGamecommon().getGame_name())
                .append("》")
                .append(item.getGift_name()));
        helper.setText(2131296911, item.getGift_content());
        ProgressBar progressBar = helper.getView(R.id.progressBar);
        // Animated progress needs API 24 (N) or newer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            progressBar.setProgress(item.getPercent(), true);
        } else {
            progressBar.setProgress(item.getPercent());
        }
        // Only the percent part is colored red_5: with 40, the text ends in 40%.
        helper.setText(2131296912, new SpanUtils()
                .append("剩余")
                .append(item.getPercent() + "%")
                .setForegroundColor(mContext.getResources().getColor(R.color.red_5))
                .create());
        ImageView imageView = helper.getView(R.id.gift_icon);
        ImageLoadUtil.showImage(mContext,item.getResources().getGame_icon(),imageView);
        Button btn = helper.getView(R.id.btn_gift);
        // Registered before the sold-out branch, whose setClickable(false) it would otherwise undo.
        helper.addOnClickListener(R.id.btn_gift);
        // A percent of zero disables the button; otherwise its label depends on is_pull.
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
