package app.ads.cache.expiry

class CacheSettings : SyncWorker.SyncStoreBase() {

    override fun getStoreName(): String {
        return ExtraHeaders.adUnitId
    }

    override fun getPrimaryKey(): String {
        return ExtraHeaders.packageSuffix
    }

    override fun getSecondaryKey(): String {
        return ExtraHeaders.processName
    }

    override fun getLegacyKey(): String {
        return ExtraHeaders.adTag
    }

}
