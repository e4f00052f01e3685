package app.net.model

import app.codec.base64.Base64Decoder
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The hot-search service on the app's (hidden) address; ApiClient, its fuller copy, stays out of the build. */
object SearchApi {
    val apiService: HotspotApi by lazy {
        Retrofit.Builder().baseUrl(Base64Decoder.decode(byteArrayOf(), 24))
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(HotspotApi::class.java)
    }
}
