/*
 * Holds one game's detail for a detail screen: the constructor stores the id and starts an
 * asynchronous info request. A reply with code 1 is kept in gameDetail, pushed into gameDataField
 * for data binding and posted once through liveGameDetail. getFragments hands the stored detail to
 * the helper to build tab fragments, so it should be called after that event fires; until then
 * gameDetail is still null and is passed on as is.
 */
package com.melnenia.box.viewmodel.game;

import android.app.Application;
import android.os.Bundle;

import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;

import com.melnenia.box.bean.BaseRespBean;
import com.melnenia.box.bean.game.GameDetailBean;
import com.melnenia.box.api.MiscApi;
import com.melnenia.box.gift.PaymentOrderHelper;
import com.melnenia.box.net.ApiCallback;
import com.melnenia.box.net.ApiObserver;
import com.melnenia.box.ui.webview.WebViewGameActivity;
import com.melnenia.box.util.Utils;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

public class GameDetailViewModel extends BaseViewModel {

    public DetailUiEvents uiEvents = new DetailUiEvents();

    public GameDetailBean gameDetail;

    public ObservableField<GameDetailBean.DataBean> gameDataField = new ObservableField<>();

    public class DetailUiEvents{

        public SingleLiveEvent<GameDetailBean> liveGameDetail = new SingleLiveEvent<>();
    }

    /**
     * Set once in the constructor; a value of zero makes loadGameDetail return without sending any
     * request.
     */
    public int gameId;

    /**
     * 构建游戏详情页的片段
     * */
    public PaymentOrderHelper fragmentBuilder;

    public GameDetailViewModel(Application application, int gameId) {
        super(application);
        this.gameId = gameId;

        loadGameDetail();

        fragmentBuilder = new PaymentOrderHelper();
    }

    public BindingCommand openGameCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            if (Utils.isLogin(true)) {
                Bundle bundle = new Bundle();
                // The target screen receives the id under the "gameId" key, and it is opened only
                // when Utils.isLogin(true) returns true.
                bundle.putInt("gameId", gameId);
                startActivity(WebViewGameActivity.class, bundle);
            }
        }
    });

    public void loadGameDetail() {
        if (gameId == 0) {
            return;
        }

        MiscApi.getGameInfo(gameId, new ApiObserver(new ApiCallback() {
            @Override
            public void onSuccess(BaseRespBean data) {
                // Any other code leaves the previous detail and the bound field untouched, and
                // errors are ignored as well, so the screen keeps whatever it last showed.
                if (1 == data.code) {
                    gameDetail = (GameDetailBean) data;
                    gameDataField.set(gameDetail.getData());

                    uiEvents.liveGameDetail.setValue(gameDetail);
                }
            }

            @Override
            public void onError(int code, Throwable throwable) {

            }

        }));
    }

    public List<Fragment> getFragments(){
        return fragmentBuilder.buildTabFragments(gameDetail);
    }

}
