// Stand-in for MVVMHabit's me.goldze.mvvmhabit.utils.ToastUtils (not served): a short toast on the
// application's context.
package me.goldze.mvvmhabit.utils;

import android.widget.Toast;

import me.goldze.mvvmhabit.base.BaseApplication;

public final class ToastUtils {

    private ToastUtils() {
    }

    public static void showShort(String message) {
        // Shows on the calling thread; the library posts the toast to the main thread.
        Toast.makeText(BaseApplication.getInstance(), message, Toast.LENGTH_SHORT).show();
    }
}
