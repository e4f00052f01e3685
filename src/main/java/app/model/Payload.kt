/*
 * Mutable holder of a title, description, an index starting at 1 and optional page records.
 */
package app.model

import app.pages.model.PageRecord

class Payload {
    @JvmField
    var title: String = ""

    @JvmField
    var description: String = ""

    @JvmField
    var index: Int = 1

    @JvmField
    var items: List<PageRecord>? = null
}
