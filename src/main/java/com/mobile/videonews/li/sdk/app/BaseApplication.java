/*
 * Base Application that, in the main process only, stores the singleton, runs a fixed sequence of
 * init hooks and registers lifecycle callbacks; onAppCreated runs in every process. The callbacks
 * count started activities and report foreground and background changes through
 * onActivityForeground and onEnterBackground. The shared inBackground flag makes each of those
 * hooks fire once per change.
 */
package com.mobile.videonews.li.sdk.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.mobile.videonews.li.sdk.activity.AndroidUtils;
import com.mobile.videonews.li.sdk.log.Logger;
import com.mobile.videonews.li.sdk.prefs.SharedPrefsHelper;

public abstract class BaseApplication extends Application {
    public final String tag = getClass().getSimpleName();

    /**
     * Set only in the main process, so getInstance returns null in any other process.
     */
    private static BaseApplication sInstance;
    /**
     * initLogger reads this, so a subclass must set it in initConfig or earlier; otherwise it
     * stays false.
     */
    protected boolean debugMode;
    /**
     * Started minus stopped activities; reaching zero is one of two triggers for the background
     * state.
     */
    private int activityCount;
    private boolean inBackground = false;

    @Override
    public void onCreate() {
        super.onCreate();

        if (isMainProcess()) {
            sInstance = this;
            initConfig();
            // Preferences are ready before the database and modules start, so those steps can
            // read stored values.
            initPreferences();
            initDatabase();
            initModules();
            // Runs after initModules, so logging during config, database and module setup follows
            // the Logger's starting state, which is enabled.
            initLogger();
            initCrashReporting();
            initNetwork();
            initEvents();
            initThirdParty();
            initStatistics();
            registerActivityLifecycleCallbacks(lifecycleCallbacks);
        }

        // Runs in every process, including those where no init hook ran and no callbacks were
        // registered.
        onAppCreated();
    }

    private final ActivityLifecycleCallbacks lifecycleCallbacks = new ActivityLifecycleCallbacks() {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            String className = activity.getClass().getName();
            Logger.error("onActivityCreated", className);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            String className = activity.getClass().getName();
            Logger.error("onActivityCreated", className);
            // Incremented on start and decremented on stop.
            activityCount++;
        }

        @Override
        public void onActivityResumed(Activity activity) {
            // Only the first resume after entering the background reports foreground; later
            // resumes find the flag false and do nothing.
            if (inBackground) {
                inBackground = false;
                onActivityForeground(activity);
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            activityCount--;
            // With two activities started, the count is 2; stopping one leaves 1, so only the
            // AndroidUtils check can trigger here, and stopping the other reaches 0. The
            // inBackground guard keeps onEnterBackground to one call until the next foreground.
            if (activityCount == 0 || AndroidUtils.isAppBackground(BaseApplication.this)) {
                if (!inBackground) {
                    inBackground = true;
                    onEnterBackground();
                }
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }

    };

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        onLowMemoryEvent();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        onTerminateEvent();
    }

    /**
     * Decides whether onCreate runs the init sequence and registers the callbacks.
     */
    public abstract boolean isMainProcess();

    public abstract void initConfig();

    public abstract void initDatabase();

    public abstract void initModules();

    public void initLogger() {
        Logger.setEnabled(debugMode);
    }

    private void initPreferences() {
        SharedPrefsHelper.getInstance().init(getApplicationContext());
    }

    public abstract void initCrashReporting();

    public abstract void initNetwork();

    public abstract void initThirdParty();

    public abstract void initEvents();

    public abstract void initStatistics();

    public abstract void onAppCreated();

    public abstract void onActivityForeground(Activity activity);

    public abstract void onEnterBackground();

    public abstract void onLowMemoryEvent();

    public abstract void onTerminateEvent();

    public boolean isDebugMode() {
        return debugMode;
    }

    public boolean isInBackground() {
        return inBackground;
    }

    public static BaseApplication getInstance() {
        return sInstance;
    }
}
