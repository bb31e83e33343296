/*
 * Shows a bottom-anchored dialog for one game, named by the "gameId" fragment argument. It shows
 * the game's name, icon, a line with its category and player count, and a list of its gift packs.
 * onCreateDialog inflates and shows the dialog, binds the views and reads gameId, loads the gifts
 * through loadGameDetail, then wires the list's buy buttons. A buy tap opens the code dialog for
 * an already-claimed gift, or otherwise claims it through GiftLoader. A successful claim shows the
 * returned code dialog and reloads the list. The start button opens the game in
 * WebViewGameActivity.
 */
package com.melnenia.box.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.melnenia.box.R;
import com.melnenia.box.api.GiftApi;
import com.melnenia.box.bean.BaseRespBean;
import com.melnenia.box.bean.gift.PopupGameDialogBean;
import com.melnenia.box.net.ApiCallback;
import com.melnenia.box.net.ApiObserver;
import com.melnenia.box.payment.OrderCallback;
import com.melnenia.box.gift.GiftLoader;
import com.melnenia.box.ui.adapter.GiftDialogAdapter;
import com.melnenia.box.ui.base.BaseFragment;
import com.melnenia.box.ui.webview.WebViewGameActivity;
import com.melnenia.box.util.ImageLoadUtil;
import com.melnenia.box.util.Utils;

public class PopupGameDialogFrag extends BaseFragment {

    @BindView(R.id.iv_popup_close)
    ImageView mIvClose;
    @BindView(R.id.iv_popup_icon)
    QMUIRadiusImageView2 mIvIcon;
    @BindView(R.id.tv_popup_title)
    TextView mTvTitle;
    @BindView(R.id.tv_describe)
    TextView mTvDescribe;
    @BindView(R.id.bt_popup_start)
    Button mBtStart;
    @BindView(R.id.rv_popup)
    RecyclerView mRv;
    @BindView(R.id.layoutForImg)
    QMUIRelativeLayout layoutForImg;

    private GiftDialogAdapter adapter;
    /**
     * Set once in initView from the arguments. Both the gift request and the start button use it.
     */
    private int gameId;
    private GiftLoader giftManager = new GiftLoader();
    private int imgRadius;
    private float imgAlpha=1;
    private int borderWidth=4;

    private void pullGift(int giftId) {
        // The result is cast to GiftCardDialog and shown first. The list is then reloaded so it
        // picks up the item's updated claim state.
        giftManager.fetchGift(giftId, new OrderCallback() {
            @Override
            public void onSuccess(Object dialog) {
                ((GiftCardDialog) dialog).show(getFragmentManager(), "giftCdkey");
                loadGameDetail();
            }

            @Override
            public void onError() {

            }
        });
    }

    private void loadGameDetail() {
        GiftApi.getGameGifts(gameId, new ApiObserver(new ApiCallback() {
            @Override
            public void onSuccess(BaseRespBean baseRespBean) {
                int checkLoginCode = baseRespBean.code;
                // When handleLoginExpired returns true this condition also fails, so the else
                // branch toasts the response message too. The same toast appears for any code
                // other than 1.
                if (!handleLoginExpired(checkLoginCode) && 1 == checkLoginCode) {
                    PopupGameDialogBean gameBean = (PopupGameDialogBean) baseRespBean;

                    mTvTitle.setText(gameBean.getData().getGame_info().getGame_name());
                    StringBuffer sb = new StringBuffer();
                    // "\\" is a single backslash. For category RPG with click 120 the text is
                    // RPG\120人在玩.
                    sb.append(gameBean.getData().getGame_info().getCategory().getCategory_name()).append("\\")
                            .append(gameBean.getData().getGame_info().getClick()).append("人在玩");
                    mTvDescribe.setText(sb.toString());
                    //加载图片
                    ImageLoadUtil.showImageWithCorners(getContext(), gameBean.getData().getGame_info().getResources().getGame_icon(), mIvIcon);
                    // title is set before setNewData, so rows bound from the new data already see
                    // the game name.
                    adapter.title=gameBean.getData().getGame_info().getGame_name();
                    adapter.setNewData(gameBean.getData().getGift_list());
                }else {
                    ToastUtils.showShort(baseRespBean.msg);
                }
            }

            @Override
            public void onError(int errorCode, Throwable e) {

            }
        }));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Clears the window background, then writes back bottom gravity and full width so the
        // dialog spans the bottom edge of the screen.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        //设置宽度
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        //宽度生效
        window.setAttributes(params);
    }

    public void loadData() {
        loadGameDetail();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext());
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_fragment_game_gift, null);
        dialogBuilder.setView(contentView);
        AlertDialog alertDialog = dialogBuilder.show();
        //设置动画
        alertDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        // The order matters: initView creates the adapter and reads gameId before loadData uses
        // them, and initItemListener needs the adapter to exist.
        initView(contentView);
        loadData();
        initItemListener();
        return alertDialog;
    }

    @OnClick({R.id.iv_popup_close, R.id.bt_popup_start})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_popup_close:
                dismiss();
                break;
            case R.id.bt_popup_start:
                if (Utils.isLogin(true)){
                    Intent intent = new Intent(getContext(), WebViewGameActivity.class);
                    intent.putExtra("gameId",gameId);
                    startActivity(intent);
                    dismiss();
                }
                break;
        }
    }

    public void initItemListener() {
        // Only child views with the id buy are handled. The item's state is read through the
        // fragment's adapter field at click time.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.buy:
                        if (Utils.isLogin(true)) {
                            if (PopupGameDialogFrag.this.adapter.getItem(position).is_pull()) {
                                giftManager.createCardDialog(PopupGameDialogFrag.this.adapter.getItem(position).getGift_id()).show(getFragmentManager(), "giftCdkey");
                            } else {
                                // Ignored while giftManager.loadingGift is true, so a second claim
                                // is not started alongside one that is running.
                                if (!giftManager.loadingGift) {
                                    pullGift(PopupGameDialogFrag.this.adapter.getItem(position).getGift_id());
                                }
                            }
                        }
                        break;
                }
            }
        });
    }

    public void initView(View view) {
        ButterKnife.bind(this, view);
        mRv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new GiftDialogAdapter(null);
        mRv.setAdapter(adapter);
        adapter.setEmptyView(R.layout.layout_empty, mRv);
        // Bundle.getInt returns 0 when the "gameId" key is absent.
        gameId = getArguments().getInt("gameId");
        imgRadius=com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(getActivity(),15);
        layoutForImg.setRadiusAndShadow(imgRadius,com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(getActivity(),borderWidth),imgAlpha);
    }
}
