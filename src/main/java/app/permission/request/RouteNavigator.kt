package app.permission.request

import android.content.Context
import app.codec.base64.Base64Decoder
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.Postcard
import StringDecryptor.StringDecryptor.StringDecoder

/**
 * 路由导航器
 * 封装路由跳转逻辑
 */
object RouteNavigator {

    /** Opens the page under [routePath]. */
    @JvmStatic
    fun navigate(context: Context, routePath: String) {
        ARouter.getInstance().build(routePath).navigation(context)
    }

    /**
     * 跳转到固定路由页面
     * @param context 启动Activity的Context
     * @param linkUrl 链接URL，作为额外参数传递
     */
    @JvmStatic
    fun navigateTo(context: Context, linkUrl: String) {
        val routePath = Base64Decoder.decodeAndDecrypt(
            byteArrayOf(),
            168
        )
        navigateWithExtra(context, routePath, linkUrl)
    }

    /**
     * 跳转到固定路由页面（带callback配置）
     * @param context 启动Activity的Context
     * @param linkUrl 链接URL
     * @param callback Lambda表达式回调，接收Postcard参数，可添加额外配置或覆盖已有配置
     */
    @JvmStatic
    fun navigateWithCallback(context: Context, linkUrl: String, callback: (Postcard) -> Unit) {
        val routePath = StringDecoder.decode(
            byteArrayOf(),
            106
        )
        navigateWithExtraAndCallback(context, routePath, linkUrl, callback)
    }

    /**
     * 跳转到另一固定路由页面
     * @param context 启动Activity的Context
     * @param originalUrl 原始URL，作为额外参数传递
     */
    @JvmStatic
    fun navigateToFallback(context: Context, originalUrl: String) {
        val routePath = StringDecoder.decode(
            byteArrayOf(),
            215
        )
        navigateWithExtra(context, routePath, originalUrl)
    }

    /**
     * 跳转到指定路径页面（带额外参数）
     * @param context 启动Activity的Context
     * @param targetRoutePath 目标路由路径
     * @param linkUrl 链接URL，作为额外参数传递
     */
    @JvmStatic
    fun navigateWithExtra(context: Context, targetRoutePath: String, linkUrl: String) {
        val key = Base64Decoder.decodeAndDecrypt(
            byteArrayOf(),
            71
        )
        ARouter.getInstance()
            .build(targetRoutePath)
            .withString(key, linkUrl)
            .navigation(context)
    }

    /**
     * 跳转到指定路径页面（带额外参数和callback配置）
     * @param context 启动Activity的Context
     * @param targetRoutePath 目标路由路径
     * @param linkUrl 链接URL，作为额外参数传递
     * @param callback Lambda表达式回调，接收Postcard参数，在跳转前调用
     */
    @JvmStatic
    fun navigateWithExtraAndCallback(
        context: Context,
        targetRoutePath: String,
        linkUrl: String,
        callback: (Postcard) -> Unit
    ) {
        val key = Base64Decoder.decodeAndDecrypt(
            byteArrayOf(),
            186
        )
        val postcard = ARouter.getInstance()
            .build(targetRoutePath)
            .withString(key, linkUrl)

        callback.invoke(postcard)

        postcard.navigation(context)
    }
}
