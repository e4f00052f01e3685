/*
 * Shared base for strategies that keeps the host controller and an optional callback, which
 * subclasses fire through notifyCallback.
 */
package app.tnc.strategy;

import app.tnc.callback.StrategyCallback;
import app.tnc.controller.HotspotController;

/**
 * 所有策略的基类，用于处理回调通知。
 */
public abstract class BaseStrategy {

    /** 回调对象，用于通知策略结果。 */
    public StrategyCallback callback;

    /**
     * 宿主对象。
     */
    public HotspotController host;

    /**
     * 构造函数
     * @param host 宿主对象
     */
    public BaseStrategy(HotspotController host) {
        this.host = host;
    }

    /**
     * 通知回调对象策略结果
     * @param result 策略结果
     */
    public void notifyCallback(boolean result) {
        // With no callback set, the result is dropped rather than queued.
        if(callback != null) {
            callback.onTrigger(result);
        }
    }
}
