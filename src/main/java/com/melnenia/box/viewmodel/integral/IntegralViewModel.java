/*
 * A view model with no public fields or methods beyond its constructor; its nested IntegralState
 * class likewise exposes nothing to observers.
 */
package com.melnenia.box.viewmodel.integral;

import android.app.Application;

import java.util.ArrayList;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

public class IntegralViewModel extends BaseViewModel {

    public class IntegralState {

        public IntegralState() {
            new SingleLiveEvent<>();
        }
    }

    public IntegralViewModel(Application application) {
        super(application);
        new ArrayList<>();
        new IntegralState();
    }
}
