package core.fragment.provider

/**
 * Makes the fragment of a tab when the tab has none of its own.
 */
interface FragmentProvider<T> {
    fun provide(): T?
}
