package app.net.model

import com.google.gson.annotations.SerializedName as O00ooo0O

class SearchWord {

    @field:O00ooo0O("keyword")
    var keyword: String = ""
        private set

    @field:O00ooo0O("searches")
    private var searches: Long = 0L

}
