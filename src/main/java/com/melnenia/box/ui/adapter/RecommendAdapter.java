package com.melnenia.box.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnenia.box.R;
import com.melnenia.box.bean.RecommendBean;
import com.melnenia.box.util.ImageLoadUtil;

import java.util.List;

/**
 * Shows recommended games in the new_item_search_gift layout, each with a name and a rounded icon.
 * It also shows a gift count, but only for games that have gifts.
 */
public class RecommendAdapter extends BaseQuickAdapter<RecommendBean, BaseViewHolder> {
    public RecommendAdapter(List<RecommendBean> data) {
        super(R.layout.new_item_search_gift, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendBean item) {
        helper.setText(R.id.game_name, item.getGame_name());
        ImageView imageView = helper.getView(R.id.item_icon);
        ImageLoadUtil.showImageWithCorners(mContext, item.getIcon(), imageView);
        TextView textView = helper.getView(R.id.gift_persons);
        // The count view is hidden first on every bind, so a recycled row from a game with gifts
        // does not keep its count when it is bound to a game without one.
        textView.setVisibility(View.GONE);
        if (item.isHasGift()) {
            textView.setVisibility(View.VISIBLE);
            // The count goes into the hint, not the text, and only the number is colored orange; a
            // gift_total of 3 shows an orange "3" followed by the fixed suffix.
            textView.setHint(new SpanUtils().append(item.getGift_total() + "")
                    .setForegroundColor(mContext.getResources().getColor(R.color.orange))
                    .append("款礼包").create());
        }

    }


}
