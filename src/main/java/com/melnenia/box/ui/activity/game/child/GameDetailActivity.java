/*
 * Shows one game's detail screen. initParam reads the game id from the launching intent, and
 * initViewModel passes that id to the view model. initViewObservable then waits for the view
 * model's game detail event. When a non-null detail arrives, the activity stores its share data,
 * loads the game icon, and builds the pager and tabs from the view model's fragments and the
 * shared tab titles. The title bar's share button gives the stored share data to ShareHelper
 * before opening the share dialog. Activity results are forwarded to the Umeng share SDK.
 */
package com.melnenia.box.ui.activity.game.child;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.tabs.TabLayout;
import com.umeng.socialize.UMShareAPI;
import com.melnenia.box.R;
import com.melnenia.box.bean.game.GameDetailBean;
import com.melnenia.box.bean.game.ShareBean;
import com.melnenia.box.config.Constant;
import com.melnenia.box.databinding.GameDetailBaseBinding;
import com.melnenia.box.helper.ShareHelper;
import com.melnenia.box.helper.TitleBarBinder;
import com.melnenia.box.ui.adapter.FragmentTabPagerAdapter;
import com.melnenia.box.ui.base.BaseActivity;
import com.melnenia.box.util.ImageLoadUtil;
import com.melnenia.box.viewmodel.game.GameDetailViewModel;

public class GameDetailActivity extends BaseActivity<GameDetailBaseBinding, GameDetailViewModel> {

    private int gameId;
    /**
     * Set from each game detail that arrives. It stays null until the first one, so tapping share
     * before then passes null to ShareHelper.
     */
    private ShareBean shareBean;

    /**
     * Must run after setupViewPager, because setupWithViewPager creates the tabs this loop walks.
     * With no tabs, the loop does nothing.
     */
    private void setupTabs() {
        for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
            tab.setCustomView(2131493020);
            TextView textView = tab.getCustomView().findViewById(android.R.id.text1);
            // The first tab starts out selected, so it gets the selected text style and every
            // other tab gets the unselected one. These are the same two styles the listener below
            // switches between.
            if (i == 0) {
                //设置第一个标签的文字大小和颜色
                textView.setTextAppearance(this, 2131755243);
            } else {
                // 设置其他标签的文字大小和颜色
                textView.setTextAppearance(this, 2131755244);
            }
        }
        // 将下划线颜色采用 Drawable 形式设置
        binding.tabLayout.setSelectedTabIndicator(getResources().getDrawable(2131231020));

        //设置标签选中与取消选中时的文字样式
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Gives a tab the same custom view as setupTabs if it has none, so the text lookup
                // below never runs on a null view.
                if (tab.getCustomView() == null) {
                    tab.setCustomView(2131493020);
                }
                TextView title = tab.getCustomView().findViewById(android.R.id.text1);
                // 取消选择
                title.setTextAppearance(GameDetailActivity.this, 2131755244);
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    tab.setCustomView(2131493020);
                }
                TextView title = tab.getCustomView().findViewById(android.R.id.text1);
                //选择
                title.setTextAppearance(GameDetailActivity.this, 2131755243);
            }
        });
    }

    private void setupViewPager() {
        // Titles come from Constant.tabTitles and pages from the view model, so the two lists are
        // paired by index.
        FragmentTabPagerAdapter adapter = new FragmentTabPagerAdapter(getSupportFragmentManager(), viewModel.getFragments(), Constant.tabTitles);
        binding.viewPager.setAdapter(adapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // Keeps up to four pages on each side of the current one alive, so moving between tabs
        // does not rebuild their fragments.
        binding.viewPager.setOffscreenPageLimit(4);
    }


    @Override
    public void initData() {
        TitleBarBinder.bindTitleBar(getWindow().getDecorView(), this, 2131689629);
        ImageView share = findViewById(R.id.shareImage);
        share.setImageResource(2131231016);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pushes the share data at click time, so the dialog uses the most recently
                // received detail.
                ShareHelper.setShareBean(shareBean);
                ShareHelper.showShareDialog(GameDetailActivity.this);
            }
        });
    }

    @Override
    public void initParam() {
        // -1 marks a missing id. In that case a toast is shown and gameId stays -1.
        gameId = getIntent().getIntExtra("gameId", -1);
        if (-1 == gameId) {
            gameId = getIntent().getIntExtra("gameId", -1);
            if (-1 == gameId) {
                ToastUtils.showShort(2131689628);
            }
        }
    }

    @Override
    public void initViewObservable() {
        viewModel.uiEvents.liveGameDetail.observe(this, new Observer<GameDetailBean>() {
            @Override
            public void onChanged(GameDetailBean data) {
                // A null event is ignored, leaving the current icon, pages and share data
                // unchanged.
                if (data == null) {
                    return;
                }
                shareBean = data.getData().getShare();
                // 加载游戏图标
                ImageLoadUtil.showImageWithCorners(GameDetailActivity.this, data.getData().getGame_info().getResources().getGame_icon(), binding.imageView);

                ShareHelper.setShareBean(data.getData().getShare());

                // Order matters: the tabs that setupTabs styles exist only once the pager is
                // attached.
                setupViewPager();
                setupTabs();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Lets the Umeng SDK finish share flows that return through an activity result.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the web view held by the static ShareHelper so it is not kept after this screen
        // is destroyed.
        ShareHelper.setWebView(null);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return 2131492913;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public GameDetailViewModel initViewModel() {
        return new GameDetailViewModel(getApplication(), gameId);
    }
}
