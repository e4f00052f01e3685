package app.console

import app.ads.cache.AppProxy
import app.base.log.ErrorLogger
import app.base.util.cache.TtlCache
import app.crypto.StringDecryptor
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.math.abs

object TrialDayGate {

    private val cachedFlag = TtlCache<Boolean>(TimeUnit.HOURS.toMillis(3))

    fun isWithinTrialWindow(): Boolean {
        var diffDays = 0

        if (cachedFlag.get() == null) {

            val lastLaunchTimeMs = (AppProxy.lastLaunchTime.get() as Number).toLong()
            val currentTimeMs = System.currentTimeMillis()

            if (lastLaunchTimeMs < 1000L) {
                // 上次启动时间无效，不计算间隔天数
            } else if (currentTimeMs > lastLaunchTimeMs) {
                val lastLaunchCal = Calendar.getInstance().apply { timeInMillis = lastLaunchTimeMs }
                val currentCal = Calendar.getInstance().apply { timeInMillis = currentTimeMs }

                val lastLaunchDayOfYear = lastLaunchCal.get(Calendar.DAY_OF_YEAR)
                val currentDayOfYear = currentCal.get(Calendar.DAY_OF_YEAR)

                diffDays = if (lastLaunchCal.get(Calendar.YEAR) != currentCal.get(Calendar.YEAR)) {
                    365 // 跨年一定超过1天
                } else if (lastLaunchDayOfYear != currentDayOfYear) {
                    abs(currentDayOfYear - lastLaunchDayOfYear)
                } else {
                    0
                }
                ErrorLogger.log(StringDecryptor.decode(byteArrayOf(), 208) + diffDays)
                if (diffDays <= 0) {
                    diffDays = 0
                }
            }
            val within = diffDays < 1
            cachedFlag.set(within)
            return within
        } else {
            return cachedFlag.get()!!
        }
    }
}
