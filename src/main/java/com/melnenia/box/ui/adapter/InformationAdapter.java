/*
 * Binds NewsBean rows in the item_information layout, filling in the game icon with rounded
 * corners, the game name, creation time, title and description.
 */
package com.melnenia.box.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnenia.box.R;
import com.melnenia.box.bean.information.NewsBean;
import com.melnenia.box.util.ImageLoadUtil;

import java.util.List;

/**
 * 资讯页适配器
 */
public class InformationAdapter extends BaseQuickAdapter<NewsBean, BaseViewHolder> {

    public InformationAdapter(List<NewsBean> data) {
        super(R.layout.item_information, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsBean item) {
        // A view addressed by its numeric id is shown or hidden according to isShowLine on each
        // bind.
        helper.setVisible(2131297002, item.isShowLine());
        ImageView imageView = helper.getView(R.id.information_icon);
        // Both getResources and getGamecommon are dereferenced, so each news item needs them set.
        ImageLoadUtil.showImageWithCorners(mContext,item.getResources().getGame_icon(),imageView);
        helper.setText(R.id.information_gamename, item.getGamecommon().getGame_name());
        helper.setText(R.id.information_time, item.getCreate_time());
        helper.setText(R.id.information_title, item.getTitle());
        helper.setText(R.id.information_desc, item.getDescription());
    }
}
