/*
 * Classifies an integer code as success, expired, retryable or tasking.
 */
package app.feature.flags

interface FeatureFlags {
    fun isSuccess(code: Int): Boolean
    fun isExpired(code: Int): Boolean
    fun isRetryable(code: Int): Boolean
    fun isTasking(code: Int): Boolean
}
