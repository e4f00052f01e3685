package app.auth

import ad.config.SerializedNameFieldNamingStrategy
import network.interceptor.ResponseDecryptInterceptor
import app.core.storage.slice.SliceStore
import app.core.util.http.HttpClientProvider
import app.base.log.ErrorLogger
import app.auth.AppConfig as SelectionDialogFragment
import app.codec.bytes.string.decode.ByteStringDecoder
import com.google.gson.Gson
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.crypto.StringDecryptor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import util.json.fromSlice
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import app.codec.base64.Base64Decoder

object AuthManager {
    val instance: AuthManager get() = this

    /** Set while a lock-screen page is on screen. */
    val flag = java.util.concurrent.atomic.AtomicBoolean()

    /** True once a session was fetched (not the empty one). */
    fun isLogged(): Boolean = session !== EMPTY_SESSION

    private val baseUrl: String = run {
        val encoded = byteArrayOf()

        for (i in encoded.indices.reversed()) {
            if (i >= 1) {
                encoded[i] = (encoded[i].toInt() xor encoded[i - 1].toInt()).toByte()
            }
        }
        encoded[0] = (encoded[0].toInt() xor 86).toByte()

        String(encoded, Charsets.UTF_8)
    }

    private val EMPTY_SESSION = SelectionDialogFragment()

    @get:Synchronized
    val session: SelectionDialogFragment
        get() = sessionState.get() ?: EMPTY_SESSION

    // A new logger is created on every access.
    val logger
        get() = ErrorLogger.forTag(StringDecryptor.decrypt(byteArrayOf(), 219))

    @get:Synchronized
    val sessionData: Map<String, String>?
        get() = sessionState.get()?.toMap()

    val apiService: ConfigApi by lazy {
        val tlsConfig = HttpClientProvider.create(true, true)
        val httpClient = tlsConfig.newBuilder()
            .addInterceptor(ResponseDecryptInterceptor())
            .build()

        val gson = Gson().newBuilder()
            .setFieldNamingStrategy(SerializedNameFieldNamingStrategy())
            .create()

        Retrofit.Builder()
            .baseUrl(baseUrl)
            .addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(httpClient)
            .build()
            .create(ConfigApi::class.java)
    }

    private val sessionState: ObservableField<SelectionDialogFragment?> = ObservableField(EMPTY_SESSION)

    val lastRefreshTime = MutableLiveData<Long?>()

    internal var refreshJob: Disposable? = null

    init {
        // Decrypted at startup; the result is not used.
        StringDecryptor.decrypt(byteArrayOf(), 116)
    }

    /**
     * Keeps the session in memory and records when it was set.
     *
     * @param session The session to keep. Passing null clears it, so [session] falls back to the empty one.
     */
    @Synchronized
    internal fun saveSession(session: SelectionDialogFragment?) {
        sessionState.set(session)
        lastRefreshTime.postValue(System.currentTimeMillis())
    }

    /** Hands each new refresh time of the session to [observer] while [owner] is alive. */
    fun observeSession(owner: LifecycleOwner, observer: Observer<Any?>) = lastRefreshTime.observe(owner, observer)

    /**
     * Retrieves a value from the current session.
     * @param key The key of the value to retrieve.
     * @return The value, or an empty string when it is missing
     */
    fun getSessionValue(key: String): String {
        return sessionData?.getOrElse(key) { "" } ?: ""
    }

    // A stored session older than this is refreshed instead of restored.
    private val sessionTimeout by lazy { TimeUnit.MINUTES.toMillis(45) }

    /**
     * Starts a session refresh in the background.
     */
    private fun launchRefresh() {
        GlobalScope.launch {
            runCatching { apiService.getAppConfig(RequestSigner.sign(RequestSigner.collectDeviceInfo().toMutableList())).blockingFirst() }.getOrNull()?.let { saveSession(it.data) }
        }
    }

    /**
     * Observes the stored session and restores it when no valid session is in memory.
     */
    fun observeSession() {
        logger.info(
            Base64Decoder.decodeAndDecrypt(byteArrayOf(), 213)
        )

        val sessionUpdates = SliceStore.getInstance()
            .observe(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 156))

        // Subscribe on the background scheduler
        sessionUpdates.subscribeOn(Schedulers.io()).subscribeBy(
            // onError
            { error ->
                logger.error(error, StringDecryptor.decrypt(byteArrayOf(), 117))
            },
            // onComplete
            {
                logger.debug(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 209))
            },
            // onNext
            onNext@{ timedSession ->
                // Check if we already have a session in memory
                if (session?.isValid() == true) {
                    val log = logger
                    // Decode the message in place
                    val message = byteArrayOf()
                    for (i in 32 downTo 1) {
                        message[i] = (message[i].toInt() xor message[i - 1].toInt()).toByte()
                    }
                    message[0] = (message[0].toInt() xor 232).toByte()
                    log.debug(String(message, Charsets.UTF_8))
                    return@onNext
                }

                val storedSession = fromSlice(
                    timedSession.value,
                    SelectionDialogFragment::class.java
                )

                if (storedSession?.isValid() == true) {
                    GlobalScope.launch(Dispatchers.Main) {
                        saveSession(storedSession)
                    }
                    logger.info(StringDecryptor.decrypt(byteArrayOf(), 134))
                } else {
                    // No valid stored session.
                    logger.debug(
                        Base64Decoder.decodeAndDecrypt(byteArrayOf(), 85)
                    )
                }
            }
        )
    }


    /**
     * The main "supervisor" function.
     * Decides if the stored session is good enough to use, or if we need to refresh it.
     *
     * @param shouldForce If true, cancels any running refresh and starts a new one.
     */
    fun update(shouldForce: Boolean) {
        // If a refresh is already running, DON'T run another one (unless we're forcing it).
        refreshJob?.let {
            if (!it.isDisposed) {
                val log = logger
                // Decode the message in place
                val message = byteArrayOf()
                for (i in 10 downTo 1) {
                    message[i] = (message[i].toInt() xor message[i - 1].toInt()).toByte()
                }
                message[0] = (message[0].toInt() xor 20).toByte()
                log.info(String(message, Charsets.UTF_8))
                if (!shouldForce) return
            }
        }

        // When forced, cancel any running job.
        if (shouldForce) {
            refreshJob?.dispose()
            refreshJob = null
        }

        // When forced, refresh right away.
        if (shouldForce) {
            launchRefresh()
            return
        }

        val sessionUpdates = SliceStore.getInstance()
            .observe(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 64))

        // Subscribe on the background scheduler
        sessionUpdates.subscribeOn(Schedulers.io()).subscribeBy(
            // onError
            { },
            // onComplete
            { launchRefresh() },
            // onNext
            onNext@{ timedSession ->
                val sessionAgeMs = abs(timedSession.timestamp - System.currentTimeMillis())
                val isExpired = sessionAgeMs >= sessionTimeout

                val storedSession = if (isExpired || this.session?.isValid() == true) {
                    null
                } else {
                    fromSlice(timedSession.value, SelectionDialogFragment::class.java)
                }

                if (storedSession?.isValid() == true) {
                    GlobalScope.launch(Dispatchers.Main) {
                        saveSession(storedSession)
                    }
                    val log = logger
                    // Decode the message in place
                    val message = byteArrayOf()
                    for (i in 24 downTo 1) {
                        message[i] = (message[i].toInt() xor message[i - 1].toInt()).toByte()
                    }
                    message[0] = (message[0].toInt() xor 85).toByte()
                    log.info(String(message, Charsets.UTF_8))
                    return@onNext // Happy, successful exit
                }

                // FALLBACK: expired, a valid session already in memory, or nothing valid stored.
                launchRefresh()
            }
        )
    }
}
