/*
 * Reports false to its callback once, shortly after construction.
 */
package app.tnc.strategy;

import android.os.Handler;
import android.os.Looper;

import app.tnc.controller.HotspotController;
import app.tnc.util.TncLogger;

/**
 * 初始化策略：创建后在主线程触发一次回调
 */
public class ResponseBody2 extends BaseStrategy {

    public ResponseBody2(HotspotController host) {
        super(host);
        // Posting to the main looper delays the call until after the constructor returns, which
        // gives the owner time to set callback; a direct call would find callback null.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                TncLogger.log("InitializeStrategy", "InitializeHandler","strategy trigger ","","");
                notifyCallback(false);
            }
        });
    }
}
