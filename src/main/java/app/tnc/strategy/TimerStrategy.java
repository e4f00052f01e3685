/*
 * Fires the callback with false every three hours through a main-thread Handler. It also registers
 * an ActivityLifecycleListener, which fires the callback with true and restarts the timer when the
 * app returns to the foreground.
 */
package app.tnc.strategy;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.Objects;

import app.tnc.controller.HotspotController;
import app.tnc.util.HotspotControllerImpl;
import app.tnc.util.TncLogger;

/**
 * 定时器策略
 * 定时3小时触发回调
 * 应用回到前台时触发回调并重置定时器
 */
public class TimerStrategy extends BaseStrategy {

    /** 三小时定时器处理器。 */
    public Handler timerHandler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            TncLogger.log("TimerStrategy", "timerHandler","strategy trigger timer false","","");

            // 3 * 3600000 is 10,800,000 ms, or three hours. If lastActiveTime is more recent than
            // that, the message is ignored and the timer is not rescheduled.
            long diff = System.currentTimeMillis() - lastActiveTime;
            if(diff >= 3 * 3600000) {
                notifyCallback(false);
                restartTimer();
            }
        }
    };

    /** 应用中Activity活动数。 */
    public int activityCount = 0;
    /** 标识应用是否已切到后台（所有Activity都已停止）。 */
    public boolean inForeground = false;

    /** 上一次的活动时间。 */
    public long lastActiveTime = System.currentTimeMillis();

    /**
     * 构造函数
     *
     * @param host 宿主对象
     */
    public TimerStrategy(HotspotController host) {
        super(host);
        // Throws if host is null or is not a HotspotControllerImpl.
        Objects.requireNonNull((HotspotControllerImpl) this.host);
        Application app = (Application) TncLogger.appContext.getApplicationContext();
        app.registerActivityLifecycleCallbacks(new ActivityLifecycleListener(this));
        restartTimer();
    }

    /**
     * 重置定时器
     */
    public final void restartTimer() {
        timerHandler.removeCallbacksAndMessages(null);
        // The delay of 10,801,000 ms lands just past the three-hour threshold that handleMessage
        // checks.
        timerHandler.sendEmptyMessageDelayed(1, 3 * 3600000 + 1000);// 增加1s容错
    }
}
