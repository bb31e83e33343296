/*
 * Shows each played game as a row with its name and an icon image with rounded corners, filled
 * into the item_game_my layout. Every field is set again on each bind, so recycled rows never keep
 * another game's name or icon.
 */
package com.melnenia.box.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnenia.box.R;
import com.melnenia.box.bean.game.GameIconBean;
import com.melnenia.box.util.ImageLoadUtil;

import java.util.List;

public class PlayedHistoryAdapter extends BaseQuickAdapter<GameIconBean, BaseViewHolder> {
    public PlayedHistoryAdapter(List<GameIconBean> data) {
        super(R.layout.item_game_my, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GameIconBean item) {
        helper.setText(R.id.played_game_name, item.getGame_name());
        ImageView imageView = helper.getView(R.id.played_item_icon);
        ImageLoadUtil.showImageWithCorners(mContext, item.getGame_icon(), imageView);
    }
}
