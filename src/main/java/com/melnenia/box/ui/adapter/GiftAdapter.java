/*
 * Renders a mixed gift-screen list in which each row's view type picks both its layout and how
 * convert fills it. The constructor maps four type keys to three layouts, with 131 and 32 sharing
 * item_gift_gift. Types 32 and 131 cast the item to TopicProvider and build a nested RecyclerView
 * with a fresh adapter on each bind. Type 65 fills an XBanner from slides, and type 263 only
 * registers a child click. Dialogs open through the FragmentManager given to the constructor, and
 * gift-button taps go to whichever OnGiftButtonClickListener is set when the tap happens.
 */
package com.melnenia.box.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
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
import com.stx.xhb.androidx.entity.BaseBannerInfo;
import com.melnenia.box.R;
import com.melnenia.box.bean.RecommendBean;
import com.melnenia.box.bean.game.IconBean;
import com.melnenia.box.bean.gift.GiftBean;
import com.melnenia.box.bean.gift.GiftTabItemGiftBean;
import com.melnenia.box.bean.gift.GiftTabItemHotBean;
import com.melnenia.box.bean.gift.GiftTabItemNewGiftBean;
import com.melnenia.box.bean.gift.TabGiftBean;
import com.melnenia.box.topic.TopicProvider;
import com.melnenia.box.ui.dialog.PopupDetailDialogFrag;
import com.melnenia.box.ui.dialog.PopupGameDialogFrag;
import com.melnenia.box.ui.webview.WebViewGameActivity;
import com.melnenia.box.util.Utils;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class GiftAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Used to build the nested layout managers and as the source of the banner tap's Intent and
     * startActivity call.
     */
    private Context context;
    /**
     * Hosts every dialog this adapter opens: the gift detail popup and the game popup.
     */
    private FragmentManager fragmentManager;
    /**
     * Read at tap time rather than bind time, so setting or clearing it affects rows already on
     * screen; when it is null, gift-button taps are dropped.
     */
    private OnGiftButtonClickListener clickListener;

    /**
     * Receives taps on a recommended gift's btn_gift, together with the TabGiftBean copied for
     * that row.
     */
    public interface OnGiftButtonClickListener {
        void onGiftButtonClick(View view, TabGiftBean tabGiftBean);
    }

    /**
     * The keys registered here are the same values convert switches on, so a new row type needs
     * both an entry here and a case there.
     */
    public GiftAdapter(Context context, FragmentManager fragmentManager, List<MultiItemEntity> data) {
        super(data);
        this.fragmentManager = fragmentManager;
        this.context = context;
        addItemType(263, R.layout.item_popup_recommend_title);
        addItemType(131, R.layout.item_gift_gift);
        addItemType(65, R.layout.item_gift_newgift);
        addItemType(32, R.layout.item_gift_gift);
    }

    public void setClickListener(OnGiftButtonClickListener listener) {
        clickListener = listener;
    }

    /**
     * Only nulls the field; rows already bound keep their inner listener, which then finds null
     * and does nothing.
     */
    public void clearClickListener() {
        if (clickListener != null) {
            clickListener = null;
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // A type without a case binds nothing beyond what its layout inflates.
        switch (item.getItemType()) {
            case 263:
                // The tap reaches the OnItemChildClickListener that the owner sets on this
                // adapter, not a handler in this class.
                helper.addOnClickListener(R.id.layout_bar_img);
                break;
            case 32:
                // Type 32 items must implement TopicProvider; the topic name both fills the title
                // and decides whether the nested list is built.
                TopicProvider provider = (TopicProvider) item;
                helper.setText(R.id.tv_title, provider.getTopicName());
                RecyclerView rv_topic = helper.getView(R.id.rv_topic);
                rv_topic.setFocusableInTouchMode(false);
                rv_topic.requestFocus();
                // Only this exact topic name casts the item to GiftTabItemGiftBean and builds the
                // nested gift list; with any other name, only the title is set.
                if (provider.getTopicName().equals("礼包推荐")) {
                    GiftTabItemGiftBean gift = (GiftTabItemGiftBean) item;
                    // Vertical scrolling is turned off, so the nested list does not scroll on its
                    // own and the outer list handles the gesture.
                    rv_topic.setLayoutManager(new LinearLayoutManager(context) {
                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }
                    });
                    // Each GiftBean is copied field by field into a new TabGiftBean, the type
                    // GiftRecommendAdapter binds, so the nested rows hold copies rather than the
                    // source beans.
                    ArrayList<TabGiftBean> beans = new ArrayList<>();
                    for (int i = 0; i < gift.getGift_list().size(); i++) {
                        GiftBean data = gift.getGift_list().get(i);
                        TabGiftBean bean = new TabGiftBean();
                        bean.setCard_no(data.getCard_no());
                        bean.setGame_id(data.getGame_id());
                        bean.setGift_id(data.getGift_id());
                        bean.setUses(data.getUses());
                        bean.setTotal(data.getTotal());
                        bean.setGift_content(data.getGift_content());
                        bean.setGift_date(data.getGift_date());
                        bean.setGift_name(data.getGift_name());
                        bean.setGame_id(data.getGame_id());
                        bean.setGift_note(data.getGift_note());
                        bean.setGift_scope(data.getGift_scope());
                        bean.setPercent(data.getPercent());
                        bean.setIs_pull(data.is_pull());
                        bean.setResources(data.getResources());
                        bean.setGamecommon(data.getGamecommon());
                        // Every row but the last shows its divider: with 3 gifts, indexes 0 and 1
                        // get true and index 2 gets false.
                        bean.setShowLine(i != gift.getGift_list().size() - 1);
                        beans.add(bean);
                    }
                    // A new adapter is made on each bind, so the nested rows always match the
                    // current gift_list.
                    GiftRecommendAdapter giftAdapter = new GiftRecommendAdapter(beans);
                    rv_topic.setAdapter(giftAdapter);
                    giftAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            if (view.getId() == R.id.detail) {
                                Bundle bundle = new Bundle();
                                // getItem returns the TabGiftBean copy, whose gift id came from
                                // the source GiftBean.
                                bundle.putInt("giftId", giftAdapter.getItem(position).getGift_id());
                                PopupDetailDialogFrag popupDetailDialogFrag = new PopupDetailDialogFrag();
                                popupDetailDialogFrag.setArguments(bundle);
                                popupDetailDialogFrag.show(fragmentManager, "popupDetail");
                            } else if (view.getId() == R.id.btn_gift) {
                                if (clickListener != null) {
                                    clickListener.onGiftButtonClick(view, giftAdapter.getItem(position));
                                }
                            }
                        }
                    });
                }
                break;
            case 65:
                // banners and slides are built in the same order, one banner per slide, so a
                // banner position also indexes the matching slide in the click handler.
                GiftTabItemNewGiftBean newGift = (GiftTabItemNewGiftBean) item;
                List<BaseBannerInfo> banners = new ArrayList<>();
                List<IconBean> slides = newGift.getSlide();
                // An empty slide list gives the banner no pages.
                for (final IconBean slide : slides) {
                    banners.add(new BaseBannerInfo() {
                        @Override
                        public Object getXBannerUrl() {
                            return slide.getImage();
                        }

                        @Override
                        public String getXBannerTitle() {
                            return slide.getTitle();
                        }
                    });
                }
                XBanner xBanner = helper.getView(R.id.xbanner);
                xBanner.setBannerData(R.layout.adapter_xbanner_horizontal, banners);
                xBanner.loadImage(new XBanner.XBannerAdapter() {
                    @Override
                    public void loadBanner(XBanner banner, Object model, View view, int position) {
                        ImageView imageView = view.findViewById(R.id.image);
                        // Corners are rounded with radius 10 and margin 0, and red_4 shows while
                        // the image loads.
                        RequestOptions options = new RequestOptions()
                                .transform(new RoundedCornersTransformation(10, 0))
                                .placeholder(R.drawable.red_4)
                                .error(2131230884);
                        // Loaded with Utils.mContext, not the adapter's context field.
                        Glide.with(Utils.mContext).load(banners.get(position).getXBannerUrl()).apply(options).into(imageView);
                        TextView textView = view.findViewById(R.id.tv_desc);
                        textView.setText(banners.get(position).getXBannerTitle());
                    }
                });
                xBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
                    @Override
                    public void onItemClick(XBanner banner, Object model, View view, int position) {
                        IconBean data = slides.get(position);
                        if (data != null) {
                            // The game page opens only when Utils.isLogin(true) returns true;
                            // otherwise the tap ends here.
                            if (Utils.isLogin(true)) {
                                Intent intent = new Intent(context, WebViewGameActivity.class);
                                intent.putExtra("gameId", data.getGame_id());
                                context.startActivity(intent);
                            }
                        }
                    }
                });
                break;
            case 131:
                // provider and rv_topic are the locals declared under case 32. A switch block
                // shares one scope, so this case may reuse them, but it must assign them because
                // case 32's assignments did not run.
                provider = (TopicProvider) item;
                helper.setText(R.id.tv_title, provider.getTopicName());
                rv_topic = helper.getView(R.id.rv_topic);
                rv_topic.setFocusableInTouchMode(false);
                rv_topic.requestFocus();
                // Only this exact topic name casts the item to GiftTabItemHotBean and builds the
                // 4-column game grid.
                if (provider.getTopicName().equals("热门推荐")) {
                    GiftTabItemHotBean hot = (GiftTabItemHotBean) item;
                    rv_topic.setLayoutManager(new GridLayoutManager(context, 4));
                    ArrayList<RecommendBean> hotItemList = new ArrayList<>();
                    for (int i = 0; i < hot.getHot_game_list().size(); i++) {
                        RecommendBean bean = new RecommendBean();
                        // Every game from the hot list is marked as having gifts.
                        bean.setHasGift(true);
                        bean.setGame_id(hot.getHot_game_list().get(i).getGame_id());
                        bean.setGame_name(hot.getHot_game_list().get(i).getGame_name());
                        bean.setIcon(hot.getHot_game_list().get(i).getGame_icon());
                        bean.setGift_total(hot.getHot_game_list().get(i).getGift_total());
                        bean.setGift_total_today(hot.getHot_game_list().get(i).getGift_total_today());
                        hotItemList.add(bean);
                    }
                    RecommendAdapter adapter = new RecommendAdapter(hotItemList);
                    rv_topic.setAdapter(adapter);
                    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("gameId", ((RecommendBean) adapter.getItem(position)).getGame_id());
                            PopupGameDialogFrag popupGameDialogFrag = new PopupGameDialogFrag();
                            popupGameDialogFrag.setArguments(bundle);
                            popupGameDialogFrag.show(fragmentManager, "popupGame");
                        }
                    });
                }
                break;
        }
    }
}
