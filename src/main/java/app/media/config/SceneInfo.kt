package app.media.config

import com.vellafen.peldenia.entity.SceneCategory

/** A scene's configuration: its type and title, the texts of its pages, and when it last ran. */
class SceneInfo(
    val type: Int,
    val title: String,
    var desc: String = "",
    val rightDesc: String = "",
    val btnText: String = "",
    val stayTitle: String = "",
    val stayDesc: String = "",
    val stayBtnText: String = "",
    val stayCancelText: String = "",
    val category: SceneCategory? = null,
    var spannableText: CharSequence? = null
) {
    var lastStartTime: Long = 0L

    /** The result's detail line (the network test's rating and delay) */
    var detail: String = ""

    /** Runs as the scene's end animation starts */
    var onStart: (() -> Unit)? = null
}
