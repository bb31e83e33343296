// Stand-in for MVVMHabit's me.goldze.mvvmhabit.base.BaseApplication (not served): the application
// base that keeps the application for the library's utilities and installs the crash handler
// (in the library its init provider does that; CaocConfig sets the handler up).
package me.goldze.mvvmhabit.base;

import android.app.Application;

import me.goldze.mvvmhabit.crash.CustomActivityOnCrash;

public class BaseApplication extends Application {
    private static Application sInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        CustomActivityOnCrash.install(this);
    }

    /** The running application (set in onCreate). */
    public static Application getInstance() {
        return sInstance;
    }
}
