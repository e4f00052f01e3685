package app.animation.lottie.text

import android.content.Intent
import android.os.BatteryManager

// The battery broadcasts and extra that the battery monitor listens for.
fun chargeReceiverAction(): String = Intent.ACTION_BATTERY_CHANGED

fun chargingStartedAction(): String = Intent.ACTION_POWER_CONNECTED

fun chargingStoppedAction(): String = Intent.ACTION_POWER_DISCONNECTED

fun levelExtraName(): String = BatteryManager.EXTRA_LEVEL
