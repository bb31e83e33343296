// Stand-in for MVVMHabit's me.goldze.mvvmhabit.crash.CaocConfig (not served; the library's copy
// of CustomActivityOnCrash): the crash handler's settings, built with Builder.create() ... apply().
package me.goldze.mvvmhabit.crash;

import android.app.Activity;

import java.io.Serializable;

public class CaocConfig implements Serializable {
    public static final int BACKGROUND_MODE_SILENT = 0;
    public static final int BACKGROUND_MODE_SHOW_CUSTOM = 1;
    public static final int BACKGROUND_MODE_CRASH = 2;

    private int backgroundMode = BACKGROUND_MODE_SHOW_CUSTOM;
    private boolean enabled = true;
    private boolean showErrorDetails = true;
    private boolean showRestartButton = true;
    private boolean trackActivities = false;
    private int minTimeBetweenCrashesMs = 3000;
    private Class<? extends Activity> restartActivityClass = null;
    private CustomActivityOnCrash.EventListener eventListener = null;

    public int getBackgroundMode() {
        return backgroundMode;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isShowErrorDetails() {
        return showErrorDetails;
    }

    public boolean isShowRestartButton() {
        return showRestartButton;
    }

    public boolean isTrackActivities() {
        return trackActivities;
    }

    public int getMinTimeBetweenCrashesMs() {
        return minTimeBetweenCrashesMs;
    }

    public Class<? extends Activity> getRestartActivityClass() {
        return restartActivityClass;
    }

    public CustomActivityOnCrash.EventListener getEventListener() {
        return eventListener;
    }

    public static class Builder {
        private CaocConfig config;

        /** A builder holding a copy of the settings in force. */
        public static Builder create() {
            Builder builder = new Builder();
            CaocConfig current = CustomActivityOnCrash.getConfig();
            CaocConfig config = new CaocConfig();
            config.backgroundMode = current.backgroundMode;
            config.enabled = current.enabled;
            config.showErrorDetails = current.showErrorDetails;
            config.showRestartButton = current.showRestartButton;
            config.trackActivities = current.trackActivities;
            config.minTimeBetweenCrashesMs = current.minTimeBetweenCrashesMs;
            config.restartActivityClass = current.restartActivityClass;
            config.eventListener = current.eventListener;
            builder.config = config;
            return builder;
        }

        public Builder backgroundMode(int backgroundMode) {
            config.backgroundMode = backgroundMode;
            return this;
        }

        public Builder enabled(boolean enabled) {
            config.enabled = enabled;
            return this;
        }

        public Builder showErrorDetails(boolean showErrorDetails) {
            config.showErrorDetails = showErrorDetails;
            return this;
        }

        public Builder showRestartButton(boolean showRestartButton) {
            config.showRestartButton = showRestartButton;
            return this;
        }

        public Builder trackActivities(boolean trackActivities) {
            config.trackActivities = trackActivities;
            return this;
        }

        public Builder minTimeBetweenCrashesMs(int minTimeBetweenCrashesMs) {
            config.minTimeBetweenCrashesMs = minTimeBetweenCrashesMs;
            return this;
        }

        public Builder restartActivity(Class<? extends Activity> restartActivityClass) {
            config.restartActivityClass = restartActivityClass;
            return this;
        }

        public Builder eventListener(CustomActivityOnCrash.EventListener eventListener) {
            config.eventListener = eventListener;
            return this;
        }

        /** Puts these settings in force. */
        public void apply() {
            CustomActivityOnCrash.setConfig(config);
        }
    }
}
