/*
 * Contract for route handlers: each accepts a launcher to act on and builds a Fragment from a
 * section and load callback.
 */
package app.flow.fragment

import ad.config.AppSettings
import androidx.fragment.app.Fragment
import app.config.callback.LoadCallback
import app.navigation.builder.FragmentLauncher

/**
 * 统一路由Fragment接口
 */
interface FragmentFactory {
    
    /**
     * @param launcher Fragment启动器
     */
    fun handle(launcher: FragmentLauncher)

    fun createFragment(section: AppSettings.Section, callback: LoadCallback): Fragment
}
