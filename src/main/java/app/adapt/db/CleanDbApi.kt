/*
 * Retrofit endpoint: a suspending GET sending one string as the values query and returning a
 * NullKey.
 */
package app.adapt.db

import app.adapt.db.record.NullKey
import retrofit2.http.GET
import retrofit2.http.Query

interface CleanDbApi {
    @GET("get/cleandb")
    suspend fun cleanDb(@Query("values") value: String): NullKey
}
