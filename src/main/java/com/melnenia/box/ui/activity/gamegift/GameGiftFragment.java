/*
 * Shows a game's gift packs in a list and lets the user claim one or view a code already drawn.
 * initParam builds the adapter and, when the arguments carry a true "gameMark" flag and a
 * "gameDetail" parcelable, fills it with that game's gift list. initData then attaches that
 * adapter, so initParam must have run first. Later lists from the view model are appended. A tap
 * on the draw button either shows a card dialog at once or asks the view model to fetch the card,
 * whose dialog arrives through the cardDialog event and is shown under the tag "giftCdkey".
 */
package com.melnenia.box.ui.activity.gamegift;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnenia.box.R;
import com.melnenia.box.bean.game.GameDetailBean;
import com.melnenia.box.databinding.ListBaseBinding;
import com.melnenia.box.ui.adapter.GameGiftGragmentAdapter;
import com.melnenia.box.ui.base.MvvmBaseFragment;
import com.melnenia.box.ui.dialog.GiftCardDialog;
import com.melnenia.box.util.Utils;
import com.melnenia.box.viewmodel.gift.MyGiftViewModel;

import java.util.ArrayList;

/**
 * desc: 游戏礼包fragment
 */
public class GameGiftFragment extends MvvmBaseFragment<ListBaseBinding, MyGiftViewModel> {
    private GameGiftGragmentAdapter adapter;
    private GameDetailBean gameDetail;

    /**
     * The bundle holds only the "tag" entry, so initParam reads "gameMark" as false and starts the
     * adapter with no data unless a caller adds that flag and "gameDetail".
     */
    public static GameGiftFragment newInstance() {
        Bundle args = new Bundle();
        args.putString("tag", "GameGiftFragment");
        GameGiftFragment fragment = new GameGiftFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return 2131492966;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public void initData() {
        // Attaches the adapter made in initParam and registers an empty view against the recycler
        // view, shown while the adapter holds no items.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(adapter);
        adapter.setEmptyView(2131492960, binding.recyclerView);
        initListener();
    }

    @Override
    public void initParam() {
        Bundle bundle = getArguments();
        adapter = new GameGiftGragmentAdapter(null);
        // getArguments() is used without a null check, so the fragment must always be created with
        // an arguments bundle, as newInstance does.
        if (bundle.getBoolean("gameMark")) {
            gameDetail = bundle.getParcelable("gameDetail");
            if (gameDetail != null)
                adapter.setNewData(gameDetail.getData().getGift_list());
        }
    }

    @Override
    public void initViewObservable() {
        // Each emitted list is appended with addData rather than replacing the data, so repeated
        // emissions grow the list.
        viewModel.uiEvents.giftList.observe(this, new Observer<ArrayList>() {
            @Override
            public void onChanged(ArrayList beans) {
                adapter.addData(beans);
            }
        });
        // The activity is the lifecycle owner here, so this observer stays registered for the
        // activity's lifetime rather than this fragment's.
        viewModel.uiEvents.cardDialog.observe(getActivity(), new Observer<GiftCardDialog>() {
            @Override
            public void onChanged(GiftCardDialog dialog) {
                dialog.show(getFragmentManager(),"giftCdkey");
            }
        });
    }

    public void initListener() {
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // When is_pull is true, the dialog is built straight from giftRepo and shown
                // without a request.
                if (view.getId() == R.id.btnDraw && Utils.isLogin(true)) {
                    // The item is read through the outer field, not the callback parameter that
                    // shadows it.
                    if (GameGiftFragment.this.adapter.getItem(position).is_pull())
                        viewModel.giftRepo.createCardDialog(GameGiftFragment.this.adapter.getItem(position).getGift_id()).show(getFragmentManager(),"giftCdkey");
                    else{
                        // Otherwise showGiftCard starts a fetch with false as its flag. It is
                        // skipped while giftRepo.loadingGift is set, so repeated taps during a
                        // fetch start no second request.
                        if(!viewModel.giftRepo.loadingGift)
                            viewModel.showGiftCard(GameGiftFragment.this.adapter.getItem(position).getGift_id(),false);
                    }
                }
            }
        });

    }
}
