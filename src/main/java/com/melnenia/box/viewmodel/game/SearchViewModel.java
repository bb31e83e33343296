/*
 * Backs the search screen: the constructor opens the history store, posts a starting list built
 * from cached hot-search data and stored history, then requests fresh hot searches. Entering a
 * keyword records it in history and replaces the list with a single result entry. The hot-search
 * reply is written into the static Constant.gameIcons, and that is the field loadSearchHistory
 * reads. So the starting list shows data from an earlier reply, not from the request this
 * constructor sends.
 */
package com.melnenia.box.viewmodel.game;

import android.app.Application;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.melnenia.box.api.MiscApi;
import com.melnenia.box.bean.BaseRespBean;
import com.melnenia.box.bean.SearchHistoryBean;
import com.melnenia.box.bean.game.GetHotSearchBean;
import com.melnenia.box.bean.game.SearchBean;
import com.melnenia.box.config.Constant;
import com.melnenia.box.database.SearchHistoryDbHelper;
import com.melnenia.box.net.ApiCallback;
import com.melnenia.box.net.ApiObserver;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

public class SearchViewModel extends BaseViewModel {

    public ObservableField<String> keyword = new ObservableField<>();

    public SearchUiEvents uiEvents = new SearchUiEvents();

    public SearchHistoryDbHelper historyStore;

    public SearchViewModel(Application application) {
        super(application);

        historyStore = new SearchHistoryDbHelper(application);

        loadSearchHistory();
        loadHotSearch();
    }

    public class SearchUiEvents {

        /**
         * 搜索页列表数据
         * */
        public SingleLiveEvent<List> searchList = new SingleLiveEvent<>();

        public SingleLiveEvent<GetHotSearchBean> hotSearch = new SingleLiveEvent<>();

        public SingleLiveEvent<Boolean> loading = new SingleLiveEvent<>();
    }

    public BindingCommand searchCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            search(keyword.get());
        }
    });

    public BindingCommand clearCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Clearing closes the screen through the base view model; it does not empty the
            // keyword.
            finish();
        }
    });

    public void search(String keyword) {
        // Null or empty keywords are neither stored nor searched; any other text, including only
        // spaces, is recorded before results are posted.
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        historyStore.addHistory(keyword);

        uiEvents.loading.setValue(false);

        List<Object> searchResults = new ArrayList<>();

        SearchBean searchBean = new SearchBean(keyword);
        searchResults.add(searchBean);

        uiEvents.searchList.setValue(searchResults);
    }

    public void loadHotSearch() {

        MiscApi.getHotSearch(new ApiObserver(new ApiCallback() {
            @Override
            public void onSuccess(BaseRespBean data) {
                if (1 == data.code) {
                    GetHotSearchBean hotSearchBean = (GetHotSearchBean)data;

                    Constant.gameIcons = hotSearchBean.getData();

                    uiEvents.hotSearch.setValue(hotSearchBean);
                }
            }

            @Override
            public void onError(int code, Throwable throwable) {

            }
        }));
    }

    public void loadSearchHistory() {
        // The list always starts with a hot-search bean, whatever Constant.gameIcons holds at the
        // time. A history bean follows only when stored history is not empty.
        List<Object> searchResults = new ArrayList<>();
        GetHotSearchBean getHotSearchBean = new GetHotSearchBean();
        getHotSearchBean.setData(Constant.gameIcons);

        searchResults.add(getHotSearchBean);

        List history = historyStore.getHistory();

        if (history.size() > 0) {
            List lastHistory = new ArrayList<>();

            // Keeps at most the first eight entries, because the break fires after index 7 is
            // added: 12 stored entries give 8, and 3 give 3.
            for (int i=0; i<history.size(); i++) {
                lastHistory.add(history.get(i));
                if (i == 7) {
                    break;
                }
            }
            SearchHistoryBean searchHistoryBean = new SearchHistoryBean();
            searchHistoryBean.setList(lastHistory);

            searchResults.add(searchHistoryBean);
        }

        uiEvents.searchList.setValue(searchResults);
    }
}
