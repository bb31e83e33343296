/*
 * Adds nothing to BaseViewModel; its constructor only passes the Application on.
 */
package com.melnenia.box.viewmodel.personal;

import android.app.Application;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class ProtocolViewModel extends BaseViewModel {
    public ProtocolViewModel(Application application) {
        super(application);
    }
}
