/*
 * Binds each server entry of a game's detail data into an item_game_service row showing the server
 * name and its time.
 */
package com.melnenia.box.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnenia.box.R;
import com.melnenia.box.bean.game.GameDetailBean;

import java.util.List;

public class GameServiceAdapter extends BaseQuickAdapter<GameDetailBean.DataBean.ServersListBean, BaseViewHolder> {
    public GameServiceAdapter(@Nullable List<GameDetailBean.DataBean.ServersListBean> data) {
        super(R.layout.item_game_service, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GameDetailBean.DataBean.ServersListBean item) {
        // Both values are set as the bean gives them, with no formatting of the time.
        helper.setText(R.id.tv_name, item.getServer_name());
        helper.setText(R.id.tv_date, item.getServer_time());
    }
}
