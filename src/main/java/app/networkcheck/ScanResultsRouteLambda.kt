/*
 * Builds a router postcard callback that attaches the scanned device list, but only when that list
 * is an ArrayList, which withParcelableArrayList needs.
 */
package app.networkcheck

import app.codec.StringCodec
import app.media.config.LabelPair
import com.alibaba.android.arouter.facade.Postcard

/**
 * 跳转时携带已扫描到的设备列表
 */
fun NetworkCheckFragment.parseNetworkCheckResult(): (Postcard) -> Unit = {
    val list = networkModel.scanResults.value
    if (list != null && list is ArrayList<LabelPair>) {
        it.withParcelableArrayList(StringCodec.decode(byteArrayOf(), 26), list)
    }
}
