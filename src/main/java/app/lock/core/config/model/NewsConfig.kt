package app.lock.core.config.model

/** The lock screen's news config: its sections, one of which is picked by [Section.order] as weight. */
class NewsConfig {
    var data: Data? = null

    class Data {
        var sections: List<Section>? = null
    }

    class Section {
        var style: Int = 0
        var title: String? = null
        var newsId: String? = null
        var outNewsSw: String? = null
        var order: Int = 0
    }
}
