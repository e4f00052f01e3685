package app.ad.cpu.impl

import app.ad.cpu.impl.loader.CpuAdLoader
import storage.KeyValueStore
import com.baidu.mobads.sdk.api.CpuLpFontSize
import shared.func.callback.Consumer

internal class FontSizeConsumer<T>(private val loaderRef: Lazy<CpuAdLoader>) : Consumer<T> {

    // Maps the stored level to the landing page font size of the loader.
    override fun accept(t: T) {
        loaderRef.value.fontSize = when (KeyValueStore.counter.current()) {
            1 -> CpuLpFontSize.LARGE
            2 -> CpuLpFontSize.EXTRA_LARGE
            3 -> CpuLpFontSize.XX_LARGE
            else -> CpuLpFontSize.EXTRA_LARGE
        }
    }
}
