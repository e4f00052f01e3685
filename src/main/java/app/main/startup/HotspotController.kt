/*
 * Starts the config manager once per process and reacts to config callbacks by reloading the
 * matching remote config in the background. CfgListener logs each callback, then maps the config
 * type to the primary or secondary loader. A loader runs when the fetch succeeded or when AdState
 * holds no cached config of that kind yet. The single shared instance comes from the lazy
 * companion property.
 */
package app.main.startup

import android.app.Application
import app.codec.text.TextDecoder
import app.base.log.ErrorLogger as DefaultLogger
import app.base.log.ErrorLogger as AdLogger
import app.main.common.support.ad.AdState
import app.network.client.LaunchCoroutine
import app.main.data.remote.config.PrimaryConfigLoader
import app.main.data.remote.config.SecondaryConfigLoader
import app.sdk.core.kinetic.config.ConfigManager
import app.sdk.core.kinetic.config.listener.ConfigCallback
import com.vimedia.core.kinetic.api.Constant
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import StringDecryptor.StringDecryptor.StringDecoder

class HotspotController private constructor() {

	val initialized = AtomicBoolean(false)

	fun init(application: Application) {
		// compareAndSet lets only the first caller run ConfigManager.init, even under concurrent
		// calls; the flag is never reset here.
		if (initialized.compareAndSet(false, true)) {
			ConfigManager.init(application)
		}
	}

	inner class CfgListener : ConfigCallback {

		override fun onConfig(cfgtype: Constant.CFGTYPE?, cfgcode: Constant.CFGCODE?) {
			DefaultLogger.info(
				StringDecoder.decode(byteArrayOf(), 151),
				StringDecoder.decode(byteArrayOf(), 88) + cfgtype + TextDecoder.decode(byteArrayOf(), 129) + cfgcode
			)
			if (cfgtype != null) {
				// Branches on enum position, so reordering the CFGTYPE constants would change
				// which loader runs; a null type or any ordinal other than 0 or 1 does nothing.
				when (cfgtype.ordinal) {
					0 -> {
						// Any code other than SUCCESS, null included, counts as a failure.
						val success = cfgcode == Constant.CFGCODE.SUCCESS
						AdLogger.info(
							StringDecoder.decode(byteArrayOf(), 4),
							StringDecoder.decode(byteArrayOf(), 33) + success
						)
						// Load again when the config arrived or nothing is cached yet.
						if (success || AdState.instance.primaryConfig.get() == null) {
							val loader = PrimaryConfigLoader()
							// Every qualifying callback starts a new load on GlobalScope with the
							// IO dispatcher; nothing here cancels or merges overlapping loads.
							GlobalScope.launch(Dispatchers.IO, block = LaunchCoroutine(loader, null))
						}
					}
					1 -> {
						val success = cfgcode == Constant.CFGCODE.SUCCESS
						AdLogger.info(
							StringDecoder.decode(byteArrayOf(), 195),
							TextDecoder.decode(byteArrayOf(), 88) + success
						)
						// Load again when the config arrived or nothing is cached yet.
						if (success || AdState.instance.secondaryConfig.get() == null) {
							val loader = SecondaryConfigLoader()
							GlobalScope.launch(Dispatchers.IO, block = LaunchCoroutine(loader, null))
						}
					}
				}
			}
		}
	}

	companion object {
		/**
		 * lazy creates the instance on first access, synchronized by default, so all callers share
		 * one controller.
		 */
		val instance: HotspotController by lazy { HotspotController() }

		init {
			StringDecoder.decode(byteArrayOf(), 158)
		}
	}
}
