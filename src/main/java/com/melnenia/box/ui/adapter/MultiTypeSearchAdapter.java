/*
 * Builds a two-type recycler list in which position 0 is bound to a GameInfoHolder and every later
 * position to a GameRecommendHolder. Clicks on the recommend rows are passed on to an optional
 * listener. The view type chosen in getItemViewType is the value createItemViewHolder switches on,
 * so the two methods must agree on 263 and 131.
 */
package com.melnenia.box.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.melnenia.box.bean.RecommendBean;
import com.melnenia.box.ui.game.holder.GameInfoHolder;
import com.melnenia.box.ui.game.holder.GameRecommendHolder;
import com.melnenia.box.ui.base.BaseRecyclerAdapter;
import com.melnenia.box.ui.base.BaseViewHolder2;

import java.util.List;

public class MultiTypeSearchAdapter extends BaseRecyclerAdapter {

    private OnHotItemClickListener hotItemClickListener;
    /**
     * Keeps the GameInfoHolder created most recently for view type 263; each new holder of that
     * type replaces the one stored before it.
     */
    private GameInfoHolder hotViewHolder;

    public MultiTypeSearchAdapter(Context mContext, List mList) {
        super(mContext, mList);
    }

    public void setOnHotItemClickListener(OnHotItemClickListener hotItemClickListener) {
        this.hotItemClickListener = hotItemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position decides the type, so a list of 5 entries yields 263 for the first row and
        // 131 for the other 4, whatever the entries hold.
        switch (position) {
            case 0:
                return 263;
            default:
                return 131;
        }
    }

    @Override
    public BaseViewHolder2 createItemViewHolder(Context mContext, ViewGroup parent, int viewType) {
        if (263 == viewType) {
            hotViewHolder = new GameInfoHolder(mContext, parent, this);
            return hotViewHolder;
        } else if (131 == viewType) {
            GameRecommendHolder gameRecommendHolder = new GameRecommendHolder(mContext, parent, this);

            gameRecommendHolder.setOnItemChildClickListener(new GameRecommendHolder.RecommendItemClickListener() {
                @Override
                public void onRecommendItemClick(int position, RecommendBean recommendBean) {
                    // The listener field is read when the click happens, not when the holder is
                    // built, so a listener set after the rows are created still gets the clicks;
                    // while it is null, clicks are dropped.
                    if (hotItemClickListener !=null){
                        hotItemClickListener.onHotItemClick(position,recommendBean);
                    }
                }
            });

            return gameRecommendHolder;
        }
        return null;
    }

    public interface OnHotItemClickListener {
        void onHotItemClick(int position, RecommendBean recommendBean);
    }
}
