/*
 * Supplies the four store keys of SyncWorker.SyncStoreBase from ExtraHeaders values, which are
 * read again on each property access.
 */
package app.ads.cache.expiry

class CacheSettings : SyncWorker.SyncStoreBase() {

    override val storeName: String get() {
        return ExtraHeaders.adUnitId
    }

    override val primaryKey: String get() {
        return ExtraHeaders.packageSuffix
    }

    override val secondaryKey: String get() {
        return ExtraHeaders.processName
    }

    override val legacyKey: String get() {
        return ExtraHeaders.adTag
    }

}
