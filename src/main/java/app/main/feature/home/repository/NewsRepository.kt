package app.main.feature.home.repository

import app.network.client.ApiClientFactory
import app.network.client.ApiService
import okhttp3.HttpUrl.Companion.toHttpUrl

/** The news tab's channel: the text served at the address that the current page link gives (its `date` field). */
class NewsRepository {
    suspend fun fetch(url: String): String =
        ApiClientFactory.createService(url.toHttpUrl().resolve("/").toString(), ApiService::class.java, null)
            .fetch(url).await().string()
}
