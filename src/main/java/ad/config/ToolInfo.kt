/*
 * Wraps a ResponseBody2 and reports its text as a tool name, never null.
 */
package ad.config

class ToolInfo(source: ResponseBody2) {
    @JvmField
    val source: ResponseBody2

    init {
        this.source = source
    }

    fun getToolName(): String {
        val s = source.text()
        if (s == null) return ""
        return s
    }

}
