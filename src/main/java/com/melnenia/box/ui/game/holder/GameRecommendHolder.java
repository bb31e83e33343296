/*
 * Binds the recommended-games row: it converts the data's relation list into RecommendBean items
 * and shows them in a four-column grid under a fixed title. Item taps are forwarded, with position
 * and bean, to the listener set through setOnItemChildClickListener. That listener is read at tap
 * time, so it can be set before or after binding.
 */
package com.melnenia.box.ui.game.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnenia.box.R;
import com.melnenia.box.bean.RecommendBean;
import com.melnenia.box.bean.game.GameDetailBean;
import com.melnenia.box.bean.game.GameIconBean;
import com.melnenia.box.ui.adapter.RecommendAdapter;
import com.melnenia.box.ui.base.BaseRecyclerAdapter;
import com.melnenia.box.ui.base.BaseViewHolder2;

import java.util.ArrayList;
import java.util.List;

public class GameRecommendHolder extends BaseViewHolder2<GameDetailBean.DataBean> {

    private TextView titleText;
    private RecyclerView recommendList;
    /**
     * Optional; when it is null, grid taps are ignored.
     */
    private RecommendItemClickListener itemChildClickListener;
    private RelativeLayout recommendLayout;

    public GameRecommendHolder(Context context, ViewGroup group, BaseRecyclerAdapter adapter) {
        super(context, group, adapter, R.layout.item_game_recommend);
    }

    public void setOnItemChildClickListener(RecommendItemClickListener itemChildClickListener) {
        this.itemChildClickListener = itemChildClickListener;
    }

    @Override
    public void initItemView(View view) {
        titleText = view.findViewById(R.id.title);
        recommendList = view.findViewById(R.id.recomend_list);
        recommendLayout = view.findViewById(R.id.relativeLayout);
    }

    @Override
    protected void bindData(GameDetailBean.DataBean data, int position) {
        // recommendLayout is hidden at the start of each bind, and nothing in this class shows it
        // again.
        recommendLayout.setVisibility(View.GONE);
        List<GameIconBean>  list=data.getRelation_list();
        List<RecommendBean> recommendBeans = new ArrayList<>();
        // Expects a non-null relation list; an empty one gives an empty grid. Each entry copies
        // only the icon, name and game id.
        for (int i = 0; i <list.size(); i++) {
            RecommendBean bean = new RecommendBean();
            bean.setIcon(list.get(i).getGame_icon());
            bean.setGame_name(list.get(i).getGame_name());
            bean.setGame_id(list.get(i).getGame_id());
            recommendBeans.add(bean);
        }
        titleText.setText("游戏推荐");
        // With four columns, seven games lay out as a row of four and a row of three. Vertical
        // scrolling is turned off so the grid never scrolls on its own inside the row.
        recommendList.setLayoutManager(new GridLayoutManager(context, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // The adapter is rebuilt on each bind, and getItem(position) in the click handler reads
        // from this same adapter, so position and bean always match.
        RecommendAdapter recommendAdapter = new RecommendAdapter(recommendBeans);
        recommendList.setAdapter(recommendAdapter);
        recommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (itemChildClickListener != null) {
                    itemChildClickListener.onRecommendItemClick(position, recommendAdapter.getItem(position));
                }
            }
        });
    }

    public interface RecommendItemClickListener {

        void onRecommendItemClick(int position, RecommendBean bean);
    }
}
