/*
 * Hosts a single fragment that receives a query string from the launching intent. initData reads
 * the extra, logs it, and puts a fresh fragment carrying two string arguments, a fixed source
 * value and the query, into android.R.id.content. A repeat intent runs the same path, so the
 * content is replaced rather than stacked.
 */
package com.vellafen.apiimpl.news.ui.hot

import android.content.Intent
import android.os.Bundle
import app.storage2.FragmentHelper
import app.image.fragment.FragmentLoaderName
import app.mvvm.base.BaseActivity
import app.news.hot.HotNewsFragment
import app.codec.base64.Base64Decoder
import oo0o00O0.oO0oOOoO.oooOOo0

class HotNewsActivity : BaseActivity() {

    companion object {
        init {
            Base64Decoder.decode(byteArrayOf(), 58)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Without setIntent, initData would read the extra from the first intent instead of the
        // new one.
        setIntent(intent)
        initData(null)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // A missing extra gives an empty query instead of null.
        val inputText = intent?.getStringExtra(Base64Decoder.decode(byteArrayOf(), 38)).orEmpty()
        FragmentLoaderName.info(
            oooOOo0.oo0ooO0(byteArrayOf(), 3),
            Base64Decoder.decode(byteArrayOf(), 238) + inputText
        )
        val source = oooOOo0.oo0ooO0(byteArrayOf(), 243)
        // Replaces whatever fragment sits in the content view, using an empty tag.
        FragmentHelper.replaceFragment(supportFragmentManager, HotNewsFragment().apply {
            arguments = Bundle().apply {
                putString(Base64Decoder.decode(byteArrayOf(), 99), source)
                putString(Base64Decoder.decode(byteArrayOf(), 207), inputText)
            }
        }, android.R.id.content, "")
    }

    override fun initBinding() {
    }

    override fun initView() {
    }

    override fun initObserver() {
    }

}
