/*
 * Hosts a routed page inside a fragment. After ARouter fills title, webUrl and extJs from the
 * arguments, it titles the toolbar and routes back navigation to the hosting TabHost. It then
 * nests a second routed fragment, handed webUrl and extJs, inside the layout's web container.
 */
package com.tz.gg.pipe.web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.util.cipher.StringCipher
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import app.base.page.PageFragment as BaseFragment
import androidx.fragment.app.Fragment
import app.base.page.TabHost
import app.module.core.pipe.databinding.ResponseBody2 as PiLayoutWebEmbedBinding
import app.strings.codec.base.bytes.ByteDecoder

@Route(path = "/pipe/sense/web/embed")
class EmbedWebFragment : BaseFragment() {

    @Autowired(name = "title", required = false)
    @JvmField
    var title: String? = ""

    @Autowired(name = "webUrl")
    @JvmField
    var webUrl: String? = ""

    @Autowired(name = "extJs", required = false)
    @JvmField
    var extJs: String? = ""

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        return PiLayoutWebEmbedBinding.inflate(inflater, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Injection must run before the fields are read below, because until then they still hold
        // their empty-string defaults.
        ARouter.getInstance().inject(this)

        (binding() as PiLayoutWebEmbedBinding).toolbar.setTitle(title)

        (binding() as PiLayoutWebEmbedBinding).toolbar.setNavigationOnClickListener { view: View? ->
            (activity as? TabHost)?.goBack()
        }

        // The child is resolved by route and receives webUrl and extJs as string extras. The cast
        // throws if the route yields something other than a Fragment.
        val fragment = ARouter.getInstance()
            .build(ByteDecoder.decode(byteArrayOf(), 166))
            .withString(StringCipher.decode(byteArrayOf(), 84), webUrl)
            .withString(ByteDecoder.decode(byteArrayOf(), 152), extJs)
            .navigation() as Fragment

        // Using childFragmentManager ties the nested page to this fragment's lifecycle. Replace
        // removes any fragment already in the container, so repeated calls do not stack copies.
        val transaction = childFragmentManager.beginTransaction()
        transaction.replace(
            (binding() as PiLayoutWebEmbedBinding).webContainer.id,
            fragment,
            StringCipher.decode(byteArrayOf(), 208)
        )
        // Commit is asynchronous, so the child attaches on the fragment manager's next pass rather
        // than immediately.
        transaction.commit()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
