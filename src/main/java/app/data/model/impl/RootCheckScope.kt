package app.data.model.impl

/** The security check's root-check scope; its holder makes it lazily and nothing reads it. */
class RootCheckScope
