/*
 * Binds TabGiftNewBean rows that each hold up to two games side by side: the left game always, the
 * right one only when getGame_name2 is non-empty. Both halves are registered as child clicks, so
 * the owner's item-child listener tells them apart by view id.
 */
package com.melnenia.box.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnenia.box.R;
import com.melnenia.box.bean.gift.TabGiftNewBean;
import com.melnenia.box.util.ImageLoadUtil;

public class GiftNewAdapter extends BaseQuickAdapter<TabGiftNewBean, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, TabGiftNewBean item) {
        helper.addOnClickListener(R.id.rl_gift_left);
        helper.addOnClickListener(R.id.rl_gift_right);
        helper.setText(R.id.game_name1, item.getGame_name1());
        // Each count has its number part colored gray_2, since SpanUtils styles the last appended
        // text: a total of 12 reads as the label followed by 12款.
        helper.setText(R.id.gift_total1, new SpanUtils()
                .append("礼包总数: ")
                .append(item.getGift_total1() + "款")
                .setForegroundColor(mContext.getResources().getColor(R.color.gray_2))
                .create());
        helper.setText(R.id.gift_total_today1, new SpanUtils()
                .append("今日新增: ")
                .append(item.getGift_total_today1() + "款")
                .setForegroundColor(mContext.getResources().getColor(R.color.gray_2))
                .create());
        ImageView imageView1 = helper.getView(R.id.icon);
        // The left icon gets rounded corners, while the right icon further down uses plain
        // showImage.
        ImageLoadUtil.showImageWithCorners(mContext, item.getIcon1(), imageView1);
        //第一条分割线
        helper.setVisible(R.id.split_top_a, item.isShowLineA());
        //第二个item的布局
        RelativeLayout rl_gift_right = helper.getView(R.id.rl_gift_right);
        // Reset to INVISIBLE on every bind so a recycled holder never shows an old right-hand
        // game; INVISIBLE rather than GONE keeps the space the right half takes.
        rl_gift_right.setVisibility(View.INVISIBLE);
        if (!TextUtils.isEmpty(item.getGame_name2())) {
            rl_gift_right.setVisibility(View.VISIBLE);
            //第二条分割线
            helper.setVisible(R.id.split_top_b, item.isShowLineB());
            helper.setText(R.id.game_name2, item.getGame_name2());
            helper.setText(R.id.gift_total2, new SpanUtils()
                    .append("礼包总数: ")
                    .append(item.getGift_total2() + "款")
                    .setForegroundColor(mContext.getResources().getColor(R.color.gray_2))
                    .create());
            helper.setText(R.id.gift_total_today2, new SpanUtils()
                    .append("今日新增: ")
                    .append(item.getGift_total_today2() + "款")
                    .setForegroundColor(mContext.getResources().getColor(R.color.gray_2))
                    .create());
            ImageView imageView2 = helper.getView(R.id.icon2);
            ImageLoadUtil.showImage(mContext,item.getIcon2(),imageView2);
        }
    }

    /**
     * Passes 0 as the layout id and no data list; being protected, it can only be called from this
     * package or a subclass.
     */
    protected GiftNewAdapter() {
        super(0);
    }
}
