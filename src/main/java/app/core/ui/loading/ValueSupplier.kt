package app.core.ui.loading

/** Marks a page whose values are handed in by its builder (the news feed page's data source and view callback). */
interface ValueSupplier
