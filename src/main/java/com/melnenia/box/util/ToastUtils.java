/*
 * Throttles repeated toasts, using static timing and last-message state that both overloads share.
 * A new text shows at once, while the same text shows again only after a long enough gap since the
 * previous call. The Application overload reuses one Toast and swaps its text; the other overload
 * hands off to the MVVM library's showShort.
 */
package com.melnenia.box.util;

import android.app.Application;
import android.widget.Toast;

import static me.goldze.mvvmhabit.utils.ToastUtils.showShort;

public class ToastUtils {
    private static long oneTime;
    private static long twoTime;
    private static String oldMsg;
    private static boolean isShow = true;
    private static Toast sToast;

    public static void showToast(Application application, String message) {
        if (sToast == null) {
            sToast = Toast.makeText(application, message, Toast.LENGTH_SHORT);
            sToast.show();
            oneTime = System.currentTimeMillis();
        } else {
            twoTime = System.currentTimeMillis();
            if (message.equals(oldMsg)) {
                // A short toast shows for 2 seconds.
                if (twoTime - oneTime > 2000) {
                    sToast.show();
                }
            } else {
                oldMsg = message;
                // Changing the text on the one stored Toast avoids creating a new instance for
                // each message.
                sToast.setText(message);
                sToast.show();
            }
        }
        oneTime = twoTime;
    }

    /**
     * The first call always shows; after that, identical text is shown again only if the gap
     * exceeds 3.5 seconds, the time a long toast shows.
     */
    public static void showToast(String message) {
        if (isShow) {
            showShort(message);
            oneTime = System.currentTimeMillis();
            oldMsg = message;
            isShow = false;
        } else {
            twoTime = System.currentTimeMillis();
            if (message.equals(oldMsg)) {
                // With oneTime at 10000 and this call at 12000, the 2000 ms gap is under 3500, so
                // nothing shows and oneTime moves to 12000.
                if (twoTime - oneTime > 3500) {
                    showShort(message);
                }
            } else {
                oldMsg = message;
                showShort(message);
            }
        }
        oneTime = twoTime;
    }
}
