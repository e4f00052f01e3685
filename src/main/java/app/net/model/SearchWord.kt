/*
 * One entry of the topwords list; keys missing from the JSON leave the initializer defaults in
 * place.
 */
package app.net.model

import com.google.gson.annotations.SerializedName

class SearchWord {

    @field:SerializedName("keyword")
    var keyword: String = ""
        private set

    @field:SerializedName("searches")
    private var searches: Long = 0L

}
