/*
 * Binds each customer service contact into a row showing its name, type, account and working
 * hours.
 */
package com.melnenia.box.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnenia.box.R;
import com.melnenia.box.bean.personal.ServiceListBean;

import java.util.List;

public class CustomerServiceAdapter extends BaseQuickAdapter<ServiceListBean, BaseViewHolder> {
    public CustomerServiceAdapter(@Nullable List<ServiceListBean> data) {
        super(R.layout.serivece_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceListBean item) {
        // Type and account are joined with no separator inside full-width brackets, so name "A",
        // type "X" and account "123" give "A（X123）".
        helper.setText(R.id.tv_item_contact_contact ,item.getService_name() + "（" + item.getService_type() + item.getService_account() + "）");
        helper.setText(R.id.tv_item_contact_time,"工作时间：" + item.getService_worktime());
    }
}
