// Stand-in for MVVMHabit's me.goldze.mvvmhabit.crash.CustomActivityOnCrash (not served; the
// library's copy of CustomActivityOnCrash): a handler of uncaught exceptions that, instead of the
// system's crash dialog, opens an error screen (DefaultErrorActivity) from which the user restarts
// the app at the configured activity or closes it, and tells the configured EventListener.
// BaseApplication installs it, as the library's init provider does; CaocConfig sets it up.
package me.goldze.mvvmhabit.crash;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Process;

import java.io.PrintWriter;
import java.io.Serializable;
import java.io.StringWriter;
import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Installs a default uncaught-exception handler and lifecycle callbacks, so install must run
 * before a crash can be handled. While enabled, a crash records its time in shared preferences,
 * starts DefaultErrorActivity in a new cleared task with the stack trace, the activity log and the
 * config, finishes the last activity and kills the process. The crash goes instead to the earlier
 * handler when it comes within the configured interval, when DefaultErrorActivity appears in the
 * stack or causes, or when the app is in the background in crash mode. Background means the count
 * of started activities is zero or less. The log keeps at most 50 events, and only while tracking
 * is on.
 */
public final class CustomActivityOnCrash {
    static final String EXTRA_STACK_TRACE = "me.goldze.mvvmhabit.crash.EXTRA_STACK_TRACE";
    static final String EXTRA_ACTIVITY_LOG = "me.goldze.mvvmhabit.crash.EXTRA_ACTIVITY_LOG";
    static final String EXTRA_CONFIG = "me.goldze.mvvmhabit.crash.EXTRA_CONFIG";
    private static final String PREFS = "custom_activity_on_crash";
    private static final String LAST_CRASH = "last_crash_timestamp";
    private static final int MAX_ACTIVITIES_IN_LOG = 50;

    private static CaocConfig config = new CaocConfig();
    private static Application application;
    private static WeakReference<Activity> lastActivity = new WeakReference<>(null);
    private static final Deque<String> activityLog = new ArrayDeque<>();
    private static int startedActivities;

    private CustomActivityOnCrash() {
    }

    public static CaocConfig getConfig() {
        return config;
    }

    public static void setConfig(CaocConfig config) {
        CustomActivityOnCrash.config = config;
    }

    /** Puts the handler in place (once) and starts following the application's activities. */
    public static void install(Context context) {
        application = (Application) context.getApplicationContext();
        lastActivity = new WeakReference<>(null);
        startedActivities = 0;
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        if (!(previous instanceof CrashHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(previous));
        }
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                if (!(activity instanceof DefaultErrorActivity)) {
                    lastActivity = new WeakReference<>(activity);
                }
                log(activity, "created");
            }

            @Override
            public void onActivityStarted(Activity activity) {
                startedActivities++;
            }

            @Override
            public void onActivityResumed(Activity activity) {
                log(activity, "resumed");
            }

            @Override
            public void onActivityPaused(Activity activity) {
                log(activity, "paused");
            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedActivities--;
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                log(activity, "destroyed");
            }
        });
    }

    private static synchronized void log(Activity activity, String event) {
        if (config.isTrackActivities()) {
            if (activityLog.size() >= MAX_ACTIVITIES_IN_LOG) {
                activityLog.removeFirst();
            }
            activityLog.addLast(activity.getLocalClassName() + " " + event);
        }
    }

    private static final class CrashHandler implements Thread.UncaughtExceptionHandler {
        private final Thread.UncaughtExceptionHandler previous;

        CrashHandler(Thread.UncaughtExceptionHandler previous) {
            this.previous = previous;
        }

        @Override
        public void uncaughtException(Thread thread, Throwable throwable) {
            if (!config.isEnabled() || crashedInTheLastInterval() || crashedInErrorActivity(throwable)) {
                passOn(thread, throwable);
                return;
            }
            application.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                    .putLong(LAST_CRASH, System.currentTimeMillis()).commit();
            boolean inBackground = startedActivities <= 0;
            if (!inBackground || config.getBackgroundMode() == CaocConfig.BACKGROUND_MODE_SHOW_CUSTOM) {
                StringWriter trace = new StringWriter();
                throwable.printStackTrace(new PrintWriter(trace));
                Intent intent = new Intent(application, DefaultErrorActivity.class);
                intent.putExtra(EXTRA_STACK_TRACE, trace.toString());
                intent.putExtra(EXTRA_ACTIVITY_LOG, activityLogText());
                intent.putExtra(EXTRA_CONFIG, config);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                if (config.getEventListener() != null) {
                    config.getEventListener().onLaunchErrorActivity();
                }
                application.startActivity(intent);
            } else if (config.getBackgroundMode() == CaocConfig.BACKGROUND_MODE_CRASH) {
                passOn(thread, throwable);
                return;
            }
            Activity activity = lastActivity.get();
            if (activity != null) {
                activity.finish();
                lastActivity.clear();
            }
            killCurrentProcess();
        }

        private void passOn(Thread thread, Throwable throwable) {
            if (previous != null) {
                previous.uncaughtException(thread, throwable);
            }
        }
    }

    private static boolean crashedInTheLastInterval() {
        long last = application.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getLong(LAST_CRASH, -1);
        long now = System.currentTimeMillis();
        return last >= 0 && now >= last && now - last < config.getMinTimeBetweenCrashesMs();
    }

    /** A crash of the error screen itself goes to the system, or it would loop. */
    private static boolean crashedInErrorActivity(Throwable throwable) {
        for (Throwable t = throwable; t != null; t = t.getCause()) {
            for (StackTraceElement element : t.getStackTrace()) {
                if (DefaultErrorActivity.class.getName().equals(element.getClassName())) {
                    return true;
                }
            }
        }
        return false;
    }

    private static synchronized String activityLogText() {
        StringBuilder text = new StringBuilder();
        for (String line : activityLog) {
            text.append(line).append('\n');
        }
        return text.toString();
    }

    /** Starts the configured restart activity as a new task, tells the listener and closes the app. */
    public static void restartApplication(Activity activity, CaocConfig config) {
        Intent intent = new Intent(activity, config.getRestartActivityClass());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (config.getEventListener() != null) {
            config.getEventListener().onRestartAppFromErrorActivity();
        }
        activity.finish();
        activity.startActivity(intent);
        killCurrentProcess();
    }

    /** Tells the listener and closes the app. */
    public static void closeApplication(Activity activity, CaocConfig config) {
        if (config.getEventListener() != null) {
            config.getEventListener().onCloseAppFromErrorActivity();
        }
        activity.finish();
        killCurrentProcess();
    }

    private static void killCurrentProcess() {
        Process.killProcess(Process.myPid());
    }

    /** Told when the error screen opens, and when the user restarts or closes the app from it. */
    public interface EventListener extends Serializable {
        void onLaunchErrorActivity();

        void onRestartAppFromErrorActivity();

        void onCloseAppFromErrorActivity();
    }
}
