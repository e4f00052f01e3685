/*
 * Routed H5Play implementation that answers whether play is possible by launching TallaRaActivity
 * and returning true only if the launch did not throw; init does nothing.
 */
package app.h5.play

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import com.tz.gg.pipe.h5.H5Play
import app.tallara.TallaRaActivity

@Route(path = "/h5/play")
public class H5PlayImpl : H5Play {

  override fun init(context: Context) {}

  override fun isPlayable(context: Context): Boolean {
    val intent = Intent(context, TallaRaActivity::class.java)
    // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK; without it
    // startActivity throws, which would make this return false.
    if (context !is Activity) {
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    return try {
      context.startActivity(intent)
      true
    } catch (e: Exception) {
      false
    }
  }
}
