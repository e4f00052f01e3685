package ad.action

/** The ad loader facade under the name most callers import. */
typealias AdLoaderImpl = Checks
