/*
 * Holds the parsed topwords list; only Gson writes it, and it stays null when the key is missing.
 */
package app.net.model

import com.google.gson.annotations.SerializedName

class HotList {

    @field:SerializedName("topwords")
    var topWords: List<SearchWord>? = null
        private set

}
