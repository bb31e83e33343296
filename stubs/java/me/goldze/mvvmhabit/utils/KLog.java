// Stand-in for MVVMHabit's me.goldze.mvvmhabit.utils.KLog (not served): the library's log switch.
package me.goldze.mvvmhabit.utils;

public final class KLog {
    private static boolean isShowLog = false;

    private KLog() {
    }

    /**
     * Only stores the switch; the library's KLog also logs.
     */
    public static void init(boolean isShowLog) {
        KLog.isShowLog = isShowLog;
    }
}
