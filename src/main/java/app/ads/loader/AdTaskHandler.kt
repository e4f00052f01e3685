package app.ads.loader

/** A task kept in the rules' scope; [loadState] counts its loads. */
class AdTaskHandler {
    var loadState = 0
}
