package app.networkcheck

import app.codec.StringCodec
import com.alibaba.android.arouter.facade.Postcard

/**
 * 跳转时携带已扫描到的设备列表
 */
fun NetworkCheckFragment.parseNetworkCheckResult(): (Postcard) -> Unit = {
    val list = (mModel as NetworkCheckViewModel).scanResults.value
    if (list != null && list is ArrayList) {
        it.withParcelableArrayList(StringCodec.decode(byteArrayOf(), 26), list)
    }
}
