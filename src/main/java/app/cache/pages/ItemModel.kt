/*
 * Abstract item model: subclasses must supply the display texts and binders, and the optional
 * strings default to empty.
 */
package app.cache.pages

abstract class ItemModel( var title: String) {

    open val hint: String = ""
    
    abstract fun titleText(): CharSequence
    abstract val description: CharSequence
    abstract val subtitle: CharSequence
    abstract val actions: List<ViewBinder>
    open val caption: String = ""
    open val tag: String = ""

    /**
     * Does nothing unless a subclass overrides it.
     */
    open fun bindPayload(payload: Any?) { }
}
