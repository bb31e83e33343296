package com.melnenia.box.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnenia.box.R;
import com.melnenia.box.bean.information.SearchNewsBean;
import com.melnenia.box.util.ImageLoadUtil;

import java.util.List;

/**
 * Binds news search results into the item_news layout, with a rounded image, a title, a time and a
 * description for each item. Every view is set again on each bind, so recycled rows pick up the
 * new item's values.
 */
public class SearchNewsAdapter extends BaseQuickAdapter<SearchNewsBean.DataBean, BaseViewHolder> {
    public SearchNewsAdapter(List<SearchNewsBean.DataBean> data) {
        super(R.layout.item_news, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchNewsBean.DataBean item) {
        ImageView imageView = helper.getView(R.id.news_item_icon);
        ImageLoadUtil.showImageWithCorners(mContext, item.getImg(), imageView);
        helper.setText(R.id.item_news_title, item.getTitle());
        helper.setText(R.id.item_news_time, item.getTime());
        helper.setText(R.id.item_news_content, item.getDescription());
    }
}
