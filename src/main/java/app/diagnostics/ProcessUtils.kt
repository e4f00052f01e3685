/*
 * Reads device state through the ActivityManager and PackageManager of the application reached via
 * baseAppComponent: memory figures, whether this app's process is in the foreground, this
 * process's name, and the installed user packages. killBackgroundApps combines userPackages with
 * activityManager to ask the system to kill each of those packages' background processes. Nothing
 * is cached, so every property is recomputed on each access.
 */
package app.diagnostics

import android.app.ActivityManager
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Process
import app.di.baseAppComponent
import StringDecryptor.StringDecryptor.StringDecoder

object ProcessUtils {
    /**
     * 已安装的用户应用（不含本应用）
     */
    val userPackages: List<PackageInfo>?
        get() = baseAppComponent.application.packageManager?.getInstalledPackages(0)
            ?.filter { info ->
                isUserPackage(info) && info.packageName != baseAppComponent.application.packageName
            }

    /**
     * 内存占用 0-100
     */
    val memoryUsage: Long
        get() {
            val manager = activityManager
            val info = ActivityManager.MemoryInfo()
            manager.getMemoryInfo(info)
            val total = info.totalMem
            val avail = info.availMem
            // The used share is truncated to a whole percentage, so a total of 4000 MB with 1000
            // MB available gives 3000 / 4000 * 100 = 75.
            return ((total - avail) * 1f / total * 100).toLong()
        }

    /**
     * 当前app是否前台显示
     */
    val isAppForeground: Boolean
        get() {
            val context = baseAppComponent.application
            val activityManager = activityManager
            //判断是否是前台显示
            val appProcessInfos = activityManager.runningAppProcesses ?: return false
            for (runningAppProcessInfo in appProcessInfos) {
                // The result is true only for a process whose name equals the application's
                // default process name and whose importance is IMPORTANCE_FOREGROUND.
                if (runningAppProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && runningAppProcessInfo.processName == context.applicationInfo.processName
                ) {
                    return true
                }
            }
            return false
        }

    val activityManager: ActivityManager
        get() = baseAppComponent.application.getSystemService(StringDecoder.decode(byteArrayOf(), 85)) as ActivityManager

    /**
     * A package counts as a user package only when none of the system, updated-system or stopped
     * flags is set in its application flags.
     */
    private fun isUserPackage(info: PackageInfo): Boolean =
        (ApplicationInfo.FLAG_SYSTEM and info.applicationInfo.flags) == 0
            && (ApplicationInfo.FLAG_UPDATED_SYSTEM_APP and info.applicationInfo.flags) == 0
            && (ApplicationInfo.FLAG_STOPPED and info.applicationInfo.flags) == 0

    fun killBackgroundApps(): Int {
        return try {
            val activityManager = activityManager
            val userPackages = userPackages

            // A killBackgroundProcesses request goes to each installed user package other than
            // this app.
            userPackages?.forEach { pInfo ->
                activityManager.killBackgroundProcesses(pInfo.packageName)
            }
            // Returns the number of packages targeted, or 3 when the list is null or any call
            // throws.
            userPackages?.size ?: 3
        } catch (e: Exception) {
            e.printStackTrace()
            3
        }
    }

    /** Name of this process, or "" when it is not found. */
    fun getProcessInfo(): String =
        activityManager.runningAppProcesses?.firstOrNull { it.pid == Process.myPid() }?.processName ?: ""

    fun getAvailMemory(): Float {
        val am = activityManager
        val mi = ActivityManager.MemoryInfo()
        am.getMemoryInfo(mi)
        // 当前系统的可用内存，单位 MB
        return mi.availMem / (1024f * 1024f)
    }
}
