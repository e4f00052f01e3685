/*
 * Grid item click listener that opens another page through ARouter. It packs the clicked entry as
 * a Parcelable and the host's title into a Bundle, then attaches that bundle to the route under a
 * key and navigates.
 */
package app.gallery.ui

import android.os.Bundle
import android.view.View
import app.ui.base.BaseRecyclerAdapter
import app.cache.model.CacheEntry
import app.util.cipher.StringCipher
import StringDecryptor.StringDecryptor.StringDecoder
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 网格项点击监听器
 *
 * 功能：点击条目后，携带条目与标题跳转页面
 */
class PreviewNavigator(
    private val host: ImageSelectFragment
) : BaseRecyclerAdapter.OnItemClickListener<CacheEntry> {
    override fun onItemClick(view: View, position: Int, item: CacheEntry) {
        val cacheEntry = item as CacheEntry

        // CacheEntry 实现 Parcelable → 放入 Bundle 传递
        val bundle: Bundle = Bundle()
        bundle.putParcelable(
            StringCipher.decodeAndDecrypt(
                byteArrayOf() ,
                0xa3
            ) , cacheEntry
        )
        bundle.putString(
            StringDecoder.decode(byteArrayOf() ,
                0xba
            ) , host.title
        )

        // withBundle nests the bundle under its own key, so the target reads both values from that
        // inner bundle rather than from the top-level extras.
        ARouter.getInstance().build(
            StringCipher.decodeAndDecrypt(
                byteArrayOf() ,
                0xfa
            )
        ).withBundle(
            StringCipher.decodeAndDecrypt(byteArrayOf() , 0x9b) ,
            bundle
        ).navigation()
    }
}
