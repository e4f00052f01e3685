package helper.util.data.collection

object ListHelper {
    fun <T> toList(items: Collection<T>?): List<T> = ArrayList(items ?: emptyList())
}
