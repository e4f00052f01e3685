/*
 * Mutable record whose hash code combines name, label and count, with null fields included.
 */
package app.adapt.db.record

class TextRecord {
    var name: String? = null
    var label: String? = null
    var count: Int = 0

    override fun hashCode(): Int {
        return java.util.Objects.hash(name, label, count)
    }
}
