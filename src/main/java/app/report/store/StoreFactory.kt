/*
 * Each call builds a new MmkvStore; MmkvStore's lazy instance uses it.
 */
package app.report.store

class StoreFactory : () -> MmkvStore {
    companion object {
        val instance = StoreFactory()
    }

    override fun invoke(): MmkvStore {
        return MmkvStore()
    }
}
