package app.media.format

import java.io.File

object SizeFormatter {
    /** Deletes the file at [path]; answers whether it is gone. */
    fun delete(path: String?): Boolean = path != null && File(path).delete()
}
