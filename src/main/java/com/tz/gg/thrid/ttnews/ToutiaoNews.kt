/*
 * Routing-service contract for news pages: open one directly from a Context, build a
 * FragmentProvider configured by string parameters, or wrap an existing Fragment.
 */
package com.tz.gg.thrid.ttnews

import android.content.Context
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.template.IProvider
import app.launch.fragment.FragmentProvider

interface ToutiaoNews : IProvider {

    fun openNews(ctx: Context, title: String, abTag: String, abLabel: String, needReturn2Home: Boolean)

    fun loadNews(title: String, abTag: String, abLabel: String, listener: String, listenerExtra: String, event: String): FragmentProvider

    fun wrapFragment(fragment: Fragment): Fragment
}
