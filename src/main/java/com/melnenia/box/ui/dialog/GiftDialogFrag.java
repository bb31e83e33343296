package com.melnenia.box.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.melnenia.box.R;
import com.melnenia.box.api.GiftApi;
import com.melnenia.box.api.UserApi;
import com.melnenia.box.bean.BaseRespBean;
import com.melnenia.box.bean.GiftDialogItemBean;
import com.melnenia.box.bean.gift.PopupGameDialogBean;
import com.melnenia.box.bean.personal.CustomerServiceBean;
import com.melnenia.box.net.ApiCallback;
import com.melnenia.box.net.ApiObserver;
import com.melnenia.box.payment.OrderCallback;
import com.melnenia.box.gift.GiftLoader;
import com.melnenia.box.ui.adapter.CustomerServiceAdapter;
import com.melnenia.box.ui.adapter.GiftDialogAdapter;
import com.melnenia.box.ui.adapter.GiftDialogFragItemAdapter;
import com.melnenia.box.ui.base.BaseFragment;
import com.melnenia.box.util.ImageLoadUtil;
import com.melnenia.box.util.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 礼包主对话框 - 展示游戏礼包和客服信息
 *
 * 核心功能:
 * 1. 展示用户信息 (头像、昵称、UID)
 * 2. 展示礼包列表 (游戏的所有可领取礼包)
 * 3. 展示菜单选项 (礼包、客服、分享、刷新)
 * 4. 礼包领取功能
 * 5. 客服信息展示
 * 6. 游戏信息展示
 *
 * 菜单功能:
 * - 礼包: 领取游戏礼包
 * - 客服: 联系客服
 * - 分享: 分享游戏给朋友
 * - 刷新: 刷新当前游戏
 *
 * 界面结构:
 * ┌─────────────────────────────────────┐
 * │ 用户头像 + 昵称 + UID               │ ← 顶部信息区
 * ├─────────────────────────────────────┤
 * │                                     │
 * │ 菜单列表 或 礼包列表                 │ ← 主体内容区
 * │ (根据导航状态切换)                   │
 * │                                     │
 * ├─────────────────────────────────────┤
 * │ 返回按钮                             │ ← 导航按钮
 * └─────────────────────────────────────┘
 */
public class GiftDialogFrag extends BaseFragment {
    /**
     * 用户头像
     */
    @BindView(R.id.civ_user_icon)
    CircleImageView mCivUserIcon;

    /**
     * 用户 UID (显示游戏分类和人数)
     */
    @BindView(R.id.tv_user_uid)
    TextView mTvUid;

    /**
     * 用户昵称 (显示游戏名称)
     */
    @BindView(R.id.tv_username)
    TextView mTvUsername;

    /**
     * 礼包/菜单列表容器
     */
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;

    /**
     * 返回按钮 - 点击返回主菜单或关闭对话框
     */
    @BindView(R.id.tv_exit)
    TextView tvExit;

    /**
     * 菜单适配器 - 展示菜单选项
     */
    private GiftDialogFragItemAdapter menuAdapter;

    /**
     * 礼包适配器 - 展示游戏礼包列表
     */
    private GiftDialogAdapter giftAdapter;

    /**
     * 礼包服务 - 负责礼包相关的业务逻辑 */
    private GiftLoader giftLoader;

    /**
     * 是否显示菜单
     * - true: 显示菜单 (礼包、客服等)
     * - false: 显示礼包列表或客服列表
     */
    private boolean menuShowing = true;

    /**
     * 对话框回调
     * - 提供刷新、分享、关闭的回调通知
     */
    private Callback callback;

    /**
     * 初始化菜单
     *
     * 创建菜单选项:
     * - 礼包: 领取游戏礼包
     * - 客服: 联系客服小姐姐
     * - 分享: 分享游戏给小伙伴
     * - 刷新: 刷新当前游戏
     */
    public void initMenu() {
        // setMenuClickListener maps positions 0–3 to gift, service, share and refresh, so
        // reordering these entries changes which action runs.
        List<GiftDialogItemBean> menuData = new ArrayList<>();
        menuData.add(new GiftDialogItemBean("礼包", "领取游戏礼包", R.drawable.btn_coupon));
        menuData.add(new GiftDialogItemBean("客服", "联系客服小姐姐", R.drawable.btn_service));
        menuData.add(new GiftDialogItemBean("分享", "分享游戏给小伙伴", R.drawable.btn_share));
        menuData.add(new GiftDialogItemBean("刷新", "卡顺时可刷新当前游戏", R.drawable.btn_refresh0));
        menuAdapter = new GiftDialogFragItemAdapter(menuData);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(menuAdapter);
        // Created empty here and reused. It is filled only when loadGameDetail succeeds.
        giftAdapter = new GiftDialogAdapter(null);
        giftLoader = new GiftLoader();
    }

    /**
     * 设置菜单项点击监听
     *
     * 菜单项处理:
     * - 礼包: 加载游戏礼包列表
     * - 客服: 加载客服信息
     * - 分享: 关闭对话框并触发分享回调
     * - 刷新: 关闭对话框并触发刷新回调
     */
    public void setMenuClickListener() {
        // Dispatch is by position and must match the order built in initMenu.
        menuAdapter.setOnItemClickListener((adapter, view, position) -> {
            switch (position) {
                case 0:
                    //礼包按钮 - 加载游戏礼包列表
                    loadGameDetail();
                    break;
                case 1:
                    //客服按钮 - 加载客服信息
                    loadCustomerService();
                    break;
                case 2:
                    //分享按钮 - 触发分享回调
                    dismiss();
                    if (callback != null)
                        callback.onShare();
                    break;
                case 3:
                    //刷新按钮 - 触发刷新回调并关闭对话框
                    dismiss();
                    if (callback != null)
                        callback.onRefresh();
                    break;
            }
        });
    }

    /**
     * 加载游戏详情和礼包列表
     *
     * 处理流程:
     * 1. 从参数中获取游戏 ID
     * 2. 调用 API 获取游戏详情和礼包列表
     * 3. 更新 UI 显示游戏信息和礼包列表
     * 4. 设置礼包项的点击监听 (领取礼包)
     */
    private void loadGameDetail() {
        //从参数中获取游戏 ID
        int gameId = getArguments().getInt("gameId", -1);
        //创建观察器 - 处理响应
        ApiObserver observer = new ApiObserver(new ApiCallback() {
            @Override
            public void onSuccess(BaseRespBean t) {
                // Code 1001 shows the expired-login prompt first. Any code but 1 toasts the server
                // message and the menu stays.
                if (!handleLoginExpired(t.code) && 1 == t.code) {
                    PopupGameDialogBean gameBean = (PopupGameDialogBean) t;
                    //更新用户名为游戏名
                    mTvUsername.setText(gameBean.getData().getGame_info().getGame_name());

                    //更新 UID 为游戏分类和在玩人数
                    StringBuffer content = new StringBuffer()
                            .append(gameBean.getData().getGame_info().getCategory().getCategory_name()).append("\\")
                            .append(gameBean.getData().getGame_info().getClick()).append("人在玩");
                    mTvUid.setText(content.toString());

                    //更新游戏图标
                    ImageLoadUtil.showImageWithCorners(getActivity(), gameBean.getData().getGame_info().getResources().getGame_icon(), mCivUserIcon);

                    //更新返回按钮文字
                    tvExit.setText("返回");
                    // Set only on success, so a failed load leaves tv_exit closing the dialog.
                    menuShowing = false; //标记为显示礼包列表

                    //更新礼包列表标题
                    giftAdapter.title = gameBean.getData().getGame_info().getGame_name();
                    //设置礼包列表数据
                    giftAdapter.setNewData(gameBean.getData().getGift_list());
                    mRecyclerView.setAdapter(giftAdapter);

                    //设置礼包项的点击监听
                    giftAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                        //点击礼包领取按钮
                        if (view.getId() == R.id.buy) {
                            //检查是否已登录
                            boolean isLogin = Utils.isLogin(true);
                            // Logged out, isLogin(true) opens the login screen and nothing more
                            // runs. A claimed gift shows its card at once; an unclaimed one is
                            // claimed through openGiftCdkey, skipped while
                            // giftLoader.loadingGift is set.
                            if (isLogin && giftAdapter.getItem(position).is_pull()) {
                                //已领取 - 显示礼包详情对话框
                                giftLoader.createCardDialog(giftAdapter.getItem(position).getGift_id())
                                        .show(getFragmentManager(), "giftCdkey");
                            } else if (isLogin) {
                                //未领取 - 礼包未在加载中时才领取并显示
                                if (!giftLoader.loadingGift) {
                                    openGiftCdkey(giftAdapter.getItem(position).getGift_id());
                                }
                            }
                        }
                    });

                } else {
                    //显示错误提示
                    ToastUtils.showShort(t.msg);
                }
            }

            @Override
            public void onError(int code, Throwable error) {

            }
        });
        //发送 API 请求
        GiftApi.getGameGifts(gameId, observer);
    }

    /**
     * 加载用户信息
     *
     * 显示当前登录用户的信息:
     * - 用户昵称
     * - 用户 UID
     * - 用户头像
     */
    public void initUserInfo() {
        //更新用户昵称
        mTvUsername.setText(getArguments().getString("userNickName"));
        //更新用户 UID
        mTvUid.setText("UID：" + getArguments().getInt("userId"));
        //更新用户头像
        ImageLoadUtil.showAvatar(getContext(), getArguments().getString("userIcon"), mCivUserIcon);
    }

    /**
     * 构建对话框
     *
     * 配置:
     * - 展示用户信息
     * - 加载菜单
     * - 设置点击监听
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_gift_root_dialog, null);
        builder.setView(view);
        // The dialog is shown before binding. The inflated view already exists, so binding and the
        // setup calls below still act on it.
        AlertDialog dialog = builder.show();
        dialog.getWindow().getAttributes().windowAnimations = R.style.mystyle; //动画效果
        ButterKnife.bind(this, view);
        initUserInfo();
        // initMenu must run before setMenuClickListener, which uses menuAdapter.
        initMenu();
        setMenuClickListener();
        return dialog;
    }

    /**
     * 设置窗口属性
     *
     * 配置:
     * - 背景透明
     * - 占满宽度
     * - 底部位置 (Gravity.BOTTOM)
     */
    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); //背景透明
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM; //底部位置
        params.width = WindowManager.LayoutParams.MATCH_PARENT; //占满宽度
        window.setAttributes(params);
    }

    /**
     * 处理返回按钮点击
     *
     * 逻辑:
     * - 如果显示礼包列表，返回菜单
     * - 如果显示菜单，关闭对话框
     */
    @OnClick({R.id.tv_exit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_exit:
                // true means the menu is on screen, so the button closes and notifies onExit.
                // Otherwise it swaps back to menuAdapter, and giftAdapter keeps its last data.
                if (menuShowing) {
                    //显示菜单 - 关闭对话框
                    dismiss();
                    if (callback != null)
                        callback.onExit();
                } else {
                    //显示礼包列表 - 返回菜单
                    mRecyclerView.setAdapter(menuAdapter);
                    tvExit.setText(R.string.exit); //更新按钮文字
                    menuShowing = true;
                    // Restores the header that loadGameDetail replaced with game name, category
                    // and icon.
                    initUserInfo(); //刷新用户信息
                }
                break;
        }
    }

    /**
     * 加载客服信息
     *
     * 处理流程:
     * 1. 获取客服列表信息
     * 2. 更新列表显示客服信息
     * 3. 更新按钮文字和状态
     */
    private void loadCustomerService() {
        //创建观察器
        ApiObserver observer = new ApiObserver(new ApiCallback() {
            @Override
            public void onSuccess(BaseRespBean t) {
                // The cast requires the response to be a CustomerServiceBean.
                CustomerServiceBean serviceBean = (CustomerServiceBean) t;
                //创建客服列表适配器
                CustomerServiceAdapter adapter = new CustomerServiceAdapter(serviceBean.getData().getService_list());
                mRecyclerView.setAdapter(adapter);

                //更新返回按钮文字
                tvExit.setText("返回");
                // tv_exit now returns to the menu instead of closing.
                menuShowing = false; //标记为显示客服列表
            }

            @Override
            public void onError(int code, Throwable error) {

            }
        });
        //发送 API 请求
        UserApi.getCustomerService(observer);
    }

    /**
     * 打开礼包详情对话框
     *
     * @param giftId 礼包 ID
     */
    private void openGiftCdkey(int giftId) {
        //加载礼包数据
        giftLoader.fetchGift(giftId, new OrderCallback() {
            @Override
            public void onSuccess(Object details) {
                //显示礼包详情对话框
                ((GiftCardDialog)details).show(getFragmentManager(), "giftCdkey");
            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * 设置对话框回调
     *
     * @param callback 回调接口
     */
    public void setCallback(Callback callback) {
        // May be null, and every use checks it first.
        this.callback = callback;
    }

    /**
     - onExit(): 用户点击了返回按钮，关闭对话框
     - onShare(): 用户点击了分享按钮，需要分享游戏
     - onRefresh(): 用户点击了刷新按钮，需要刷新当前内容
     */
    public interface Callback {
        /** 用户点击了返回按钮 */
        void onExit();
        /** 用户点击了分享按钮 */
        void onShare();
        /** 用户点击了刷新按钮 */
        void onRefresh();
    }
}
