/*
 * Sets up the landing page for scene 18: createConfig builds the SceneInfo, and its title is later
 * shown by the storage access request. start takes one of two permission paths, depending on
 * whether scoped storage is in effect. On either path, navigation and recordSceneStart run only
 * inside the callback once access is granted, and a denial does nothing. start returns true on
 * every path without waiting for the grant result.
 */
package app.scenes.landing

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import app.media.config.SceneInfo
import scenes.guide.landing.SceneLandingHelper
import app.storage.StorageUtils
import app.codec.base64.Base64Decoder
import com.vellafen.peldenia.manager.scenes.ScenesManager
import app.crypto.StringDecryptor

/**
 * 场景ID为18的落地页，按存储访问方式跳转到对应页面
 */
open class DefaultLandingPage : SceneLandingHelper() {
    /**
     * 创建场景信息
     *
     * @return SceneInfo 包含场景ID、功能ID、名称等信息
     */
    override fun createConfig(): SceneInfo {
        // Arguments are positional and follow SceneInfo's constructor order. The fourth field
        // depends on simple mode and uses a different decoder in each branch, while two fields are
        // passed as empty strings.
        return SceneInfo(
            18,
            StringDecryptor.decodeString(
                byteArrayOf(),
                31
            ),
            StringDecryptor.decodeString(
                byteArrayOf(),
                52
            ),
            if (ScenesManager.getInstance().isSimpleMode()) {
                Base64Decoder.decodeAndDecrypt(
                    byteArrayOf(),
                    212
                )
            } else {
                StringDecryptor.decodeString(
                    byteArrayOf(),
                    213
                )
            },
            "",
            StringDecryptor.decodeString(
                byteArrayOf(),
                225
            ),
            StringDecryptor.decodeString(
                byteArrayOf(),
                60
            ),
            "",
            StringDecryptor.decodeString(
                byteArrayOf(),
                155
            )
        )
    }

    /**
     * 启动场景，授权后跳转到对应页面
     */
    override fun start(context: Context): Boolean {
        // Under scoped storage, read access is requested through StorageUtils with config.title.
        // Otherwise the base class permission check is used, and each branch has its own route.
        if (StorageUtils.isScopedStorage()) {
            StorageUtils.requestReadAccess(
                context,
                config.title
            ) { granted ->
                if (granted) {
                    ARouter.getInstance()
                        .build(
                            StringDecryptor.decodeString(
                                byteArrayOf(),
                                189
                            )
                        )
                        .navigation()
                    // Called only after a granted navigation, so a refused request is never
                    // recorded as a scene start.
                    recordSceneStart()
                }
            }
        } else {
            checkPermissionThen(context) { granted ->
                if (granted) {
                    ARouter.getInstance()
                        .build(
                            StringDecryptor.decodeString(
                                byteArrayOf(),
                                195
                            )
                        )
                        .navigation()
                    recordSceneStart()
                }
            }
        }
        // Returned at once, whatever the user later decides in the permission callbacks.
        return true
    }
}
