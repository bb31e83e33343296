/*
 * Builds the game home feed as one list of three kinds of rows, chosen by each item's type code: a
 * slide banner, a horizontally paged strip of recently played games, and a game box with a
 * four-column icon grid, an overflow list and an optional ad banner. Each bind creates fresh
 * nested adapters and banner data for the holder, so nothing from a recycled row's earlier item is
 * reused. Taps on banners, history entries and box rows start WebViewGameActivity or
 * GameDetailActivity with the chosen game's gameId extra, while taps on the banner background and
 * search bar go to the host's child click listener.
 */
package com.melnenia.box.ui.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.stx.xhb.androidx.XBanner;
import com.melnenia.box.R;
import com.melnenia.box.bean.BannerBean;
import com.melnenia.box.bean.RecommendBean;
import com.melnenia.box.bean.game.BoxListBean;
import com.melnenia.box.bean.game.GameListBean;
import com.melnenia.box.bean.game.IconBean;
import com.melnenia.box.bean.game.PlayedHistoryBean;
import com.melnenia.box.ui.activity.game.child.GameDetailActivity;
import com.melnenia.box.ui.view.PageSnapHelper;
import com.melnenia.box.ui.webview.WebViewGameActivity;
import com.melnenia.box.util.Utils;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * Rows are dispatched by the type codes registered in the constructor; the host supplies the mixed
 * list of banner, history and box entities.
 */
public class GameAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public GameAdapter(List<MultiItemEntity> data) {
        super(data);
        // Each type code is tied to its layout here; convert switches on the same three codes and
        // binds nothing for any other code, so a new row kind needs both an entry here and a case
        // there.
        addItemType(263, R.layout.item_xbanner);
        addItemType(131, R.layout.item_played_history);
        addItemType(65, R.layout.item_game_list);

    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {

        switch (item.getItemType()) {
            case 131:
                // Rows of this type must be PlayedHistoryBean.DataBean instances or the cast
                // throws ClassCastException; the same holds for BannerBean and BoxListBean below.
                PlayedHistoryBean.DataBean playedHistoryBean = (PlayedHistoryBean.DataBean) item;
                RecyclerView playedRecycler = helper.getView(R.id.rv_history);
                // A new layout manager, snap helper and adapter are created on every bind,
                // replacing whatever a recycled holder carried.
                playedRecycler.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
                // Clearing the fling listener first lets a new snap helper attach to a recycled
                // RecyclerView whose earlier bind already attached one, since a RecyclerView keeps
                // a single fling listener.
                playedRecycler.setOnFlingListener(null);
                PageSnapHelper pageSnapHelper = new PageSnapHelper();
                pageSnapHelper.attachToRecyclerView(playedRecycler);
                PlayedHistoryAdapter playedHistoryAdapter = new PlayedHistoryAdapter(null);
                // getHistory_list() must not be null; an empty history leaves the strip with an
                // empty adapter.
                if (!playedHistoryBean.getHistory_list().isEmpty()) {
                    playedHistoryAdapter.addData(playedHistoryBean.getHistory_list());
                }
                playedRecycler.setAdapter(playedHistoryAdapter);
                playedHistoryAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Intent intent = new Intent(mContext, WebViewGameActivity.class);
                        // Items of PlayedHistoryAdapter are GameIconBeans; opens the game
                        // in the web view.
                        intent.putExtra("gameId", playedHistoryAdapter.getItem(position).getGame_id());
                        mContext.startActivity(intent);
                    }
                });
                break;
            case 263:
                // Taps on the banner background and the search bar reach the adapter's item-child
                // click listener, set by the host.
                helper.addOnClickListener(R.id.iv_banner_bg);
                helper.addOnClickListener(R.id.llt_search);
                BannerBean bannerBean = (BannerBean) item;
                List<com.stx.xhb.androidx.entity.SimpleBannerInfo> adList = new ArrayList<>();

                // getSlide() must not be null; adList is built in slide order, so a banner
                // position indexes both adList and the slide list.
                for (IconBean iconBean : bannerBean.getSlide()) {
                    adList.add(new com.stx.xhb.androidx.entity.SimpleBannerInfo() {
                        @Override
                        public Object getXBannerUrl(){
                            return iconBean.getImage();
                        }

                    });
                }
                XBanner xBanner = helper.getView(R.id.xbanner);
                xBanner.setBannerData(adList);
                xBanner.loadImage(new XBanner.XBannerAdapter() {
                    @Override
                    public void loadBanner(XBanner banner, Object model, View view, int position) {
                        // Each image gets corners of radius 10 with no margin, and the gray
                        // drawable shows while loading and on failure.
                        RequestOptions options = new RequestOptions()
                                .transform(new RoundedCornersTransformation(10, 0))
                                .placeholder(R.drawable.bg_gray)
                                .error(R.drawable.bg_gray);
                        // The image URL is read from adList by position instead of from the model
                        // argument.
                        Glide.with(Utils.mContext).load(adList.get(position).getXBannerUrl()).apply(options).into(((ImageView) view));
                    }
                });

                xBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
                    @Override
                    public void onItemClick(XBanner banner, Object model, View view, int position) {
                        // A null slide entry, or a false result from Utils.isLogin(true), ends the
                        // tap without opening anything.
                        IconBean iconBean = bannerBean.getSlide().get(position);
                        if (iconBean == null || !Utils.isLogin(true))
                            return;
                        Intent intent = new Intent(mContext, WebViewGameActivity.class);
                        intent.putExtra("gameId", iconBean.getGame_id());
                        mContext.startActivity(intent);

                    }
                });
                break;
            case 65:
                // The first four games fill the icon grid and the rest go to the vertical list
                // below it: with 6 games, indices 0 to 3 go to the grid and 4 and 5 to the list;
                // with 3 games, all three go to the grid and the list is hidden.
                BoxListBean boxListBean = (BoxListBean) item;
                List<RecommendBean> recommendBeans = new ArrayList<>();
                List<GameListBean> gameList = new ArrayList<>();
                RecyclerView gameListHead = helper.getView(R.id.gamelist_head);
                int length;
                // With exactly 4 games the list is shown but holds no rows.
                if (boxListBean.getList().size() < 4) {
                    length = boxListBean.getList().size();
                    gameListHead.setVisibility(View.GONE);
                } else {
                    length = 4;
                    gameListHead.setVisibility(View.VISIBLE);
                    for (int i = 4; i < boxListBean.getList().size(); i++) {
                        gameList.add(boxListBean.getList().get(i));
                    }

                }
                // Each grid game is copied into a RecommendBean carrying only id, name and icon,
                // so getResources() must not be null for any of the first four games.
                for (int i = 0; i < length; i++) {
                    RecommendBean recommendBean = new RecommendBean();
                    recommendBean.setGame_id(boxListBean.getList().get(i).getGame_id());
                    recommendBean.setGame_name(boxListBean.getList().get(i).getGame_name());
                    recommendBean.setIcon(boxListBean.getList().get(i).getResources().getGame_icon());
                    recommendBeans.add(recommendBean);
                }

                helper.setText(R.id.title, boxListBean.getTitle());
                RecyclerView gameRecycler = helper.getView(R.id.rv_box_list);
                gameRecycler.setFocusableInTouchMode(false);
                gameRecycler.requestFocus();
                // Overriding canScrollVertically() to return false keeps the grid from scrolling vertically inside
                // the outer list.
                gameRecycler.setLayoutManager(new GridLayoutManager(mContext, 4) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
                RecommendAdapter recommendAdapter = new RecommendAdapter(recommendBeans);
                gameRecycler.setAdapter(recommendAdapter);
                // A grid tap opens GameDetailActivity for the game at that position in
                // recommendBeans.
                recommendAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Intent intent = new Intent(mContext, GameDetailActivity.class);
                        intent.putExtra("gameId", recommendAdapter.getItem(position).getGame_id());
                        mContext.startActivity(intent);
                    }
                });

                RecommendHorizontalAdapter recommendHorizontalAdapter = new RecommendHorizontalAdapter(gameList);
                gameListHead.setAdapter(recommendHorizontalAdapter);
                gameListHead.setFocusableInTouchMode(false);
                gameListHead.requestFocus();
                gameListHead.setLayoutManager(new LinearLayoutManager(mContext));
                recommendHorizontalAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Intent intent = new Intent(mContext, GameDetailActivity.class);
                        intent.putExtra("gameId", recommendHorizontalAdapter.getItem(position).getGame_id());
                        mContext.startActivity(intent);
                    }
                });
                // A tap on a registered child view of a list row opens the game in
                // WebViewGameActivity, while a tap elsewhere on the row opens GameDetailActivity
                // as in the grid.
                recommendHorizontalAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        Intent intent = new Intent(mContext, WebViewGameActivity.class);
                        intent.putExtra("gameId", recommendHorizontalAdapter.getItem(position).getGame_id());
                        mContext.startActivity(intent);
                    }
                });
                // getAd() must not be null. A box without a shown ad hides the container, which a
                // recycled holder may have shown.
                if (boxListBean.getAd().isShow()) {
                    helper.getView(R.id.layout_container).setVisibility(View.VISIBLE);

                    // Each ad entry supplies both image and title, which loadBanner reads back by
                    // position.
                    List<com.stx.xhb.androidx.entity.SimpleBannerInfo> adInfoList = new ArrayList<>();
                    List<IconBean> content = boxListBean.getAd().getContent();
                    for (IconBean iconBean : content) {
                        adInfoList.add(new com.stx.xhb.androidx.entity.SimpleBannerInfo() {
                            @Override
                            public Object getXBannerUrl() {
                                return iconBean.getImage();
                            }

                            @Override
                            public String getXBannerTitle() {
                                return iconBean.getTitle();
                            }

                        });
                    }

                    XBanner adBanner = helper.getView(R.id.xbanner_ad);
                    // Passing item_panel makes each banner page inflate that layout, which is why
                    // loadBanner looks up the image and text views inside the page view.
                    adBanner.setBannerData(R.layout.item_panel, adInfoList);

                    adBanner.loadImage(new XBanner.XBannerAdapter() {
                        @Override
                        public void loadBanner(XBanner banner, Object model, View view, int position) {

                            ImageView imageView = view.findViewById(R.id.iv_advertise);
                            RequestOptions options = new RequestOptions()
                                    .transform(new RoundedCornersTransformation(10, 0))
                                    .placeholder(R.drawable.bg_gray)
                                    .error(R.drawable.bg_gray);
                            Glide.with(Utils.mContext).load(adInfoList.get(position).getXBannerUrl()).apply(options).into(imageView);
                            TextView textView = view.findViewById(R.id.tv_advertise_content);
                            textView.setText(adInfoList.get(position).getXBannerTitle());
                        }
                    });
                    adBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
                        @Override
                        public void onItemClick(XBanner banner, Object model, View view, int position) {
                            // position indexes content, which has one entry per ad in the same
                            // order as adInfoList.
                            IconBean iconBean = content.get(position);
                            // As with the slide banner, a null entry or a false
                            // Utils.isLogin(true) ends the tap early.
                            if (iconBean == null || !Utils.isLogin(true)) {
                                return;
                            }
                            Intent intent = new Intent(mContext, WebViewGameActivity.class);
                            intent.putExtra("gameId", iconBean.getGame_id());
                            mContext.startActivity(intent);
                        }
                    });
                } else {
                    helper.getView(R.id.layout_container).setVisibility(View.GONE);
                }
                break;
        }
    }
}
