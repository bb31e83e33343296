/*
 * Drives the game home list: the constructor requests the home tabs and, right after sending that,
 * the play history, so the two replies arrive independently. A tabs reply with code 1 becomes one
 * mixed list: a banner, then the shared playedHistory row for logged-in users, then the box
 * entries. That list is posted through gameList. A separate command sends a sign-in request,
 * guarded by isLoading so only one is in flight, and reports the result through a toast or
 * stateEvent.
 */
package com.melnenia.box.viewmodel.game;

import android.app.Application;

import com.blankj.utilcode.util.ToastUtils;
import com.melnenia.box.api.MiscApi;
import com.melnenia.box.api.UserApi;
import com.melnenia.box.bean.BannerBean;
import com.melnenia.box.bean.BaseRespBean;
import com.melnenia.box.bean.game.GameTabBean;
import com.melnenia.box.bean.game.PlayedHistoryBean;
import com.melnenia.box.net.ApiCallback;
import com.melnenia.box.net.ApiObserver;
import com.melnenia.box.util.SharedPreUtil;
import com.melnenia.box.util.Utils;

import java.util.ArrayList;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

public class GameViewModel extends BaseViewModel {

    private boolean isLoading = false;

    public boolean listShown = false;

    /**
     * 当前用户在历史记录中游戏的详情
     * */
    public static PlayedHistoryBean.DataBean playedHistory = new PlayedHistoryBean.DataBean();

    public GameUiEvents uiEvents = new GameUiEvents();

    public class GameUiEvents {
        /**
         * 通用等待空闲事件
         */
        public SingleLiveEvent<Boolean> loading = new SingleLiveEvent<>();

        /**
         * 游戏列表
         * */
        public SingleLiveEvent<ArrayList> gameList = new SingleLiveEvent<>();

        /**
         * 游戏历史记录
         */
        public SingleLiveEvent<PlayedHistoryBean> history = new SingleLiveEvent<>();

        public SingleLiveEvent<BaseRespBean> stateEvent = new SingleLiveEvent<>();
    }

    public GameViewModel(Application application) {
        super(application);

        loadGameTabs();

    }

    /**
     * 游戏记录点击事件
     */
    public BindingCommand recordCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // 需要先校验登录态
            if (!Utils.isLogin(true)) return;

            loadGameRecords();
        }
    });

    /**
     * 加载游戏列表接口
     * */
    public void loadGameTabs() {
        MiscApi.getHomeTabs(new ApiObserver(new ApiCallback() {
            @Override
            public void onSuccess(BaseRespBean data) {
                GameTabBean gameTab = (GameTabBean) data;

                ArrayList<Object> tabs = new ArrayList<>();

                // loading is posted with true here before the code is checked, and again in
                // onError, so observers get it on every reply.
                uiEvents.loading.setValue(true);

                if (1 == data.code) {
                    BannerBean bannerBean = new BannerBean();
                    bannerBean.setSlide(new ArrayList<>());
                    // Copies each slide into a fresh list, so the banner does not share the
                    // reply's list object.
                    for (int i = 0; i < gameTab.getData().getSlide().size(); i++) {
                        bannerBean.getSlide().add(gameTab.getData().getSlide().get(i));
                    }
                    tabs.add(bannerBean);
                    // Example: when logged out the list is [banner, boxes...]; when logged in it
                    // is [banner, playedHistory, boxes...], which shifts every box entry down one
                    // position.
                    if (Utils.isLogin(false)) {
                        tabs.add(playedHistory);
                    }
                    tabs.addAll(gameTab.getData().getBox_list());

                    uiEvents.gameList.setValue(tabs);
                }
            }

            @Override
            public void onError(int code, Throwable throwable) {
                uiEvents.loading.setValue(true);
            }
        }));

        // Runs right after the tabs request is sent, not after its reply, and does nothing when
        // the user is not logged in.
        loadPlayedHistory();
    }

    /**
     * 加载游戏历史记录
     */
    private void loadPlayedHistory() {
        if (Utils.isLogin(false)) {
            MiscApi.getPlayHistory(new ApiObserver(new ApiCallback() {
                @Override
                public void onSuccess(BaseRespBean data) {
                    uiEvents.history.setValue((PlayedHistoryBean) data);
                }

                @Override
                public void onError(int code, Throwable throwable) {

                }
            }));
        }
    }

    /**
     * 发送游戏记录请求，结果以提示返回，1001 时发送状态事件
     * */
    public void loadGameRecords() {
        // A second call while a request is pending returns at once; the flag is cleared again on
        // both success and error.
        if (!isLoading) {
            isLoading = true;
        } else {
            return;
        }

        // Sends the value stored under this shared-preference key. Code 1 and all other codes show
        // data.msg as a toast, while code 1001 is handed to the view through stateEvent instead.
        UserApi.signIn(SharedPreUtil.getString("0x18"), new ApiObserver(new ApiCallback() {
            @Override
            public void onSuccess(BaseRespBean data) {
                if (1 == data.code) {
                    ToastUtils.showShort(data.msg);
                } else  if (1001 == data.code) {
                    uiEvents.stateEvent.setValue(data);
                } else {
                    ToastUtils.showShort(data.msg);
                }
                isLoading = false;
            }

            @Override
            public void onError(int code, Throwable throwable) {
                isLoading = false;
            }

        }));
    }
}
