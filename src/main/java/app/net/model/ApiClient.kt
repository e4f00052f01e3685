/*
 * Lazily builds a single Retrofit implementation of HotspotApi. It uses a decoded base URL, Gson
 * conversion, a call adapter factory and the client from NetworkConfig, and lets an optional
 * customizer adjust the builder before build.
 */
package app.net.model

import app.base.net.NetworkConfig
import app.codec.base64.Base64Decoder
import app.json.GsonProvider
import ooOoOooO.oooo00.oooo00.oooo00.ooOoooO0_2
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiClient {

    val apiService: HotspotApi by lazy {
        val url = Base64Decoder.decode(byteArrayOf(), 24)
        // Retrofit rejects a base URL without a trailing slash, so one is appended ("x" becomes
        // "x/"); an empty value is passed through unchanged.
        val baseUrl = if (url.isNotEmpty() && url.last() != '/') "$url/" else url
        val builder = Retrofit.Builder().baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create(GsonProvider.getGson()))
            .addCallAdapterFactory(ooOoooO0_2.oooo00(Ooooo.oooo00.oooo00.ooOOoo.oooo00.O00ooo0O_3))
        builder.client(NetworkConfig.createClient(true, true))
        val customizer = NetworkConfig.customizer
        customizer?.customize(HotspotApi::class.java, builder)
        builder.build().create(HotspotApi::class.java)
    }

}
