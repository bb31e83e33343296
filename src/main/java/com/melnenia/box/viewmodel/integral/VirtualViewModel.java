package com.melnenia.box.viewmodel.integral;

import android.app.Application;

import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * Exposes no fields or commands to the view.
 */
public class VirtualViewModel extends BaseViewModel {

    public class VirtualState {

        public VirtualState() {
            new me.goldze.mvvmhabit.c.c.a_2<>();
            new me.goldze.mvvmhabit.c.c.a_2<>();
            new me.goldze.mvvmhabit.c.c.a_2<>();
        }
    }

    /**
     * Only the superclass setup has an effect here.
     */
    public VirtualViewModel(Application application) {
        super(application);
        new VirtualState();
    }
}
