/*
 * Loads the stored probe cmd and version from the app's private SharedPreferences at construction
 * and exposes them as public fields.
 */
package app.tnc.strategy;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Objects;

import app.tnc.controller.HotspotController;
import app.tnc.prefs.PrefsNameProvider;
import app.tnc.util.HotspotControllerImpl;
import app.tnc.util.TncLogger;

/**
 * tnc probe相关存储管理类
 */
public class TncProbeCache extends BaseStrategy {

    /** tnc配置cmd。 */
    public int probeCmd = 0;
    /** tnc配置版本号。 */
    public long probeVersion = 19700101000L;

    public TncProbeCache(HotspotController host) {
        super(host);
        // Requires host to be a non-null HotspotControllerImpl, and TncLogger.appContext must
        // already be set.
        Objects.requireNonNull((HotspotControllerImpl) host);
        Context ctx = TncLogger.appContext;
        Objects.requireNonNull(this.host);
        SharedPreferences sp = ctx.getSharedPreferences(PrefsNameProvider.getPrefsName(""), Context.MODE_PRIVATE);
        // The field initializers act as defaults when a key is absent.
        probeCmd = sp.getInt("tnc_probe_cmd", probeCmd);
        probeVersion = sp.getLong("tnc_probe_version", probeVersion);
    }
}
