/*
 * Fetches one page of news through UserApi and reports it to the view through the events in
 * uiEvents. Page 1 publishes the last page number and a list that replaces the old one, and later
 * pages publish a list to append. loading reports whether page 1 arrived, and it only changes on
 * page 1 or on a failure.
 */
package com.melnenia.box.viewmodel.information;

import android.app.Application;

import com.melnenia.box.api.UserApi;
import com.melnenia.box.bean.BaseRespBean;
import com.melnenia.box.bean.information.InformationBean;
import com.melnenia.box.bean.information.NewsBean;
import com.melnenia.box.net.ApiCallback;
import com.melnenia.box.net.ApiObserver;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

public class InformationViewModel extends BaseViewModel {

    public InformationLiveData uiEvents = new InformationLiveData();

    /**
     * Holds the events the view observes; loadNews is the only code here that sets them.
     */
    public class InformationLiveData {

        /**
         * True once page 1 has been posted, false on an error or a code other than 1; a later page
         * that succeeds leaves it unset.
         */
        public SingleLiveEvent<Boolean> loading = new SingleLiveEvent<>();

        /**
         * Holds the last_page value from the page 1 response; later pages never update it.
         */
        public SingleLiveEvent<Integer> newsTotal = new SingleLiveEvent<>();

        public SingleLiveEvent<List<NewsBean>> newsList = new SingleLiveEvent<>();

        public SingleLiveEvent<List<NewsBean>> moreNewsList = new SingleLiveEvent<>();
    }

    public InformationViewModel(Application application) {
        super(application);
    }

    /**
     * Page 1 replaces the list and sets the last page; any other page goes to moreNewsList to be
     * appended. Responses whose code is not 1 end the loading as a failure does.
     */
    public void loadNews(int page) {
        UserApi.getNewsList(page, new ApiObserver(new ApiCallback() {
            @Override
            public void onSuccess(BaseRespBean baseRespBean) {
                InformationBean newsBean = (InformationBean) baseRespBean;
                // Only code 1 is treated as success; the cast above expects every response from
                // getNewsList to be an InformationBean.
                if (1 == newsBean.code) {
                    if (1 == page) {
                        uiEvents.newsTotal.setValue(newsBean.getData().getLast_page());
                        // Every item shows a divider except the last: with 3 items the flags are
                        // true, true, false.
                        for (int i = 0; i < newsBean.getData().getData().size(); i ++) {
                            newsBean.getData().getData().get(i).setShowLine(i != newsBean.getData().getData().size() - 1);
                        }
                        uiEvents.newsList.setValue(newsBean.getData().getData());
                        uiEvents.loading.setValue(true);
                    } else {
                        // The rule is applied per page, so the last item of each appended page
                        // also gets no divider, even when more items follow it.
                        for (int i = 0; i < newsBean.getData().getData().size(); i ++) {
                            newsBean.getData().getData().get(i).setShowLine(i != newsBean.getData().getData().size() - 1);
                        }
                        uiEvents.moreNewsList.setValue(newsBean.getData().getData());
                    }
                } else {
                    uiEvents.loading.setValue(false);
                }
            }

            @Override
            public void onError(int code, Throwable throwable) {
                uiEvents.loading.setValue(false);
            }
        }));
    }
}
