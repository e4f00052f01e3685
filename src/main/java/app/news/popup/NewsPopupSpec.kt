/*
 * Builds a news popup that shows an estimate of time left, based on the current battery level, and
 * offers two actions. The estimate is computed once, when the instance is created, and is reused
 * as plain text and as the highlighted span in the token's icon text. createToken, imageRes and
 * buildSections are the BasePopup overrides that supply the popup's token, image and action group.
 */
package app.news.popup

import android.graphics.Color
import app.battery.BatteryMonitor
import app.cache.pages.DrawableIds
import app.codec.base64.Base64Decoder
import app.db.dao2.NamedAction
import app.db.dao2.ShortcutGroup
import app.db.dao2.Token
import app.news.BasePopup
import app.ui.text.highlight
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import app.codec.text.TextDecoder

class NewsPopupSpec : BasePopup()
{
    // Minutes of the 27h13m window scaled by the battery percentage, split into hours and minutes
    @JvmField
    val remainingTime: String = run()
    {
        // 27 hours plus 13 minutes comes to 97,980,000 ms.
        val totalWindowMs = TimeUnit.HOURS.toMillis(27) +
                            TimeUnit.MINUTES.toMillis(13)

        // At level 50 this gives 48,990,000 ms, then 48,990 s, then 816 whole minutes after
        // integer division, so h is 13 and m is 36. The level is read only once, when the instance
        // is built.
        totalWindowMs
            .times(BatteryMonitor.state.level)
            .div(100.0)
            .let { Math.round(it) }
            .div(1000)
            .div(60)
            .let { remainingMinutes ->

                val h = remainingMinutes / 60L
                val m = remainingMinutes % 60L

                // Under one hour only the minute count is produced, with no hour part or
                // separator.
                if (h > 0L)
                {
                    h.toString() +
                    TextDecoder.decode(byteArrayOf(), 127) +
                    m.toString() +
                    ""
                }
                else
                {
                    m.toString() + ""
                }
            }
    }

    /**
     * The time text is appended to the icon text and also passed as the caption, so that span gets
     * the parsed color.
     */
    override fun createToken(): Token =
        Token(
            type = 4,
            name = Base64Decoder.decode(byteArrayOf(), 134),
            title = Base64Decoder.decode(byteArrayOf(), 93),
            summary = "",
            detail = Base64Decoder.decode(byteArrayOf(), 66),
            subtitle = TextDecoder.decode(byteArrayOf(), 13),
            iconText =
                Base64Decoder.decode(byteArrayOf(), 27)
                .plus(remainingTime)
                .plus('\u949f')
                .highlight(
                    caption = arrayOf(remainingTime.plus('\u949f')),
                    color = Color.parseColor(Base64Decoder.decode(byteArrayOf(), 82))
                ),
            label = Base64Decoder.decode(byteArrayOf(), 17),
            hint = ""
        )
        .apply()
        {
            this.index = 14
        }

    override val imageRes: Int get()
    {
        return DrawableIds.news_tp_pop_power_out
    }

    /**
     * Both actions wait 700 ms and then return true. Only the first one logs before it waits.
     */
    override fun buildSections(): ShortcutGroup
    {
        val familiarPalette =
        arrayListOf(
            NamedAction(
                Base64Decoder.decode(byteArrayOf(), 135),
                action = {
                    logger().log(
                        TextDecoder.decode(byteArrayOf(), 35)
                    )
                    delay(700)
                    true
                }),
            NamedAction(
                TextDecoder.decode(byteArrayOf(), 165),
                action = {
                    delay(700)
                    true
                }),
        )
        return ShortcutGroup(
            Base64Decoder.decode(byteArrayOf(), 126),
            "",
            familiarPalette
        )
    }
}
