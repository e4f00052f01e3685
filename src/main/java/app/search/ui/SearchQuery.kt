/*
 * Mutable holder for a query string, empty by default.
 */
package app.search.ui

class SearchQuery() {

    @JvmField
    var query: String = ""

    constructor(query: String) : this() {
        this.query = query
    }
}
