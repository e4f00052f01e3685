/*
 * Sends named events to TJManager, each carrying the base parameters from
 * ParamsProvider.buildParams(false); report also merges the caller's map on top.
 */
package app.main.startup.analytics

import android.content.Context
import app.di.AppComponentHolder as ComponentHolder
import app.params.ParamsProvider
import app.nav.EventSink
import com.vimedia.tj.TJManager
import StringDecryptor.StringDecryptor.StringDecoder

class TjEventSink : EventSink {

	/**
	 * Resolved on the first event, so the component holder must be ready by then.
	 */
	private val context: Context by lazy { ComponentHolder.baseAppComponent.context() }

	override fun report(eventName: String, map: Map<String, String>) {
		val hashMap: HashMap<String, String> = ParamsProvider.buildParams(false)
		// putAll replaces existing keys, so a caller entry overrides a base parameter with the
		// same name.
		if (!map.isEmpty()) {
			hashMap.putAll(map)
		}
		TJManager.getInstance().event(context, eventName, hashMap)
	}

	override fun log(eventName: String) {
		val hashMap: HashMap<String, String> = ParamsProvider.buildParams(false)
		TJManager.getInstance().event(context, eventName, hashMap)
	}

	companion object {
		init {
			StringDecoder.decode(byteArrayOf(), 21)
		}
	}
}
