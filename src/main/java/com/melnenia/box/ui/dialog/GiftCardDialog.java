/*
 * Shows one gift's redemption code with five detail rows and one button that either claims the
 * gift or copies its code. It is built either from a gift id, for which initView requests the gift
 * through GiftApi.getGiftInfo, or from an already loaded GetGiftBean, used as is. onCreateDialog
 * inflates the layout and runs initView before returning the shown AlertDialog, and onStart then
 * centers and sizes the window. The button's text doubles as state: updatePullButton sets it from
 * is_pull, a successful exchange switches it to copy_pull, and onButtonClick compares it to decide
 * what a click does. cardNo holds the code that copying places on the clipboard.
 */
package com.melnenia.box.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.melnenia.box.R;
import com.melnenia.box.api.GiftApi;
import com.melnenia.box.bean.BaseRespBean;
import com.melnenia.box.bean.gift.GetGiftBean;
import com.melnenia.box.bean.gift.PopupGiftDetailItemBean;
import com.melnenia.box.net.ApiCallback;
import com.melnenia.box.net.ApiObserver;
import com.melnenia.box.ui.adapter.GiftCdkeyAdapter;
import com.melnenia.box.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class GiftCardDialog extends BaseFragment {
    @BindView(R.id.btnCopyPull)
    Button btnCopyPull;      //兑换/复制按钮
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.m_rv)
    RecyclerView mRv;

    private GiftCdkeyAdapter cdkeyAdapter; //礼包码适配器
    /**
     * Zero means the GetGiftBean constructor was used, which sends initView down the no-request
     * path.
     */
    private int giftId = 0; //礼包 ID
    /**
     * Filled by initView or by a successful exchange; copyCardNo copies whatever it holds at click
     * time.
     */
    private String cardNo = ""; //兑换码
    /**
     * Null when the id constructor is used; initView checks it with ObjectUtils.isNotEmpty before
     * reading it.
     */
    private GetGiftBean giftData; //外部传入的礼包数据

    /**
     * 构造函数 - 根据礼包 ID 加载数据
     */
    public GiftCardDialog(int giftId) {
        // giftData stays null here, so a non-zero id makes initView request the gift from the
        // server.
        this.giftId = giftId;
    }

    /**
     * 构造函数 - 直接使用已加载的礼包数据
     */
    public GiftCardDialog(GetGiftBean giftData) {
        // giftId keeps its default 0, which makes initView use this bean without any request.
        this.giftData = giftData;
    }

    /**
     * 初始化视图
     */
    private void initView(View view) {
        // Must come first: mRv, tvTitle and btnCopyPull are null until binding runs.
        ButterKnife.bind(this, view);
        //设置布局管理器
        mRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        //创建适配器
        cdkeyAdapter = new GiftCdkeyAdapter(null);
        // The adapter starts with no data, so the empty layout set next is what shows until either
        // path supplies rows.
        mRv.setAdapter(cdkeyAdapter);
        //设置空视图
        cdkeyAdapter.setEmptyView(R.layout.layout_gift_dialog_empty_view, mRv);

        // Any non-zero id, negative ones included, takes the request path.
        if(giftId == 0) {
            //使用已传入的礼包数据
            if(ObjectUtils.isNotEmpty(giftData)) {
                cardNo = giftData.getData().getCard_no();
                tvTitle.setText(giftData.getData().getGift_name());
                //构建详情列表数据
                cdkeyAdapter.setNewData(buildDetailItems(giftData));
                // is_pull true shows the copy label and false the confirm label, which later
                // decides what a click does.
                updatePullButton(giftData.getData().is_pull());
            }
        } else {
            //根据 giftId 从服务器加载礼包数据
            ApiObserver observer = new ApiObserver(new ApiCallback() {
                @Override
                public void onSuccess(BaseRespBean t) {
                    // Only code 1 fills the view; any other code or an error leaves the list empty
                    // and the button text untouched.
                    if (1 == t.code) {
                        GetGiftBean giftBean = (GetGiftBean) t;
                        cardNo = giftBean.getData().getCard_no();
                        tvTitle.setText(giftBean.getData().getGift_name());
                        //构建详情列表数据
                        cdkeyAdapter.setNewData(buildDetailItems(giftBean));
                        updatePullButton(giftBean.getData().is_pull());
                    }
                }

                @Override
                public void onError(int code, Throwable error) {

                }
            });
            // Once GiftApi delivers a response, the callback above fills the same views as the
            // bean path.
            GiftApi.getGiftInfo(giftId, observer);
        }

    }

    /**
     * 更新按钮状态
     */
    private void updatePullButton(boolean isPull) {
        if(isPull) {
            //已领取 - 显示"复制兑换"
            btnCopyPull.setText(R.string.copy_pull);
        } else {
            //未领取 - 显示"确认兑换"
            btnCopyPull.setText(R.string.confirm_pull);
        }
    }

    /**
     * 复制兑换码
     */
    private void copyCardNo() {
        //获取剪贴板管理器
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        //创建剪贴板数据
        ClipData clip = ClipData.newPlainText("label", cardNo);
        // This replaces whatever was on the primary clip; the dialog then toasts and closes, so
        // one copy ends it.
        clipboard.setPrimaryClip(clip);
        ToastUtils.showShort(R.string.tips_copy_success);
        dismiss();
    }

    /**
     * 兑换礼包
     */
    private void exchangeGift() {
        // No id (0, as a dialog built from a GetGiftBean has, or -1) never reaches the server.
        if(giftId <= 0) {
            ToastUtils.showShort("无效礼包码");
            return;
        }
        //构造 giftId 兑换
        ApiObserver observer = new ApiObserver(new ApiCallback() {
            @Override
            public void onSuccess(BaseRespBean t) {
                // On code 1 the server's code replaces cardNo and the button flips to copy_pull,
                // so the next click copies instead of exchanging; the list rows are left as they
                // were.
                if (1 == t.code) {
                    GetGiftBean giftBean = (GetGiftBean) t;
                    ToastUtils.showShort(t.msg);
                    //使用服务器返回的兑换码
                    cardNo = giftBean.getData().getCard_no();
                    btnCopyPull.setText(R.string.copy_pull);
                } else {
                    // Any other code only toasts the message and the button stays on confirm, so a
                    // later click tries the exchange again.
                    ToastUtils.showShort(t.msg);
                }
            }

            @Override
            public void onError(int code, Throwable error) {

            }
        });
        GiftApi.exchangeGift(giftId, observer);
    }

    /**
     * 按钮点击处理
     *
     * 逻辑说明:
     * - 如果按钮显示"复制兑换" -> 执行复制操作
     * - 如果按钮显示"确认兑换" -> 执行兑换操作
     */
    private void onButtonClick() {
        // The button text decides the action: text equal to getString(R.string.copy_pull) copies, and any
        // other text exchanges.
        if(btnCopyPull.getText().toString().equals(getString(R.string.copy_pull))) {
            //已领取状态 - 复制兑换码
            copyCardNo();
        } else {
            //未领取状态 - 执行兑换
            exchangeGift();
        }
    }

    /**
     * 处理视图点击事件
     *
     * 点击事件:
     * - btnCopyPull: 兑换/复制按钮
     * - iv_close_card: 关闭对话框
     */
    @OnClick({R.id.btnCopyPull, R.id.iv_close_card})
    public void OnViewClick(View v) {
        // Ids other than these two fall through and do nothing.
        switch (v.getId()) {
            case R.id.btnCopyPull:
                //兑换/复制按钮 - 执行对应操作
                onButtonClick();
                break;
            case R.id.iv_close_card:
                //关闭按钮 - 关闭对话框
                dismiss();
                break;
        }
    }

    /**
     * 设置对话框窗口属性
     *
     * 配置:
     * - 居中显示
     * - 透明背景
     * - 窗口宽度为屏幕宽度 - 100px
     */
    @Override
    public void onStart() {
        super.onStart();
        // The window is adjusted only after super.onStart() has run.
        Window window = getDialog().getWindow();
        // Clearing the window background leaves only the inflated layout visible.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        // Width is the display width minus 100 pixels; for example, a 1080-pixel-wide display
        // gives a 980-pixel window.
        layoutParams.width = getDialog().getWindow().getWindowManager().getDefaultDisplay().getWidth() - 100;
        // The attributes are set back on the window so the changed gravity and width apply.
        window.setAttributes(layoutParams);
    }

    /**
     * 构建对话框对象
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Back presses and outside taps don't close it; only a copy or the close icon call
        // dismiss().
        setCancelable(false); //不可取消
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_card_gift, null);
        builder.setView(view);
        // initView binds against the inflated view directly, so it can run before the dialog
        // exists.
        initView(view);
        initData();
        initEvents();
        // show() both creates and displays the AlertDialog, and that instance is what onCreateDialog() returns.
        return builder.show();
    }

    /**
     * 构建礼包详情列表数据
     *
     * @param bean 礼包数据对象
     * @return 详情列表数据
     */
    private List buildDetailItems(GetGiftBean bean) {
        // Rows are added in fixed order: code, period, scope, content, note, five in all.
        List<PopupGiftDetailItemBean> data = new ArrayList<>();

        //创建各项详情数据
        PopupGiftDetailItemBean codeItem = new PopupGiftDetailItemBean();  // 兑换码
        PopupGiftDetailItemBean periodItem = new PopupGiftDetailItemBean();  // 兑换期限
        PopupGiftDetailItemBean scopeItem = new PopupGiftDetailItemBean();  // 使用区服
        PopupGiftDetailItemBean contentItem = new PopupGiftDetailItemBean();  // 礼包详情
        PopupGiftDetailItemBean noteItem = new PopupGiftDetailItemBean();  // 兑换说明

        //兑换码
        codeItem.setTitle("兑换码");
        // Reads card_no from the bean, not cardNo, so this row reflects the bean that built the
        // list.
        codeItem.setContent(bean.getData().getCard_no());
        //兑换期限 (创建时间至更新时间)
        periodItem.setTitle("兑换期限");
        // Joins the two times with 至; for times A and B the row reads "A至B".
        periodItem.setContent(bean.getData().getCreate_time() + "至" + bean.getData().getUpdate_time());
        //使用区服
        scopeItem.setTitle("使用区服");
        scopeItem.setContent(bean.getData().getGift_scope());
        //礼包详情
        contentItem.setTitle("礼包详情");
        contentItem.setContent(bean.getData().getGift_content());
        //兑换说明
        noteItem.setTitle("兑换说明");
        noteItem.setContent(bean.getData().getGift_note());

        //添加到列表
        data.add(codeItem);
        data.add(periodItem);
        data.add(scopeItem);
        data.add(contentItem);
        data.add(noteItem);

        return data;
    }

    private void initData(){

    }

    private void initEvents(){

    }
}
