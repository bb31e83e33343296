package com.melnenia.box.ui.activity.gift;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ethanhua.skeleton.c_2;
import com.melnenia.box.R;
import com.melnenia.box.bean.gift.TabGiftBean;
import com.melnenia.box.databinding.GiftListBaseBinding;
import com.melnenia.box.ui.activity.search.SearchActivity;
import com.melnenia.box.ui.adapter.GiftAdapter;
import com.melnenia.box.ui.dialog.GiftCardDialog;
import com.melnenia.box.util.Utils;
import com.melnenia.box.viewmodel.gift.MyGiftViewModel;

import java.util.ArrayList;

import me.goldze.mvvmhabit.base.b_2;

/**
 * desc: 礼包Fragment
 */
public class MyGiftFragment extends b_2<GiftListBaseBinding, MyGiftViewModel> {
    /**
     * Created in i0 and used by every listener and observer below, so those must be set up only
     * after i0 has run.
     */
    private GiftAdapter adapter;
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private com.ethanhua.skeleton.e skeletonScreen;

    public static MyGiftFragment newInstance() {
        Bundle args = new Bundle();
        args.putString("tag", "GiftFragment");
        MyGiftFragment fragment = new MyGiftFragment();
        fragment.m(args);
        return fragment;
    }


    /**
     * Skeleton placeholder over the list until the first gift list arrives; the observer in m0
     * hides it.
     */
    private void initSkeleton() {
        com.ethanhua.skeleton.a_2.b_2 builder = c_2.a(recyclerView);
        builder.a(adapter);
        builder.b(true);
        builder.a(30);
        builder.b(2131099727);
        builder.a(false);
        builder.d(1200);
        builder.c(1);
        builder.e(2131493013);
        skeletonScreen = builder.a();
    }

    /**
     * Drops the adapter's gift button listener when this lifecycle callback runs, so the anonymous
     * listener set in initListener does not outlive the fragment.
     */
    @Override
    public void O() {
        super.O();
        adapter.clearClickListener();
    }

    @Override
    public int c(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return 2131492965;
    }

    @Override
    public int k0() {
        return 1;
    }

    @Override
    public void i0() {
        refreshLayout = a0.swipeRefresh;
        recyclerView = a0.recyclerView;
        refreshLayout.setColorSchemeColors(u().getColor(2131099705));
        // The adapter must exist before initSkeleton, which wraps it, and before initListener,
        // which registers on it.
        adapter = new GiftAdapter(i(), n(), null);
        recyclerView.setLayoutManager(new LinearLayoutManager(b()));
        recyclerView.setAdapter(adapter);
        initSkeleton();
        initListener();
        // Assumes emptyView sits in a LinearLayout; any other parent makes this cast throw.
        adaptStatusBar(a0.emptyView);
    }

    @Override
    public void m0() {
        // Each new list replaces the adapter contents wholesale rather than appending, so a pull
        // to refresh never duplicates gifts.
        b0.uc.giftListEvent.a(b(), new Observer<ArrayList>() {
            @Override
            public void onChanged(ArrayList beans) {
                skeletonScreen.hide();
                adapter.setNewData(beans);
            }
        });
        b0.uc.finishRefreshing.a(b(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean flag) {
                refreshLayout.setRefreshing(false);
            }
        });
        b0.uc.giftDialogEvent.a(b(), new Observer<GiftCardDialog>() {
            @Override
            public void onChanged(GiftCardDialog dialog) {
                dialog.a(n(),"giftCdkey");
            }
        });
    }

    public void initListener() {
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                b0.loadGifts();
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //状态栏的跳转搜索
                if (view.getId() == R.id.layout_bar_img) {
                    ActivityUtils.startActivity(SearchActivity.class);
                }
            }
        });
        adapter.setClickListener(new GiftAdapter.OnGiftButtonClickListener() {
            @Override
            public void onGiftButtonClick(View view, TabGiftBean bean) {
                // Utils.isLogin(true) is checked last, so it runs only for taps on the count
                // button.
                if (view.getId() == R.id.gepd_text_num && (Utils.isLogin(true))) {
                    // A gift already pulled reopens its key dialog; otherwise a new pull is
                    // requested unless one is still loading, which blocks double taps.
                    if (bean.is_pull())
                        b0.cdkeyHelper.buildDialog(bean.getGift_id()).a(n(),"giftCdkey");
                    else {
                        if(!b0.cdkeyHelper.loading)
                            b0.showGiftCard(bean.getGift_id(),true);
                    }
                }
            }
        });
    }

    /**
     * The gift list is reloaded whenever the base class reports visible as false.
     */
    @Override
    public void a(boolean visible) {
        super.a(visible);
        if (!visible) {
            b0.loadGifts();
        }
    }

    /**
     * Sets the view's height to the status bar height so content below starts under the bar.
     */
    public void adaptStatusBar(View view) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        layoutParams.height = BarUtils.getStatusBarHeight();
        view.setLayoutParams(layoutParams);
    }
}
