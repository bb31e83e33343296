/*
 * Displays the gift tab, with pull-to-refresh and a skeleton placeholder while the first list
 * loads. initData wires the views, adapter, skeleton and listeners, then requests the gifts. Each
 * giftList event hides the skeleton and replaces the adapter's data. Each loading event stops the
 * refresh spinner. Gifts are reloaded on a pull and whenever the tab is shown again. After the
 * login check, a gift button tap either shows the card dialog directly or asks the view model to
 * fetch it; that dialog later arrives through the cardDialog event and is shown with the tag
 * "giftCdkey".
 */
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
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen;
import com.ethanhua.skeleton.SkeletonScreen;
import com.melnenia.box.R;
import com.melnenia.box.bean.gift.TabGiftBean;
import com.melnenia.box.databinding.GiftListBaseBinding;
import com.melnenia.box.ui.activity.search.SearchActivity;
import com.melnenia.box.ui.adapter.GiftAdapter;
import com.melnenia.box.ui.dialog.GiftCardDialog;
import com.melnenia.box.util.Utils;
import com.melnenia.box.viewmodel.gift.MyGiftViewModel;

import java.util.ArrayList;

import me.goldze.mvvmhabit.base.BaseFragment;

/**
 * desc: 礼包Fragment
 */
public class MyGiftFragment extends BaseFragment<GiftListBaseBinding, MyGiftViewModel> {
    /**
     * Created in initData and used by every listener and observer below, so those must be set up only
     * after initData has run.
     */
    private GiftAdapter adapter;
    /**
     * Shortcuts to the binding's views, assigned at the start of initData before anything that
     * uses them.
     */
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    /**
     * Null until initSkeleton runs; the giftList observer calls hide() on it, so the skeleton must
     * exist before the first list arrives.
     */
    private SkeletonScreen skeletonScreen;

    /**
     * Creates the fragment with an arguments bundle holding only the "tag" entry.
     */
    public static MyGiftFragment newInstance() {
        Bundle args = new Bundle();
        args.putString("tag", "GiftFragment");
        MyGiftFragment fragment = new MyGiftFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Skeleton placeholder over the list until the first gift list arrives; the gift list observer
     * hides it.
     */
    private void initSkeleton() {
        // Binds the placeholder to the recycler view and the real adapter. It shimmers at a 30
        // degree angle over a 1200 ms sweep with one placeholder item, and show() returns the
        // handle later used to hide it.
        RecyclerViewSkeletonScreen.Builder builder = Skeleton.bind(recyclerView);
        builder.adapter(adapter);
        builder.shimmer(true);
        builder.angle(30);
        builder.color(2131099727);
        builder.frozen(false);
        builder.duration(1200);
        builder.count(1);
        builder.load(2131493013);
        skeletonScreen = builder.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the gift button listener with the view, so the adapter no longer holds the
        // anonymous listener, which references this fragment.
        adapter.clearClickListener();
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return 2131492965;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public void initData() {
        // Order matters: the view fields and adapter must be set before initSkeleton and
        // initListener, which both read them. loadGifts comes last, so its result lands in a fully
        // wired list.
        refreshLayout = binding.swipeRefresh;
        recyclerView = binding.recyclerView;
        refreshLayout.setColorSchemeColors(getResources().getColor(2131099705));
        adapter = new GiftAdapter(getContext(), getFragmentManager(), null);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        initSkeleton();
        initListener();
        adaptStatusBar(binding.emptyView);
        viewModel.loadGifts();
    }

    @Override
    public void initViewObservable() {
        // setNewData replaces the whole list on every emission, so a reload shows the fresh gifts
        // instead of adding them to the old ones.
        viewModel.uiEvents.giftList.observe(getActivity(), new Observer<ArrayList>() {
            @Override
            public void onChanged(ArrayList beans) {
                skeletonScreen.hide();
                adapter.setNewData(beans);
            }
        });
        // The flag's value is ignored: any loading event, success or failure, ends the
        // pull-to-refresh spinner.
        viewModel.uiEvents.loading.observe(getActivity(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean flag) {
                refreshLayout.setRefreshing(false);
            }
        });
        viewModel.uiEvents.cardDialog.observe(getActivity(), new Observer<GiftCardDialog>() {
            @Override
            public void onChanged(GiftCardDialog dialog) {
                dialog.show(getFragmentManager(),"giftCdkey");
            }
        });
    }

    public void initListener() {
        // A pull reloads through the same loadGifts call as the first load, and the result comes
        // back through the giftList observer.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                viewModel.loadGifts();
            }
        });
        // Only the layout_bar_img child is handled, opening SearchActivity; clicks on any other
        // child view do nothing.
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
                // Utils.isLogin(true) is checked last, so it runs only for taps on the gift
                // button.
                if (view.getId() == R.id.btn_gift && (Utils.isLogin(true))) {
                    // When is_pull is true, a dialog from giftRepo is shown at once. Otherwise
                    // showGiftCard is called with true, and it is skipped while
                    // giftRepo.loadingGift is set, so taps during a fetch start no second request.
                    if (bean.is_pull())
                        viewModel.giftRepo.createCardDialog(bean.getGift_id()).show(getFragmentManager(),"giftCdkey");
                    else {
                        if(!viewModel.giftRepo.loadingGift)
                            viewModel.showGiftCard(bean.getGift_id(),true);
                    }
                }
            }
        });
    }

    /**
     * The gift list is reloaded whenever the tab is shown again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        // onHiddenChanged runs only when the hidden state changes, not on first creation, which is
        // why the first load stays in initData.
        super.onHiddenChanged(hidden);
        if (!hidden) {
            viewModel.loadGifts();
        }
    }

    /**
     * Sets the view's height to the status bar height. The cast requires the view's parent to be a
     * LinearLayout; any other parent throws ClassCastException.
     */
    public void adaptStatusBar(View view) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        layoutParams.height = BarUtils.getStatusBarHeight();
        view.setLayoutParams(layoutParams);
    }
}
