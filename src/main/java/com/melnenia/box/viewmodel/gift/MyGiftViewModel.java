/*
 * Supports the gift screens with two sources: a GiftLoader for the tab list and single gift cards,
 * and paged GiftApi requests whose raw replies go to giftPage. Paging state lives in the public
 * page and lastPage fields. refreshGifts resets them, and loadMore advances page until it reaches
 * lastPage. Results reach the views only through the SingleLiveEvents in uiEvents.
 */
package com.melnenia.box.viewmodel.gift;

import android.app.Application;

import com.melnenia.box.api.GiftApi;
import com.melnenia.box.bean.BaseRespBean;
import com.melnenia.box.bean.gift.MyGiftBean;
import com.melnenia.box.gift.GiftLoader;
import com.melnenia.box.net.ApiCallback;
import com.melnenia.box.net.ApiObserver;
import com.melnenia.box.payment.OrderCallback;
import com.melnenia.box.ui.activity.personal.child.MyGiftActivity;
import com.melnenia.box.ui.adapter.MyGiftAdapter;
import com.melnenia.box.ui.dialog.GiftCardDialog;
import com.melnenia.box.util.Utils;

import java.util.ArrayList;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

public class MyGiftViewModel extends BaseViewModel {

    public GiftLoader giftRepo;

    public GiftUiEvents uiEvents = new GiftUiEvents();

    /**
     * 自动加载分页
     */
    public int page = 1;
    /**
     * Both start at 1, so loadMore ends loading at once until lastPage is raised above page.
     */
    public int lastPage = 1;

    public class GiftUiEvents {
        /**
         * 通用等待空闲事件
         */
        public SingleLiveEvent<Boolean> loading = new SingleLiveEvent<>();

        public SingleLiveEvent<ArrayList> giftList = new SingleLiveEvent<>();

        public SingleLiveEvent<GiftCardDialog> cardDialog = new SingleLiveEvent<>();

        public SingleLiveEvent<MyGiftBean> giftPage = new SingleLiveEvent<>();
    }

    /**
     * 打开我的礼包
     */
    public BindingCommand openMyGiftCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            if (!Utils.isLogin(true)) return;

            startActivity(MyGiftActivity.class);
        }
    });

    public MyGiftViewModel(Application application) {
        super(application);

        giftRepo = new GiftLoader();
    }

    public void loadMore(MyGiftAdapter adapter) {
        // Example: page 2 with lastPage 3 requests page 3; page 3 with lastPage 3 only calls
        // loadMoreEnd.
        if (page == lastPage) {
            adapter.loadMoreEnd();
        } else {
            // page is advanced before the request; the screen rolls it back when the request fails.
            page++;
            requestGifts(page);
        }
    }


    public void loadGifts() {
        giftRepo.fetchTabs(new OrderCallback() {
            @Override
            public void onSuccess(Object result) {
                // loading is cleared on both paths, so a failed fetch still ends the wait state; a
                // successful result is cast to ArrayList.
                uiEvents.loading.setValue(false);
                uiEvents.giftList.setValue((ArrayList) result);
            }

            @Override
            public void onError() {
                uiEvents.loading.setValue(false);
            }
        });
    }

    public void refreshGifts() {
        page = 1;
        lastPage = 1;

        requestGifts(page);
    }

    /**
     * The page parameter shadows the field, so this fetches exactly the number passed in and does
     * not touch the paging fields.
     */
    public void requestGifts(final int page) {
        GiftApi.getMyGifts(page,new ApiObserver(new ApiCallback() {
            @Override
            public void onSuccess(BaseRespBean data) {
                uiEvents.giftPage.setValue((MyGiftBean) data);
            }

            @Override
            public void onError(int code, Throwable throwable) {
                // A failure posts null, so every request produces one giftPage event and observers
                // must handle null.
                uiEvents.giftPage.setValue(null);
            }

        }));
    }

    public void showGiftCard(int giftId, final boolean refresh) {
        giftRepo.fetchGift(giftId, new OrderCallback() {
            @Override
            public void onSuccess(Object result) {
                uiEvents.cardDialog.setValue((GiftCardDialog) result);

                // 需要时重新加载列表数据
                if (refresh) {
                    uiEvents.loading.setValue(false);
                    // The tab list is reloaded only after the card has been fetched; a failed
                    // fetch posts nothing.
                    loadGifts();
                }
            }

            @Override
            public void onError() {

            }
        });
    }
}
