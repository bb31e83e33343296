/*
 * Shows the customer-service contacts in a plain RecyclerView. onCreate sets the layout and title,
 * gives the list a vertical layout and requests the contacts once. The adapter is attached only
 * when the reply has code 1, so the list stays empty until then and after any failure. Other codes
 * toast the server's message.
 */
package com.melnenia.box.ui.activity.personal.child;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnenia.box.R;
import com.melnenia.box.api.UserApi;
import com.melnenia.box.bean.BaseRespBean;
import com.melnenia.box.bean.personal.CustomerServiceBean;
import com.melnenia.box.helper.TitleBarBinder;
import com.melnenia.box.net.ApiCallback;
import com.melnenia.box.net.ApiObserver;
import com.melnenia.box.ui.adapter.CustomerServiceAdapter;

/**
 * 联系客服: lists the contacts from about/customer_service.
 */
public class CustomerServiceActivity extends AppCompatActivity {

    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycler_view);
        TitleBarBinder.bindTitleBar(getWindow().getDecorView(), this, R.string.customer_service_title);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        loadCustomerService();
    }

    private void loadCustomerService() {
        UserApi.getCustomerService(new ApiObserver(new ApiCallback() {
            @Override
            public void onSuccess(BaseRespBean bean) {
                if (1 == bean.code) {
                    // The cast relies on this call's reply being decoded as a CustomerServiceBean,
                    // since the callback only types it as BaseRespBean.
                    CustomerServiceBean serviceBean = (CustomerServiceBean) bean;
                    recyclerView.setAdapter(new CustomerServiceAdapter(serviceBean.getData().getService_list()));
                } else {
                    com.blankj.utilcode.util.ToastUtils.showShort(bean.msg);
                }
            }

            @Override
            public void onError(int errorCode, Throwable throwable) {
            }
        }));
    }
}
