/*
 * Binds game search results into the item_search_gift layout, showing each game's icon, name, a
 * line with its category and play count, and its summary. The pay button and the score area are
 * registered so that taps on them reach the adapter's child-click listener.
 */
package com.melnenia.box.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnenia.box.R;
import com.melnenia.box.bean.search.SearchGameBean;
import com.melnenia.box.util.ImageLoadUtil;

import java.util.List;

public class SearchGameAdapter extends BaseQuickAdapter<SearchGameBean.DataBean, BaseViewHolder> {
    public SearchGameAdapter(List<SearchGameBean.DataBean> data) {
        super(R.layout.item_search_gift, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchGameBean.DataBean item) {
        ImageView imageView = helper.getView(R.id.search_game_icon);
        ImageLoadUtil.showImageWithCorners(mContext,item.getResources().getGame_icon(),imageView);
        helper.setText(R.id.search_game_name,item.getGame_name());
        // A game in category "RPG" with a click value of 120 shows "RPG / 120" followed by the
        // fixed suffix; this reads the nested category with no null check.
        helper.setText(R.id.gift_name,new StringBuffer().append(item.getCategory().getCategory_name()).append(" / ").append(item.getClick()).append("人在玩"));
        helper.setText(R.id.gift_content,item.getGame_summary());
        helper.addOnClickListener(R.id.search_pay);
        helper.addOnClickListener(R.id.score_layout);
    }
}
