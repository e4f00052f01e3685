package app.net.model

import oOOoooOO.Ooooo.oo0oOo.oooo00.O00ooo0O

class HotList {

    @field:O00ooo0O("topwords")
    var topWords: List<SearchWord>? = null
        private set

}
