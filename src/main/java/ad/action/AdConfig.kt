package ad.action

import ad.request.param.ParamEntry
import java.util.function.Function

/** The ad module's settings: the filters a load request passes (one answering true keeps it out) and the formats each preload type collects; the SDK's config gives none here. */
class AdConfig private constructor() {
    val loadFilters: MutableList<Function<ParamEntry, Boolean>> = ArrayList()
    val type1Formats: List<String> = emptyList()
    val type2Formats: List<String> = emptyList()
    val defaultFormats: List<String> = emptyList()

    companion object {
        private val instance = AdConfig()

        fun getInstance() = instance
    }
}
