/*
 * Immutable value pairing a generic payload with its AdStatus and source string.
 */
package app.ad.model

import com.vellafen.api.biz.ad.entity.ad.AdStatus

data class AdEntry<T>(val value: T, val status: AdStatus, val source: String)
