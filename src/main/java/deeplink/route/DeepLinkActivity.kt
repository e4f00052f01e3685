/*
 * Routes an incoming deep link by its URI path and then finishes. Paths that split into at least
 * three pieces are matched against DeepLinkAd by the second piece. A match is forwarded through
 * ARouter with the ad position and the third piece as string extras. Shorter paths are looked up
 * through Preferences.findWithPrefix, and a nonempty result becomes an ARouter route. A missing or
 * empty path is logged as a warning and the activity finishes at once.
 */
package deeplink.route

import app.codec.base64.Base64Decoder
import app.core.ui.page.ViewCompat as BaseActivity
import app.storage5.KeyValueStore
import app.base.log.ErrorLogger
import app.ui.prefs.Preferences
import com.alibaba.android.arouter.launcher.ARouter
import com.dn.vi.app.base.app.kt.ARouterContext
import com.tz.gg.kits.deeplink.DeepLinkAd
import StringDecryptor.StringDecryptor.StringDecoder

class DeepLinkActivity : BaseActivity() {


    override fun onInit() {


        val intent = intent
        val path = intent.data?.path
        if (path == null || path.isEmpty()) {
            ErrorLogger.withTag(StringDecoder.decode(byteArrayOf(), 119)).warn(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 146))
            finish()
            return
        }
        ErrorLogger.withTag(StringDecoder.decode(byteArrayOf(), 119)).info(StringDecoder.decode(byteArrayOf(), 40)+path)
        val aatop = path.split(StringDecoder.decode(byteArrayOf(), 193));
        // Index 1 is matched against DeepLinkAd.position and index 2 is forwarded, so at least
        // three pieces are required for this branch.
        if(aatop.size >= 3){
            ErrorLogger.withTag(StringDecoder.decode(byteArrayOf(), 119)).info(StringDecoder.decode(byteArrayOf(), 147)+aatop[1] + StringDecoder.decode(byteArrayOf(), 33) + aatop[2])
            // find returns the first enum constant whose position equals the piece, or null when
            // none match.
            val deepLinkAd = DeepLinkAd.values().find { it.position == aatop[1] };

            deepLinkAd?.let{
                ARouter.getInstance().
                    build(StringDecoder.decode(byteArrayOf(), 182)).
                    withString(StringDecoder.decode(byteArrayOf(), 170), deepLinkAd.position).
                    withString(StringDecoder.decode(byteArrayOf(), 164), aatop[2]).navigation();
                finish()
            }?:let{
                ErrorLogger.withTag(StringDecoder.decode(byteArrayOf(), 119)).info(StringDecoder.decode(byteArrayOf(), 176)+path)
                finish()
            };

        }else{
            Preferences.getInstance().findWithPrefix(path){
                // Only a nonempty lookup result leads to navigation; with an empty one this branch
                // neither stores the flag nor finishes the activity.
                if( it.length >  0) {
                    // A boolean flag is stored as true in KeyValueStore before routing.
                    KeyValueStore.getInstance().put(StringDecoder.decode(byteArrayOf(), 28), true)
                    val context = ARouterContext(this@DeepLinkActivity)
                    val postcard = context.router.build(it)
                    // finish is called before navigation, and the postcard is given
                    // context.baseContext from the ARouterContext rather than the activity itself.
                    finish()
                    postcard.navigation(context.baseContext)
                }
            }


        }
    }

    companion object
}
