package core.net.util.http

import java.net.URLDecoder

object HttpUtils {
    // A value carried URL-encoded (as the content SDK's plugin id is given) read back as text
    fun decode(text: String): String = URLDecoder.decode(text, "UTF-8")
}
