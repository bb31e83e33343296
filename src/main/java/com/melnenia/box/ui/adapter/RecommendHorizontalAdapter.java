package com.melnenia.box.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnenia.box.R;
import com.melnenia.box.bean.game.GameListBean;
import com.melnenia.box.util.ImageLoadUtil;

import java.util.List;

/**
 * Binds games into horizontal recommendation cells, filling in the name, category name, summary
 * and the icon taken from the game's resources object. Clicks on the whole cell are reported
 * through the adapter's child-click mechanism.
 */
public class RecommendHorizontalAdapter extends BaseQuickAdapter<GameListBean, BaseViewHolder> {
    public RecommendHorizontalAdapter(List<GameListBean> data) {
        super(R.layout.new_item_recommend_horizontal, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GameListBean item) {
        // The tag, delete button and gift count views are part of the layout but are hidden on
        // every bind, so this adapter never shows them, even in recycled cells.
        View view = helper.getView(R.id.fl_tag);
        view.setVisibility(View.GONE);
        View viewDelete = helper.getView(R.id.game_download_delete);
        viewDelete.setVisibility(View.GONE);
        helper.setText(R.id.game_name, item.getGame_name());
        // This reads the nested category and resources objects with no null check, so each game
        // needs both for the bind to finish.
        helper.setText(R.id.game_type, item.getCategory().getCategory_name());
        helper.setText(R.id.game_intro, item.getGame_summary());
        ImageView imageView = helper.getView(R.id.item_icon);
        ImageLoadUtil.showImageWithCorners(mContext, item.getResources().getGame_icon(), imageView);
        TextView textView = helper.getView(R.id.gift_persons);
        textView.setVisibility(View.GONE);
        // Registering the new_item id makes a tap on it reach the adapter's child-click listener,
        // which also receives the position of the cell.
        helper.addOnClickListener(R.id.new_item);
    }
}
