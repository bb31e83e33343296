// Stand-in for Android-PickerView 4.1.x's OptionsPickerBuilder (com.bigkoo.pickerview.builder),
// which no registry serves: collects the picker's texts and its listener and builds an
// OptionsPickerView.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {

    private final Context context;
    private final OnOptionsSelectListener listener;
    private String submitText = "确定";
    private String cancelText = "取消";
    private String titleText = "";

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public OptionsPickerBuilder setSubmitText(String textContentConfirm) {
        this.submitText = textContentConfirm;
        return this;
    }

    public OptionsPickerBuilder setCancelText(String textContentCancel) {
        this.cancelText = textContentCancel;
        return this;
    }

    public OptionsPickerBuilder setTitleText(String textContentTitle) {
        this.titleText = textContentTitle;
        return this;
    }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(context, listener, submitText, cancelText, titleText);
    }
}
