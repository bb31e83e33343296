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
import com.melnenia.box.bean.gift.GiftBean;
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

    public static GameGiftFragment newInstance() {
        Bundle args = new Bundle();
        args.putString("tag", "GameGiftFragment");
        GameGiftFragment fragment = new GameGiftFragment();
        fragment.m(args);
        return fragment;
    }

    @Override
    public int c(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return 2131492966;
    }

    @Override
    public int k0() {
        return 1;
    }

    @Override
    public void i0() {
        a0.recyclerView.setLayoutManager(new LinearLayoutManager(b()));
        a0.recyclerView.setAdapter(adapter);
        adapter.setEmptyView(2131492960, a0.recyclerView);
        initListener();
    }

    @Override
    public void j0() {
        Bundle bundle = g();
        adapter = new GameGiftGragmentAdapter(null);
        // Gifts passed in through the game detail arguments are shown at once; without the
        // gameMark flag the list stays empty until the view model posts data.
        if (bundle.getBoolean("gameMark")) {
            gameDetail = bundle.getParcelable("gameDetail");
            if (gameDetail != null)
                adapter.setNewData(gameDetail.getData().getGift_list());
        }
    }

    @Override
    public void m0() {
        // Appends instead of replacing, so each post adds to the gifts already seeded from the
        // arguments.
        b0.uc.giftListEvent.a(this, new Observer<ArrayList>() {
            @Override
            public void onChanged(ArrayList beans) {
                adapter.addData(beans);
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
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.gepd_text_num && Utils.isLogin(true)) {
                    // The item is read through the outer field, not the callback parameter that
                    // shadows it; the cast assumes every row holds a GiftBean.
                    if (((GiftBean) GameGiftFragment.this.adapter.getItem(position)).is_pull())
                        b0.cdkeyHelper.buildDialog(((GiftBean) GameGiftFragment.this.adapter.getItem(position)).getGift_id()).a(n(),"giftCdkey");
                    else{
                        // Skips the request while an earlier one is still loading; the false flag
                        // differs from the gift tab, which passes true.
                        if(!b0.cdkeyHelper.loading)
                            b0.showGiftCard(((GiftBean)GameGiftFragment.this.adapter.getItem(position)).getGift_id(),false);
                    }
                }
            }
        });

    }
}
