package app.ui.scenes.junk.detail

import com.vellafen.peldenia.ui.junkDetail.JunkDetailFragment

/** What the junk detail row listeners hold: the page whose model they refresh. */
interface FragmentHolder {
    val fragment: JunkDetailFragment
}
