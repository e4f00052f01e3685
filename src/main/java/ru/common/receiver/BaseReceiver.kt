package ru.common.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

open class BaseReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
    }
}
