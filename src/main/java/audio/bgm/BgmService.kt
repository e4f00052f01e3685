/*
 * Plays a looping background track from a started service, driven by intent actions. The companion
 * helpers send action_play or action_stop through startService. onStartCommand then creates the
 * MediaPlayer lazily and starts, pauses or stops it. Stop and low memory both drop the player, so
 * the next play builds a new one.
 */
package audio.bgm

import android.app.Service
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.os.IBinder
import app.common.media.module.weather.R
import app.base.log.ErrorLogger

class BgmService : Service() {

    /**
     * Null until the first play, and again after stop or low memory; play checks for null to
     * decide whether to reuse the existing player.
     */
    @JvmField
    var mediaPlayer: MediaPlayer? = null

    companion object {
        @JvmStatic
        fun playBgm(act: Context) {
            ErrorLogger.log("--start--BgmService")
            val intent = Intent(act, BgmService::class.java)
            intent.action = "action_play"//加上音乐播放播放标记
            act.startService(intent)
        }

        @JvmStatic
        fun stopBgm(act: Context) {
            val intent = Intent(act, BgmService::class.java)
            intent.action = "action_stop"
            act.startService(intent)
        }

    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }


    override fun onCreate() {
        super.onCreate()
        ErrorLogger.log("-BgmService-onCreate--")
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        ErrorLogger.log("-BgmService-onStartCommand--")
        // A null intent, as on a system restart of the service, skips every action.
        intent?.let {
            when (intent.action) {
                "action_play" -> {
                    try {
                        // The player is built once and reused, so play on a paused player resumes
                        // it. MediaPlayer.create returns null on failure; the !! then throws, and
                        // the catch only prints the message.
                        if (mediaPlayer == null) {
                            mediaPlayer =
                                MediaPlayer.create(
                                    this,
                                    R.raw.weather_bgm
                                )
                            mediaPlayer!!.isLooping = true;
                        }
                        mediaPlayer!!.start()
                    } catch (es: Exception) {
                        System.out.print(es.message);
                    }
                }
                "action_pause" -> {
                    mediaPlayer?.pause()

                }
                "action_stop" -> {
                    // Dropping the reference after stop makes the next play create a new player,
                    // since a stopped MediaPlayer cannot start again without being prepared.
                    mediaPlayer?.stop()
                    mediaPlayer = null
                }
            }
        }
        // Returns the superclass's default start mode; nothing here stops the service itself, so
        // action_stop halts only the player.
        return super.onStartCommand(intent, flags, startId)
    }


    override fun onLowMemory() {
        super.onLowMemory()
        if (mediaPlayer != null) {
            mediaPlayer!!.stop()
            mediaPlayer = null
        }
    }


}
