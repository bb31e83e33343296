/*
 * Binds each news item into a row showing its image with rounded corners, its title and its
 * creation time.
 */
package com.melnenia.box.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnenia.box.R;
import com.melnenia.box.bean.information.NewsBean;
import com.melnenia.box.util.ImageLoadUtil;

import java.util.List;

public class GameNewsAdapter extends BaseQuickAdapter<NewsBean, BaseViewHolder> {

    public GameNewsAdapter(@Nullable List<NewsBean> data) {
        super(R.layout.item_games_body_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsBean item) {
        // The view with id tv_game must be an ImageView, since it is cast as one here.
        ImageView imageView = helper.getView(R.id.tv_game);
        ImageLoadUtil.showImageWithCorners(mContext, item.getImage(),imageView);
        helper.setText(R.id.tv_game_title, item.getTitle());
        helper.setText(R.id.tv_game_time, item.getCreate_time());
        // The same title is written into both tv_game_title and tv_games_title.
        helper.setText(R.id.tv_games_title, item.getTitle());
    }


}
