package app.screen.lock

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.util.Consumer
import app.di.baseAppComponent

/** Hands the screen-off action to [consumer] each time the screen goes off, from [begin] until [start]. */
class ScreenStateTask(private val consumer: Consumer<String>) : OneShotTask() {

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            consumer.accept(Intent.ACTION_SCREEN_OFF)
        }
    }

    override fun begin() {
        baseAppComponent.application.registerReceiver(receiver, IntentFilter(Intent.ACTION_SCREEN_OFF))
    }

    override fun start() {
        baseAppComponent.application.unregisterReceiver(receiver)
    }
}
