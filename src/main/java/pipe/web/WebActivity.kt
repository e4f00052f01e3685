/*
 * Builds a web screen from a toolbar fragment and a web fragment, placed in two containers of one
 * layout. onCreate reads a Navigator from ResourceCloser and stores it again under a second key,
 * or finishes if none is found. The lazily created WebViewModel holds the file chooser request
 * code and pending callback, which onActivityResult answers once and then clears.
 */
package pipe.web

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import app.base.cache.ResourceCloser
import app.base.page.PageFragment
import app.base.page.TabHost
import app.codec.base64.Base64Decoder
import app.service.R
import app.service.navigation.WebViewModel
import app.service.navigation.Navigator
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import oo0o00O0.oO0oOOoO.oooOOo0

@Route(path = "/pipe/page/web")
class WebActivity : TabHost() {

    /**
     * 标题
     */
    val toolbarContainerId: Int = R.id.toolbarContainer

    /**
     * 电子浏览器
     */
    val webContainerId: Int = R.id.webContainer

    // Decoded on construction; the result is not used
    init {
        oooOOo0.oo0ooO0(byteArrayOf(), 68)
    }

    /**
     *  数据
     */
    val viewModel: WebViewModel by lazy {
        // NewInstanceFactory creates WebViewModel through its no-argument constructor, and the
        // provider returns the same instance for this activity afterwards.
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(WebViewModel::class.java)
    }

    override fun setupContentView() {
        setContentView(R.layout.pi__activity_toolbar_web)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 处理文件选择结果
        if (resultCode == RESULT_OK && requestCode == viewModel.fileChooserRequestCode) {
            // resultCode is already RESULT_OK here, so uri is null only when data is null or
            // carries no data Uri.
            val uri = if (data != null && resultCode == RESULT_OK)
                data.data
            else
                null
            viewModel.filePathCallback?.onReceiveValue(
                if (uri != null) arrayOf(uri) else null
            )
            // Clearing the callback means a later result cannot answer the same chooser request a
            // second time.
            viewModel.filePathCallback = null
        } else if (resultCode == RESULT_CANCELED) {
            viewModel.filePathCallback?.onReceiveValue(null)
            viewModel.filePathCallback = null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val proxyNavigator: Navigator? = ResourceCloser.get(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 169)) as? Navigator
        if (proxyNavigator == null) {
            // Returning here means neither fragment is built or added when the Navigator is
            // missing.
            finish()
            return
        }
        // 存换入页面的navigator
        ResourceCloser.put(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 1), proxyNavigator)
        val toolbarFragment =
            ARouter.getInstance().build(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 68)).navigation() as PageFragment
        val webFragment =
            ARouter.getInstance().build(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 49)).navigation() as PageFragment

        showFragment(toolbarFragment, toolbarContainerId)
        showFragment(webFragment, webContainerId)
    }
    /**
     * replace drops any fragment already in containerId, so a second call swaps the page instead
     * of stacking it.
     */
    fun showFragment(fragment: PageFragment, containerId: Int) {
        val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        transaction.replace(containerId, fragment)
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
        transaction.commit()
    }
}
