/*
 * Response envelope whose data payload is a VersionedResult<T>.
 */
package app.cache.pages

class ListResponse<T> : ApiResult2<VersionedResult<T>>()
