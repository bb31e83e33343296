/*
 * Shows a bottom-anchored dialog for one gift pack, named by the "giftId" fragment argument. From
 * it the user can claim the gift, view its redeem code or start its game. onCreateDialog inflates
 * and shows the dialog and binds the views. loadGiftDetail then fetches the gift and fills the
 * title, icon, remaining bar, claim button and a five-row detail list. The isPulled, giftId and
 * gameId fields hold values from the latest successful response and decide what the button taps
 * do. A successful claim reloads the details and shows the returned code dialog.
 */
package com.melnenia.box.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.melnenia.box.R;
import com.melnenia.box.api.GiftApi;
import com.melnenia.box.bean.BaseRespBean;
import com.melnenia.box.bean.gift.GetGiftBean;
import com.melnenia.box.bean.gift.PopupGiftDetailItemBean;
import com.melnenia.box.net.ApiCallback;
import com.melnenia.box.net.ApiObserver;
import com.melnenia.box.payment.OrderCallback;
import com.melnenia.box.gift.GiftLoader;
import com.melnenia.box.ui.adapter.GiftCdkeyAdapter;
import com.melnenia.box.ui.base.BaseFragment;
import com.melnenia.box.ui.webview.WebViewGameActivity;
import com.melnenia.box.util.ImageLoadUtil;
import com.melnenia.box.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class PopupDetailDialogFrag extends BaseFragment {

    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.iv_icon)
    QMUIRadiusImageView2 mIvIcon;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.pb_detail)
    ProgressBar mPbDetail;
    @BindView(R.id.tv_remaining)
    TextView mTvRemaining;
    @BindView(R.id.bt_get)
    Button mBtGet;
    @BindView(R.id.bt_start)
    Button mBtStart;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.layoutForImg)
    QMUIRelativeLayout layoutForImg;

    private GiftCdkeyAdapter cdkeyAdapter;
    /**
     * Set from each successful response and stays -1 until the first one arrives. Claim taps pass
     * whatever value it holds.
     */
    private int giftId = -1;
    private GiftLoader giftManager = new GiftLoader();
    /**
     * True when the latest response says the gift is already claimed. Then the claim button opens
     * the code dialog instead of claiming again.
     */
    private boolean isPulled;
    private String cardNo;
    private int gameId;
    private int imgRadius;
    private float imgAlpha=1;
    private int borderWidth=4;

    private void pullGift(int giftId) {
        // The object given to onSuccess is cast to GiftCardDialog, so any other type throws
        // ClassCastException.
        giftManager.fetchGift(giftId, new OrderCallback() {
            @Override
            public void onSuccess(Object dialog) {
                // Reloading refreshes isPulled and the button text, so a later tap opens the code
                // dialog rather than claiming a second time.
                loadGiftDetail();
                ((GiftCardDialog) dialog).show(getFragmentManager(), "giftCdkey");
            }

            @Override
            public void onError() {

            }
        });
    }

    private void loadGiftDetail() {
        // The "giftId" argument, not the giftId field, picks the gift to fetch. An error leaves
        // the views unchanged.
        GiftApi.getGiftInfo(getArguments().getInt("giftId"), new ApiObserver(new ApiCallback() {
            @Override
            public void onSuccess(BaseRespBean baseRespBean) {
                int checkLoginCode = baseRespBean.code;
                // Code 1001 shows the expired-login prompt. Any code but 1 leaves the views
                // untouched.
                if (handleLoginExpired(checkLoginCode)) return;
                if (1 == checkLoginCode) {
                    GetGiftBean giftBean = (GetGiftBean) baseRespBean;

                    isPulled = giftBean.getData().is_pull();
                    cardNo = giftBean.getData().getCard_no();
                    // At 0 percent remaining the button reads 抢光了, stops taking clicks and gets
                    // the finished background. Otherwise it shows 查看兑换码 when the gift is claimed
                    // and 领取礼包 when it is not.
                    if(giftBean.getData().getPercent()==0){
                        mBtGet.setText("抢光了");
                        mBtGet.setClickable(false);
                        mBtGet.setBackgroundResource(R.drawable.bg_gfit_btn_finish);
                        mBtGet.setTextColor(Color.WHITE);
                    }else {
                        mBtGet.setText(giftBean.getData().is_pull() ? "查看兑换码" : "领取礼包");
                    }
                    gameId = giftBean.getData().getGame_id();
                    mTvTitle.setText(giftBean.getData().getGift_name());
                    // The animated setProgress(int, boolean) overload exists only from API 24, so
                    // older devices set the value without animation.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        mPbDetail.setProgress(giftBean.getData().getPercent(), true);
                    } else {
                        mPbDetail.setProgress(giftBean.getData().getPercent());
                    }
                    // For a percent of 35 this builds 剩余35%, with only the 35% part in the theme
                    // color.
                    mTvRemaining.setText(new SpanUtils()
                            .append("剩余")
                            .append(giftBean.getData().getPercent() + "%").setForegroundColor(getResources().getColor(R.color.app_color_theme_1))
                            .create());
                    //加载图片
                    ImageLoadUtil.showImage(getContext(), giftBean.getData().getResources().getGame_icon(), mIvIcon);
                    giftId = giftBean.getData().getGift_id();

                    // Five label and value rows in fixed order: code, period (create_time, then 至,
                    // then update_time), server scope, contents and notes. setNewData replaces any
                    // rows shown before.
                    List<PopupGiftDetailItemBean> list = new ArrayList<>();
                    PopupGiftDetailItemBean codeItem = new PopupGiftDetailItemBean();
                    PopupGiftDetailItemBean periodItem = new PopupGiftDetailItemBean();
                    PopupGiftDetailItemBean scopeItem = new PopupGiftDetailItemBean();
                    PopupGiftDetailItemBean contentItem = new PopupGiftDetailItemBean();
                    PopupGiftDetailItemBean noteItem = new PopupGiftDetailItemBean();
                    codeItem.setTitle("兑换码");
                    codeItem.setContent(giftBean.getData().getCard_no());
                    periodItem.setTitle("兑换期限");
                    periodItem.setContent(giftBean.getData().getCreate_time()+"至"+giftBean.getData().getUpdate_time());
                    scopeItem.setTitle("使用区服");
                    scopeItem.setContent(giftBean.getData().getGift_scope());
                    contentItem.setTitle("礼包详情");
                    contentItem.setContent(giftBean.getData().getGift_content());
                    noteItem.setTitle("兑换说明");
                    noteItem.setContent(giftBean.getData().getGift_note());

                    list.add(codeItem);
                    list.add(periodItem);
                    list.add(scopeItem);
                    list.add(contentItem);
                    list.add(noteItem);
                    cdkeyAdapter.setNewData(list);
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
        // Clears the window background so the layout's own shape shows. Bottom gravity and full
        // width take effect only when the changed attributes are written back.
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
        loadGiftDetail();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext());
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_fragment_detail_gift, null);
        dialogBuilder.setView(contentView);
        // show() both creates and displays the dialog, so the animation style is set on a window
        // that is already visible.
        AlertDialog alertDialog = dialogBuilder.show();
        //设置动画
        alertDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        // initView must run before loadData, because the response handler writes to the bound
        // views and to cdkeyAdapter.
        initView(contentView);
        loadData();
        afterInit();
        return alertDialog;
    }

    @OnClick({R.id.iv_close, R.id.bt_get, R.id.bt_start})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.bt_get:
                if (Utils.isLogin(true)) {
                    if (isPulled) {
                        giftManager.createCardDialog(giftId).show(getFragmentManager(), "giftCdkey");
                    } else {
                        // While giftManager.loadingGift is true the tap is ignored, so a second
                        // claim is not started while one is still running.
                        if (!giftManager.loadingGift) {
                            pullGift(giftId);
                        }
                    }
                }
                break;
            case R.id.bt_start:
                if (Utils.isLogin(true)) {
                    // Passes the gameId from the last response, which is 0 before any response,
                    // then closes this dialog.
                    Intent intent = new Intent(getContext(), WebViewGameActivity.class);
                    intent.putExtra("gameId",gameId);
                    startActivity(intent);
                    dismiss();
                }
                break;
        }
    }

    public void initView(View view) {
        ButterKnife.bind(this, view);
        mRv.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts with no rows, so the layout_empty view shows until loadGiftDetail supplies the
        // list.
        cdkeyAdapter = new GiftCdkeyAdapter(null);
        mRv.setAdapter(cdkeyAdapter);
        cdkeyAdapter.setEmptyView(R.layout.layout_empty, mRv);
        // The radius is 15dp and the shadow elevation is borderWidth dp, both converted to pixels
        // for this display. The shadow alpha is imgAlpha.
        imgRadius=com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(getActivity(),15);
        layoutForImg.setRadiusAndShadow(imgRadius,com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(getActivity(),borderWidth),imgAlpha);
    }

    public void afterInit() {

    }
}
