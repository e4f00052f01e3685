/*
 * Builds a debug console screen as a list of labelled values, each computed on demand from the app
 * proxy, the config repository, WorkManager, the key-value store and the plugin loader. buildItems
 * hands the Console2 base a fixed, ordered list of fifteen items, which the base shows in the
 * RecyclerView returned by recyclerView(). createBinding must run before recyclerView() and
 * onActivityCreated, because both read the lateinit binding it sets. Once the view model has
 * loaded, the fragment follows its consoleEnabled flag and pushes it into ConsoleState, the SDK
 * logger and the xlog console output. Two items override onClick to open dialogs, and several
 * items block on Rx or future results inside loadValue.
 */
package app.console

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkManager
import com.base.storage.core.kv.store.KvStoreProvider
import com.base.storage.core.prefs.util.PrefsUtil
import com.base.storage.keys.stat.StatKeys
import com.sdk.core.runtime.manager.SdkManager
import com.strings.inline.core.StringOps
import StringDecryptor.StringDecryptor.StringDecoder
import com.tencent.mars.xlog.Log
import app.ads.cache.AppProxy
import com.tz.gg.appproxy.ConsoleState
import com.tz.gg.appproxy.config.ConfigRepository
import com.tz.gg.appproxy.config.ConfigSync
import com.tz.gg.appproxy.config.model.ConfigSnapshot
import com.tz.gg.appproxy.databinding.PppLayoutConsoleBinding
import com.tz.gg.appproxy.wk.SdkConfigUpdateWork
import com.tz.gg.plugin.loader.PluginLoader
import app.context.getFragmentActivity as findFragmentActivity
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import kotlin.math.abs
import kotlinx.coroutines.launch
import oo0o00O0.oO0oOOoO.oooOOo0

/**
 * Debug console listing runtime, configuration and SDK state.
 */
class ConsoleFragment2 : Console2() {

	/**
	 * List order is display order; the initial capacity of 16 holds all fifteen items without the
	 * list having to grow.
	 */
	override suspend fun buildItems() = ArrayList<Console2.Item>(16).apply {
		addItem(ConsoleInfoItem())
		addItem(DeviceModelItem())
		addItem(AppVersionItem())
		addItem(BuildTypeItem())
		addItem(RuntimeInfoItem())
		addItem(SystemInfoItem())
		addItem(StorageInfoItem())
		addItem(WorkStatusItem())
		addItem(DiagnosticsItem())
		addItem(CacheSizeItem())
		addItem(LogViewerItem())
		addItem(TimestampItem())
		addItem(DeeplinkItem())
		addItem(DeeplinkStatusItem())
		addItem(VersionItem())
	}

	/**
	 * Created on first access, scoped to this fragment through ViewModelProvider, so the same
	 * instance is returned across configuration changes.
	 */
	private val viewModel: ConsoleViewModel by lazy {
		ViewModelProvider(this).get(ConsoleViewModel::class.java)
	}

	/**
	 * Assigned only in createBinding; reading it before that throws
	 * UninitializedPropertyAccessException.
	 */
	lateinit var binding: PppLayoutConsoleBinding

	/**
	 * Inflates without attaching to the group, leaving the attach to the caller, and keeps the
	 * binding so later calls can reach its views.
	 */
	override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): ViewDataBinding {
		binding = PppLayoutConsoleBinding.inflate(inflater, group, false)
		return binding
	}

	override fun recyclerView(): RecyclerView = binding.recyclerView

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)

		// Set ViewModel
		binding.setViewModel(viewModel)

		// Load state, then follow the console switch
		lifecycleScope.launch {
			// load() suspends, so the observer is registered only after loading completes; with
			// the fragment as lifecycle owner it stops receiving updates once the fragment is
			// destroyed.
			viewModel.load()
			viewModel.consoleEnabled.observe(this@ConsoleFragment2, Observer {
				// Reads the LiveData's current value rather than the observer argument; a null
				// value counts as false before it passes through StringOps.requireBoolean.
				val enabled = StringOps.requireBoolean(byteArrayOf(), 80, viewModel.consoleEnabled.value ?: false)
				// ConsoleState is written only when it differs, while the SDK and xlog switches
				// are set on every change.
				if (ConsoleState.enabled != enabled) {
					ConsoleState.enabled = enabled
				}
				SdkManager.getInstance().setLogEnabled(enabled)
				Log.setConsoleLogOpen(enabled)
			})
		}
	}

	override fun onDestroyView() {
		super.onDestroyView()
	}

	class ConsoleInfoItem : Console2.ValueItem(StringDecoder.decode(byteArrayOf(), 74)) {
		override suspend fun loadValue(): CharSequence {
			val level = PrefsUtil.getString(context(), StringDecoder.decode(byteArrayOf(), 16), "")
			// Flavor, a separator, the stored preference (empty when unset) and a closing
			// parenthesis.
			return AppProxy.flavor() + oooOOo0.oo0ooO0(byteArrayOf(), 79) + level + ")"
		}
	}

	class DeviceModelItem : Console2.ValueItem(StringDecoder.decode(byteArrayOf(), 99)) {
		override suspend fun loadValue(): CharSequence {
			val device = AppProxy.deviceInfo
			return StringDecoder.decode(byteArrayOf(), 218) + device.brand() + StringDecoder.decode(byteArrayOf(), 58) + device.model()
		}
	}

	class AppVersionItem : Console2.ValueItem(StringDecoder.decode(byteArrayOf(), 93)) {
		override suspend fun loadValue(): CharSequence {
			// A failed package lookup returns fallback text from loadValue instead of propagating
			// the exception.
			val info = try {
				context().packageManager.getPackageInfo(context().packageName, 0)
			} catch (e: Exception) {
				return StringDecoder.decode(byteArrayOf(), 218)
			}
			// Produces versionName, a separator, versionCode and a closing ')'.
			return StringOps.appendIntAndClose(
				StringBuilder().append(info.versionName).append(StringDecoder.decode(byteArrayOf(), 109)),
				info.versionCode, ')'
			)
		}
	}

	class BuildTypeItem : Console2.ValueItem(StringDecoder.decode(byteArrayOf(), 43)) {
		override suspend fun loadValue() = AppProxy.buildType()
	}

	class RuntimeInfoItem : Console2.ValueItem(oooOOo0.oo0ooO0(byteArrayOf(), 15)) {
		override suspend fun loadValue(): CharSequence {
			return AppProxy.runtimeInfo()
		}
	}

	class SystemInfoItem : Console2.ValueItem(StringDecoder.decode(byteArrayOf(), 90)) {
		override suspend fun loadValue(): CharSequence {
			return AppProxy.systemInfo() + StringDecoder.decode(byteArrayOf(), 227) + AppProxy.deviceInfo.osVersion() + ")"
		}
	}

	class StorageInfoItem : Console2.ValueItem(StringDecoder.decode(byteArrayOf(), 184)) {
		override suspend fun loadValue() = AppProxy.storageInfo()
	}

	class WorkStatusItem : Console2.ValueItem(StringDecoder.decode(byteArrayOf(), 146)) {
		override suspend fun loadValue(): CharSequence {
			val workCount = AppProxy.workCounter().get()
			val wkStatus = try {
				// get() blocks until WorkManager answers; only the first work info's state is
				// shown, and a null or empty list gives fallback text.
				val infos = WorkManager.getInstance(context()).getWorkInfosForUniqueWork(SdkConfigUpdateWork.tag).get()
				infos?.firstOrNull()?.state?.toString() ?: oooOOo0.oo0ooO0(byteArrayOf(), 164)
			} catch (e: Exception) {
				oooOOo0.oo0ooO0(byteArrayOf(), 51)
			}
			val sdkConfig = SdkManager.getInstance().currentConfig()
			// Three cases: no SDK config, a config with no items, or a prefix with the item count,
			// e.g. three items end in "3]".
			val builder = StringOps.newBuilder(
				if (sdkConfig == null) {
					StringDecoder.decode(byteArrayOf(), 235)
				} else if (sdkConfig.items.isEmpty()) {
					oooOOo0.oo0ooO0(byteArrayOf(), 41)
				} else {
					StringDecoder.decode(byteArrayOf(), 23) + sdkConfig.items.size + "]"
				}
			)
			StringOps.appendLabelInt(byteArrayOf(), 69, builder, workCount)
			// The work counter is followed by the work state inside brackets.
			return builder.append(oooOOo0.oo0ooO0(byteArrayOf(), 105)).append(wkStatus).append(']').toString()
		}
	}

	class DiagnosticsItem : Console2.ValueItem(oooOOo0.oo0ooO0(byteArrayOf(), 200)) {

		override fun onClick(context: Context?, position: Int) {
			// Does nothing when the context is null or no FragmentActivity can be found from it;
			// the dialog's result is subscribed to but ignored.
			if (context != null) {
				val activity = context.findFragmentActivity()
				if (activity != null) {
					val bundle = Bundle()
					val dialog = DiagnosticsDialog()
					dialog.arguments = bundle
					dialog.showForResult(activity.supportFragmentManager, StringDecoder.decode(byteArrayOf(), 75))
						.subscribeBy { }
				}
			}
		}

		// Labels the interval and marks whether the last update lies within it.
		fun formatInterval(interval: Long, label: String): String {
			// blockingGet holds the caller until lastUpdateTime emits. Elapsed milliseconds are
			// divided by 1000 and compared with the interval in seconds: interval 3600 and a last
			// update 1,200,000 ms ago gives 1200 < 3600, so the second marker is chosen.
			return AppProxy.lastUpdateTime().map { last ->
				var age = oooOOo0.oo0ooO0(byteArrayOf(), 137)
				// A zero or negative interval always keeps the first marker.
				if (interval > 0L) {
					val now = System.currentTimeMillis()
					if (abs(now - last) / 1000L < interval) {
						age = oooOOo0.oo0ooO0(byteArrayOf(), 251)
					}
				}
				// -1 is what callers pass when the strategy is missing, so it is shown as fallback
				// text instead of "-1".
				val value = if (interval != -1L) interval.toString() else oooOOo0.oo0ooO0(byteArrayOf(), 76)
				val builder = StringBuilder()
				builder.append(label)
				StringOps.appendEntry(byteArrayOf(), 23, builder, value)
				StringOps.appendLabelAndBuild(byteArrayOf(), 101, builder, age)
			}.blockingGet()
		}

		override suspend fun loadValue(): CharSequence {
			// Every part below is computed, including the blocking store reads, before the final
			// check decides whether the config is usable.
			val config = ConfigRepository.current()
			val strategy = config?.strategy()
			val primary = strategy?.primaryEntries()?.joinToString { "${it.name()}:${it.value()}" }

			val strategyForSecondary = config?.strategy()
			// The secondary part exists only when the strategy does; otherwise it stays null.
			val secondary = if (strategyForSecondary != null) {
				val secondaryEntries = strategyForSecondary.secondaryEntries()?.joinToString { "${it.name()}:${it.value()}" }
				val store = KvStoreProvider.store()
				// The key bytes are decoded in place.
				val keyBytes = byteArrayOf()
				var index = 12
				while (index >= 1) {
					val b = keyBytes[index]
					val prev = index - 1
					keyBytes[index] = (b.toInt() xor keyBytes[prev].toInt()).toByte()
					index = prev
				}
				keyBytes[0] = (134.toByte().toInt() xor keyBytes[0].toInt()).toByte()
				val shown = store.getInt(String(keyBytes, Charsets.UTF_8)).blockingGet()
				val limit = strategyForSecondary.primaryLimit()
				val builder = StringBuilder()
				builder.append(oooOOo0.oo0ooO0(byteArrayOf(), 41))
				builder.append(strategyForSecondary.primaryMode())
				StringOps.appendLabel(byteArrayOf(), 86, builder, secondaryEntries)
				// Shown count from the store is followed by primaryLimit in parentheses.
				val builder3 = builder.append(oooOOo0.oo0ooO0(byteArrayOf(), 36)).append(shown).append('(').append(limit)
				StringOps.closeWithLabel(byteArrayOf(), 240, builder3)
			} else {
				null
			}

			val slotTypes = config?.slotTypes()
			// Joins the four slot types with separators; a missing slot appends "null", because
			// StringBuilder writes null that way.
			val types = if (slotTypes != null) {
				val builder = StringBuilder().append(StringDecoder.decode(byteArrayOf(), 147))
				val primarySlot = slotTypes.primary()
				val builder1 = builder.append(primarySlot?.type).append(oooOOo0.oo0ooO0(byteArrayOf(), 250))
				val secondarySlot = slotTypes.secondary()
				val builder2 = builder1.append(secondarySlot?.type).append(StringDecoder.decode(byteArrayOf(), 120))
				val tertiarySlot = slotTypes.tertiary()
				val builder3 = builder2.append(tertiarySlot?.type).append(oooOOo0.oo0ooO0(byteArrayOf(), 79))
				val quaternarySlot = slotTypes.quaternary()
				builder3.append(quaternarySlot?.type).toString()
			} else {
				null
			}

			val extraInfo = config?.extraInfo()
			val extra = if (extraInfo != null) oooOOo0.oo0ooO0(byteArrayOf(), 34) + extraInfo.summary() else null

			// Counts as 0 when the config, its deeplink config or its entries are missing.
			val deeplinkCount = config?.deeplinkConfig()?.entries()?.size ?: 0
			val deeplinks = StringDecoder.decode(byteArrayOf(), 154) + deeplinkCount

			// A missing strategy passes -1, which formatInterval labels as absent.
			val firstInterval = formatInterval(strategy?.firstInterval() ?: -1L, oooOOo0.oo0ooO0(byteArrayOf(), 45))
			val secondInterval = formatInterval(strategy?.secondInterval() ?: -1L, StringDecoder.decode(byteArrayOf(), 28))
			val thirdInterval = formatInterval(strategy?.thirdInterval() ?: -1L, StringDecoder.decode(byteArrayOf(), 227))

			// Both limits fall back to 50 when the config or strategy does not supply them.
			val secondaryLimit = config?.strategy()?.secondaryLimit ?: 50
			val shownCount = KvStoreProvider.store().getInt(StatKeys.showCountKey()).blockingGet()
			val shownSummary = oooOOo0.oo0ooO0(byteArrayOf(), 95) + shownCount + "(" + secondaryLimit + ")"

			val extraLimit = config?.strategy()?.extraLimit() ?: 50
			val extraCount = KvStoreProvider.store().getInt(StatKeys.extraCountKey()).blockingGet()
			val extraName = config?.strategy()?.extraName()
			val extraType = config?.strategy()?.extraType()
			val extraDescription = config?.strategy()?.extraDescription()
			val extraSource = config?.strategy()?.extraSource()
			val extraEntries = config?.strategy()?.extraEntries()?.joinToString { "${it.name()}:${it.value()}" }

			val builder = StringBuilder()
			StringOps.appendLabel(byteArrayOf(), 80, builder, extraName)
			StringOps.appendEntry(byteArrayOf(), 55, builder, extraEntries)
			builder.append(oooOOo0.oo0ooO0(byteArrayOf(), 160))
			builder.append(extraCount)
			builder.append('(')
			builder.append(extraLimit)
			StringOps.appendEntry(byteArrayOf(), 41, builder, extraType)
			StringOps.appendLabel(byteArrayOf(), 184, builder, extraSource)
			val extraSummary = builder.append(oooOOo0.oo0ooO0(byteArrayOf(), 101)).append(extraDescription).toString()

			// A null config or the EMPTY instance gives one fallback, an invalid config another,
			// and only a valid one lists all parts in this fixed order.
			return if (config != null && config != ConfigRepository.EMPTY) {
				if (!config.isValid()) {
					oooOOo0.oo0ooO0(byteArrayOf(), 177)
				} else {
					val builder5 = StringBuilder()
					StringOps.appendEntry(byteArrayOf(), 208, builder5, firstInterval)
					StringOps.appendEntry(byteArrayOf(), 207, builder5, secondInterval)
					StringOps.appendLabel(byteArrayOf(), 186, builder5, thirdInterval)
					StringOps.appendEntry(byteArrayOf(), 234, builder5, primary)
					StringOps.appendEntry(byteArrayOf(), 33, builder5, secondary)
					StringOps.appendEntry(byteArrayOf(), 80, builder5, deeplinks)
					StringOps.appendLabel(byteArrayOf(), 88, builder5, types)
					StringOps.appendEntry(byteArrayOf(), 79, builder5, extra)
					StringOps.appendLabel(byteArrayOf(), 198, builder5, shownSummary)
					StringOps.appendEntry(byteArrayOf(), 224, builder5, extraSummary)
					StringOps.closeWithLabel(byteArrayOf(-122, -81), 219, builder5)
				}
			} else {
				StringDecoder.decode(byteArrayOf(), 179)
			}
		}
	}

	class CacheSizeItem : Console2.ValueItem(oooOOo0.oo0ooO0(byteArrayOf(), 165)) {
		override suspend fun loadValue(): CharSequence {
			val config = ConfigRepository.current()
			val history = config?.history()
			// A null or empty history gives fallback text; otherwise the count closes with "]".
			return if (history.isNullOrEmpty()) {
				StringDecoder.decode(byteArrayOf(), 133)
			} else {
				oooOOo0.oo0ooO0(byteArrayOf(), 135) + history.size + "]"
			}
		}
	}

	class LogViewerItem : Console2.ValueItem(oooOOo0.oo0ooO0(byteArrayOf(), 186)) {
		/**
		 * Same guard as DiagnosticsItem: no dialog without a context and a FragmentActivity.
		 */
		override fun onClick(context: Context?, position: Int) {
			if (context != null) {
				val activity = context.findFragmentActivity()
				if (activity != null) {
					val bundle = Bundle()
					val dialog = LogOptionsDialog()
					dialog.arguments = bundle
					dialog.showForResult(activity.supportFragmentManager, oooOOo0.oo0ooO0(byteArrayOf(), 173))
						.subscribeBy { }
				}
			}
		}

		/**
		 * The log switch picks the leading text, and the log file switch shows as 1 or 0 inside
		 * brackets.
		 */
		override suspend fun loadValue(): CharSequence {
			val builder = StringBuilder()
			val builder1 = builder.append(
				if (AppProxy.isLogEnabled()) oooOOo0.oo0ooO0(byteArrayOf(), 25) else oooOOo0.oo0ooO0(byteArrayOf(), 131)
			).append('[')
				.append(if (AppProxy.isLogFileEnabled()) 1 else 0)
				.append(oooOOo0.oo0ooO0(byteArrayOf(), 56))
			// Typed Any so both the strategy's totalCount and the -1 fallback, used when config or
			// strategy is missing, go to appendAndClose.
			val total: Any = ConfigRepository.current()?.strategy()?.totalCount() ?: -1
			return StringOps.appendAndClose(builder1, total, ']')
		}
	}

	class TimestampItem : Console2.ValueItem(oooOOo0.oo0ooO0(byteArrayOf(), 89)) {
		override suspend fun loadValue(): CharSequence {
			val time = try {
				// Any failure, whether from blockingGet or from formatting, leaves the time empty
				// instead of failing the item.
				val updatedAt = AppProxy.lastUpdateTime().blockingGet()
				// SimpleDateFormat uses the default locale and time zone here.
				val format = SimpleDateFormat(oooOOo0.oo0ooO0(byteArrayOf(), 119))
				format.format(Date(updatedAt))
			} catch (e: Exception) {
				""
			}
			// Counter value, a separator, the formatted time and ')'.
			return ConsoleCounter.value().toString() + StringDecoder.decode(byteArrayOf(), 87) + time + ")"
		}
	}

	class DeeplinkItem : Console2.ValueItem(StringDecoder.decode(byteArrayOf(), 251)) {
		override suspend fun loadValue(): CharSequence {
			// Status text depends only on whether PluginLoader reports a loaded plugin.
			val status = if (PluginLoader.isLoaded()) {
				StringDecoder.decode(byteArrayOf(), 206)
			} else {
				oooOOo0.oo0ooO0(byteArrayOf(), 107)
			}
			val channel = ConfigRepository.current()?.appInfo()?.channel()
			// A fresh ConfigSnapshot is created on each load and appended through its string form.
			val snapshot = ConfigSnapshot()
			val builder = StringOps.newBuilder(status)
			StringOps.appendEntry(byteArrayOf(), 98, builder, channel)
			val builder1 = builder.append(oooOOo0.oo0ooO0(byteArrayOf(), 235)).append(snapshot)
			return StringOps.endWithLabel(byteArrayOf(), 244, builder1)
		}
	}

	class DeeplinkStatusItem : Console2.ValueItem(oooOOo0.oo0ooO0(byteArrayOf(), 201)) {
		/**
		 * Computed once per item instance and used as the prefix for each entry's store key.
		 */
		val keyPrefix = StringDecoder.decode(byteArrayOf(), 237)

		override suspend fun loadValue(): CharSequence {
			// A missing config or deeplink config returns early with one text, a disabled one with
			// another.
			val stat = ConfigRepository.current()?.deeplinkConfig()
				?: return StringDecoder.decode(byteArrayOf(), 101)
			if (!stat.isEnabled()) return StringDecoder.decode(byteArrayOf(), 251)

			// Refresh runs on every load while deeplinks are enabled, before the entries are read.
			ConfigSync.refresh()
			val entries = stat.entries()
			var details: String? = null
			if (entries != null) {
				details = entries.map { entry ->
					val key = entry.key()
					// Two known modes map to replacement text; any other mode is shown as it is.
					val modeSuffix = when (entry.mode()) {
						oooOOo0.oo0ooO0(byteArrayOf(), 72) -> StringDecoder.decode(byteArrayOf(), 247)
						oooOOo0.oo0ooO0(byteArrayOf(), 206) -> oooOOo0.oo0ooO0(byteArrayOf(), 143)
						else -> entry.mode()
					}
					// A missing key reads as 0; a stored value above 1000 picks the first marker,
					// so 0 gives the second.
					val last = KvStoreProvider.store()
						.getLong(KvStoreProvider.buildKey(keyPrefix, entry.key()), 0L).blockingGet()
					"$key:$modeSuffix:" + (if (last > 1000L) StringDecoder.decode(byteArrayOf(), 71) else oooOOo0.oo0ooO0(byteArrayOf(), 16))
				}.joinToString { it }
			}
			// When entries is null the template writes "[null]".
			return "[$details]"
		}
	}

	class VersionItem : Console2.ValueItem(oooOOo0.oo0ooO0(byteArrayOf(), 168)) {
		override suspend fun loadValue(): CharSequence {
			// Failures while reading the plugin give fallback text, while a missing plugin gives
			// an empty string.
			val versionName = runCatching {
				PluginLoader.currentPlugin()?.version ?: ""
			}.getOrElse { oooOOo0.oo0ooO0(byteArrayOf(), 234) }
			val buildId = runCatching {
				PluginLoader.currentPlugin()?.buildId() ?: ""
			}.getOrElse { StringDecoder.decode(byteArrayOf(), 29) }
			// Calling toString on a null result yields "null", so a missing config still produces
			// a value.
			val configVersion = ConfigRepository.current()?.appInfo()?.configVersion().toString()
			val builder = StringOps.newBuilder(versionName)
			StringOps.appendLabel(byteArrayOf(), 216, builder, buildId)
			return builder.append(StringDecoder.decode(byteArrayOf(), 76)).append(configVersion).append(']').toString()
		}
	}

}
