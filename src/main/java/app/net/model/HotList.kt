package app.net.model

import com.google.gson.annotations.SerializedName as O00ooo0O

class HotList {

    @field:O00ooo0O("topwords")
    var topWords: List<SearchWord>? = null
        private set

}
