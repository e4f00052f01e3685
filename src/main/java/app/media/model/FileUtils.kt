package app.media.model

interface FileUtils {
    fun create(param1: Any?, param2: Any?, param3: Any?): Any?
}
