/*
 * Drives the search screen's list, which has three row types: view type 263 is a four-column grid
 * of hot games, 131 is a wrapping list of past search terms, and 65 is a tab pager of search
 * results. Each row type is tied to its layout in the constructor, and convert picks the binding
 * by the item's type and casts the item to the matching bean. Taps in the hot grid and the history
 * list both go to SearchActionListener.onSearchTitleClick as a search string, and the history
 * delete button goes to onClearHistory. The result row builds three fragments that share one
 * argument Bundle holding the search term, hands them to a FragmentTabPagerAdapter, and then
 * styles the tabs through initTabs.
 */
package com.melnenia.box.ui.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.material.tabs.TabLayout;
import com.melnenia.box.R;
import com.melnenia.box.bean.RecommendBean;
import com.melnenia.box.bean.SearchHistoryBean;
import com.melnenia.box.bean.game.GameIconBean;
import com.melnenia.box.bean.game.GetHotSearchBean;
import com.melnenia.box.bean.game.SearchBean;
import com.melnenia.box.ui.activity.search.tab.SearchGameFragment;
import com.melnenia.box.ui.activity.search.tab.SearchGiftFragment;
import com.melnenia.box.ui.activity.search.tab.SearchInformationFragment;
import com.melnenia.box.util.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SearchAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * The order of these titles matches the order in which convert adds the game, gift and
     * information fragments, because getPageTitle looks them up by the same position.
     */
    private List<String> tabTitles = new ArrayList<>(Arrays.asList("游戏", "礼包", "资讯"));
    /**
     * This one list instance is reused on every result bind and is passed to each new pager
     * adapter by reference, so clearing or refilling it changes what any adapter that still holds
     * it will return.
     */
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * The listener may be null or may be set late, because every click handler checks it at the
     * moment of the click.
     */
    public void setItemClickListener(SearchActionListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    private SearchActionListener itemClickListener;

    /**
     * onClearHistory is called only by the history delete button; onSearchTitleClick is called
     * with a past term from the history list or with a game name from the hot grid.
     */
    public interface SearchActionListener {
        void onClearHistory();

        void onSearchTitleClick(View view, int pos, String searchTitle);


    }

    /**
     * Every pager adapter created in a result bind uses this manager, so the result fragments are
     * attached through the caller's manager and not one owned by a row.
     */
    private FragmentManager fragmentManager;

    public SearchAdapter(List<MultiItemEntity> data, FragmentManager fragmentManager) {
        super(data);
        // A type registered here must also have a case in convert's switch, because a row with any
        // other type gets its layout but no binding.
        addItemType(263, R.layout.item_search_hot);
        addItemType(131, R.layout.item_search_history);

        addItemType(65, R.layout.item_search_result_tab);
        this.fragmentManager = fragmentManager;

    }

    @Override
    protected void convert(final BaseViewHolder helper, MultiItemEntity item) {
        // Each case casts the item to the bean for its type, so an item whose getItemType is 131
        // must be a SearchHistoryBean, or the cast throws ClassCastException.
        switch (item.getItemType()) {
            case 65:
                final SearchBean searchBean = (SearchBean) item;
                // Without this clear, each rebind would add three more fragments; after a second
                // bind the count would be 6 against 3 titles, and getPageTitle(3) would throw.
                fragments.clear();
                ViewPager viewPager = helper.getView(R.id.search_view_pager);
                final TabLayout tabLayout = helper.getView(R.id.tab_layout);
                // Rebinding the same holder runs initTabs again, and initTabs adds a listener;
                // clearing first means a tab switch fires exactly one listener.
                tabLayout.clearOnTabSelectedListeners();
                // All three fragments share this one Bundle, so each of them reads the same
                // searchTitle argument.
                Bundle bundle = new Bundle();
                bundle.putString("searchTitle", searchBean.getSearchTitle());


                Fragment gameFragment = SearchGameFragment.newInstance();
                gameFragment.setArguments(bundle);
                fragments.add(gameFragment);

                Fragment giftFragment = SearchGiftFragment.newInstance();
                giftFragment.setArguments(bundle);
                fragments.add(giftFragment);

                Fragment informationFragment = SearchInformationFragment.newInstance();
                informationFragment.setArguments(bundle);
                fragments.add(informationFragment);


                viewPager.setAdapter(new FragmentTabPagerAdapter(
                        fragmentManager, fragments, tabTitles));

                // With three pages, a limit of 3 covers the two pages that sit beside any page, so
                // none of the three fragments is destroyed when the user moves between tabs.
                viewPager.setOffscreenPageLimit(3);
                tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
                tabLayout.setTabMode(TabLayout.MODE_FIXED);
                // This creates the tabs from the adapter's page titles; it has to run before
                // initTabs, which styles only the tabs that already exist.
                tabLayout.setupWithViewPager(viewPager);
                initTabs(tabLayout);
                break;
            case 131:
                final SearchHistoryBean history = (SearchHistoryBean) item;
                helper.setOnClickListener(R.id.search_history_delete, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClickListener != null) {
                            itemClickListener.onClearHistory();
                        }
                    }
                });
                RecyclerView history_recycler = helper.getView(R.id.search_history_recycler);
                // A new flex layout manager is made on each bind, and it lays out the history
                // terms in a row that wraps onto new lines when it runs out of width.
                FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(Utils.mContext);
                flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
                flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
                flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);
                history_recycler.setLayoutManager(flexboxLayoutManager);
                final SearchItemAdapter itemAdapter = new SearchItemAdapter(R.layout.find_expandable_child, history.getList());
                history_recycler.setAdapter(itemAdapter);
                itemAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        if (itemClickListener != null) {
                            // The string passed on is the history term at the tapped position,
                            // read back from the inner adapter.
                            itemClickListener.onSearchTitleClick(view, position, itemAdapter.getItem(position));
                        }
                    }
                });
                break;
            case 263:
                /**
                 * 热门搜索
                 */
                final GetHotSearchBean searchHotBean = (GetHotSearchBean) item;

                RecyclerView game_grid = helper.getView(R.id.gift_grid);
                // 网格本身不滚动
                GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                game_grid.setLayoutManager(gridLayoutManager);
                List<GameIconBean> search_hot_list = searchHotBean.getData();
                List<RecommendBean> beanList = new ArrayList<>();
                // Each hot game is copied into a RecommendBean so that RecommendAdapter can show
                // it; only the name, icon and id are carried over.
                for (int i = 0; i < search_hot_list.size(); i++) {
                    RecommendBean recommendBean = new RecommendBean();
                    recommendBean.setGame_name(search_hot_list.get(i).getGame_name());
                    recommendBean.setIcon(search_hot_list.get(i).getGame_icon());
                    recommendBean.setGame_id(search_hot_list.get(i).getGame_id());
                    beanList.add(recommendBean);
                }
                final RecommendAdapter recommendAdapter = new RecommendAdapter(beanList);
                game_grid.setAdapter(recommendAdapter);

                recommendAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        if (itemClickListener != null) {
                            // The hot grid passes on the game's name, not its id, so a tap on a
                            // hot game runs a text search for that name.
                            itemClickListener.onSearchTitleClick(view, position, recommendAdapter.getItem(position).getGame_name());

                        }
                    }
                });

                break;
        }
    }


    /**
     * 初始化TabLayout
     */
    private void initTabs(TabLayout tabLayout) {
        // Each tab gets the item_tab custom view so its text style can be switched by hand; tab 0
        // begins in the selected style, and the listener added below keeps the styles in step with
        // later tab changes.
        tabLayout.setSelectedTabIndicator(Utils.mContext.getResources().getDrawable(R.drawable.tab_indicator_recom));
        //给Tabs设置不同的自定义View,因为要监听Tab的选择状态，所以需要遍历Tabs逐个设置
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(R.layout.item_tab);
                /**
                 * 给Tab中的子控件设置不同状态字体
                 * @see R.layout.item_tab
                 */
                // 第一个tab被选中
                TextView textView = tab.getCustomView().findViewById(android.R.id.text1);
                if (i == 0) {
                    textView.setTextAppearance(Utils.mContext, R.style.TabLayoutTextStyleSelected);
                } else {
                    textView.setTextAppearance(Utils.mContext, R.style.TabLayoutTextStyleNormal);
                }
            }
        }

        /**
         * 监听Tabs切换状态
         */
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                //切换为默认
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.item_tab);
                }
                TextView tv = tab.getCustomView().findViewById(android.R.id.text1);
                tv.setTextAppearance(Utils.mContext, R.style.TabLayoutTextStyleNormal);
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //切换为选中状态
                View v = tab.getCustomView();
                // The view is checked again through getCustomView because setCustomView may just
                // have replaced a null view.
                if (v == null) {
                    tab.setCustomView(R.layout.item_tab);
                }
                TextView tv = tab.getCustomView().findViewById(android.R.id.text1);
                tv.setTextAppearance(Utils.mContext, R.style.TabLayoutTextStyleSelected);
            }
        });
    }
}
