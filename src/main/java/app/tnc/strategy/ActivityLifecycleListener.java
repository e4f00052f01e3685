/*
 * Counts started activities so that TimerStrategy can react when the app comes back from the
 * background. Each stop decrements the shared count and sets inForeground to true once the count
 * reaches zero. The next start sees that flag, fires the strategy's callback with true and
 * restarts its three-hour timer.
 */
package app.tnc.strategy;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.tnc.util.TncLogger;

/**
 * Activity生命周期监听器
 */
public class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {
    
    // 定时器策略对象的引用
    public final TimerStrategy timerStrategy;

    /**
     * 构造函数
     * @param timerStrategy 定时器策略
     */
    public ActivityLifecycleListener(TimerStrategy timerStrategy) {
        this.timerStrategy = timerStrategy;
    }

    /**
     * Activity创建时回调
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {}

    /**
     * Activity销毁时回调
     */
    @Override
    public void onActivityDestroyed(Activity activity) {}

    /**
     * 保存Activity状态时回调
     */
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

    /**
     * Activity暂停时回调
     */
    @Override
    public void onActivityPaused(Activity activity) {}

    /**
     * Activity停止时回调
     */
    @Override
    public void onActivityStopped(Activity activity) {
        // Example: with two started activities the count goes from 2 to 1 and the flag stays
        // false; the last stop brings it to 0 and sets it true.
        timerStrategy.activityCount--;
        // 当所有Activity都停止时，将应用标记为在后台
        timerStrategy.inForeground = timerStrategy.activityCount == 0;
    }

    /**
     * Activity恢复时回调
     */
    @Override
    public void onActivityResumed(Activity activity) {}

    /**
     * Activity启动时回调
     */
    @Override
    public void onActivityStarted(Activity activity) {
        timerStrategy.activityCount++;
        // 当应用从后台切换到前台时
        if (timerStrategy.inForeground) {
            TncLogger.log("TimerStrategy", "appReenter","strategy trigger focus true","","");
            // 取消定时器，通知回调，并恢复计时
            timerStrategy.timerHandler.removeCallbacksAndMessages(null);
            timerStrategy.notifyCallback(true);
            timerStrategy.restartTimer();
            timerStrategy.inForeground = false;
        }
    }
}
