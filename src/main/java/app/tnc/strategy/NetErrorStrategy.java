/*
 * Keeps network error counters and maps and, when triggered, reports to the callback and then
 * clears them.
 */
package app.tnc.strategy;

import java.util.HashMap;

import app.tnc.controller.HotspotController;
import app.tnc.util.TncLogger;

/**
 * 网络错误策略
 */
public class NetErrorStrategy extends BaseStrategy {

    /** 触发时传给回调的值，首次触发后置为false。 */
    public boolean pendingTrigger = true;

    /**
     * 错误统计数据
     */
    public int errorCount = 0;
    public HashMap<String, Integer> hostErrors = new HashMap<>();
    public HashMap<String, Integer> codeErrors = new HashMap<>();
    public int totalErrors = 0;
    public HashMap<String, Integer> domainErrors = new HashMap<>();
    public HashMap<String, Integer> ipErrors = new HashMap<>();

    /**
     * 构造函数
     *
     * @param host 宿主对象
     */
    public NetErrorStrategy(HotspotController host) {
        super(host);
    }

    /**
     * 通知回调并清空统计数据
     */
    public final void triggerTNC() {
        TncLogger.log("NetErrorStrategy", "triggerTNC", "strategy trigger focus: ", pendingTrigger, "");
        // The first call passes true because pendingTrigger starts true; it is set false only
        // after the callback and the reset, so every later call passes false.
        notifyCallback(pendingTrigger);
        resetTNCControlState();
        pendingTrigger = false;
    }

    /**
     * 清空数据
     */
    public final void resetTNCControlState() {
        TncLogger.log("NetErrorStrategy", "resetTNCControlState", "reset data", "", "");
        // Clearing happens only when one of the two counters is positive; map entries present
        // while both counters are zero are kept.
        if(errorCount > 0 || totalErrors > 0) {
            errorCount = 0;
            hostErrors.clear();
            codeErrors.clear();
            totalErrors = 0;
            domainErrors.clear();
            ipErrors.clear();
        }
    }
}
