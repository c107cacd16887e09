/*
 * Builds Retrofit `ApiService` proxies, each over its own OkHttp client with a different
 * interceptor chain, base URL and connect timeout. Every public getter first fills the shared
 * `userAgent` field if it is blank, then calls one private factory that builds a fresh client and
 * Retrofit instance. The user agent must be read before a factory runs, because the factory copies
 * the current value into a `UserAgentInterceptor`. Only the offline-cache client attaches the one
 * disk cache held in `sharedCache`, and `clearCache` empties that same instance.
 */
package http

import android.content.Context
import android.webkit.WebSettings
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import com.peltalix.www.app.AppSettings
import com.peltalix.www.http.CommonParamInterceptor
import com.peltalix.www.http.EventListenerFactory
import com.peltalix.www.http.OfflineCacheInterceptor
import com.peltalix.www.http.RequestAdapterFactory
import com.peltalix.www.http.UserAgentInterceptor
import com.peltalix.www.utils.ApiUrls
import com.peltalix.www.utils.GsonUtil
import com.peltalix.www.utils.StorageUtils
import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmStatic
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Description : 网络请求客户端 <br>
 */
object ApiClient {

    /**
     * Overwritten by every `getServiceByType` call, so it holds the URL from the most recent call,
     * not a fixed setting.
     */
    @JvmStatic
    var baseUrl = ""

    /**
     * Stays empty until the first getter runs; each client copies its value when built, so later
     * changes do not reach clients that already exist.
     */
    private var userAgent: String = ""

    /**
     * Used in milliseconds by the factories; `createHttpClient` divides by 1000, so 15000 becomes
     * 15 seconds.
     */
    const val TIMEOUT_MS = 15000L

    /**
     * Holds the single `Cache` instance so that every offline client and `clearCache` work on the
     * same directory object.
     */
    private var sharedCache: Cache? = null

    /**
     * Synchronized so that two threads calling at the same time for the first time cannot each
     * create a separate `Cache` on the same directory.
     */
    @Synchronized
    private fun createCache(): Cache {
        sharedCache?.let { return it }
        val httpCacheDirectory = File(StorageUtils.getAppCacheRoot(), "data")

        // 10 * 1024 * 1024 = 10,485,760 bytes.
        val cacheSize = 10 * 1024 * 1024L // 10 MiB
        return Cache(httpCacheDirectory, cacheSize).also { sharedCache = it }
    }

    @JvmStatic
    fun initialize() {

    }

    /**
     * Gives a client at `AppSettings.baseAppUrl` with a 30-second connect timeout; a new client is
     * built on every call.
     */
    @JvmStatic
    fun getService(sContext: Context?): ApiService {

        // 读取 UA
        if (userAgent.isBlank()) {
            // If the read returns an empty string, the field stays blank and the read is tried
            // again on the next call.
            this.userAgent = readUserAgent(sContext)
        }

        return createDefaultService()
    }

    /**
     * 获取数据地址服务
     *
     * @param withCache 是否带离线缓存
     */
    fun getApiService(sContext: Context?, withCache: Boolean = false): ApiService {

        if (userAgent.isBlank()) {
            this.userAgent = readUserAgent(sContext)
        }

        // When true, the client stores responses in the shared disk cache; when false, it logs
        // instead and stores nothing. Both use the data URL.
        return if (withCache) {
            createOfflineCacheService()
        } else {
            createLoggingService()
        }
    }

    /**
     * @param type 1 使用基础 API 地址，其他值使用应用地址
     */
    @JvmStatic
    fun getServiceByType(sContext: Context?, type: Int): ApiService {

        // 读取 UA
        if (userAgent.isBlank()) {
            this.userAgent = readUserAgent(sContext)
        }

        // Stores the resolved URL in the public `baseUrl` field before building, so callers can
        // read which URL was chosen.
        this.baseUrl = resolveBaseUrl(type)
        return createService(baseUrl, TIMEOUT_MS)
    }

    /**
     * For example, type 1 gives the base API URL, while 0, 2 or -1 all give the app URL.
     */
    private fun resolveBaseUrl(type: Int): String {
        return when (type) {
            1 -> ApiUrls.getBaseApiUrl()
            else -> AppSettings.baseAppUrl
        }
    }

    @JvmStatic
    fun getCachingService(sContext: Context?): ApiService {
        // 读取 UA
        if (userAgent.isBlank()) {
            this.userAgent = readUserAgent(sContext)
        }

        return createCachingService()
    }

    /**
     * 读取 UA，非可打印 ASCII 字符转为 \uXXXX
     */
    private fun readUserAgent(context: Context?): String {
        var userAgent: String = ""

        try {
            // May throw, for example when the context is null or WebView cannot be loaded; the
            // catch then falls back to the JVM `http.agent` property, and to an empty string if
            // that is not set.
            userAgent = WebSettings.getDefaultUserAgent(context)
        } catch (e: Exception) {
            userAgent = System.getProperty("http.agent") ?: ""
        }

        val sb = StringBuffer()
        var i = 0
        val length = userAgent.length
        while (i < length) {
            val c = userAgent[i]
            if (c.code <= 0x1f || c.code >= 0x7f) {
                sb.append(String.format("\\u%04x", c.code))
            } else {
                sb.append(c)
            }
            i++
        }

        return sb.toString()
    }

    @JvmStatic
    fun createHttpClient(timeout: Long): OkHttpClient {
        // Integer division truncates: 15000 ms gives 15 s, 1500 gives 1, and 999 gives 0, which
        // OkHttp treats as no timeout.
        val timeoutSec = timeout / 1000
        return OkHttpClient.Builder()
            .readTimeout(0, TimeUnit.MILLISECONDS)
            .connectTimeout(timeoutSec, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .build()
    }

    /**
     * The only factory that takes its URL and timeout from the caller, and the only one that sets
     * `EventListenerFactory.FACTORY`.
     */
    private fun createService(baseUrl: String,
                              timeout: Long): ApiService {

        // 创建 OkHttp 客户端
        val okb = OkHttpClient().newBuilder().apply {
            this.eventListenerFactory(EventListenerFactory.FACTORY)
            // UA
            addInterceptor(UserAgentInterceptor(userAgent))
            // GET param
            addInterceptor(CommonParamInterceptor(false))
            // 连接超时时间
            connectTimeout(timeout, TimeUnit.MILLISECONDS)
        }


        // Retrofit tries converter factories in the order they were added, so
        // `RequestAdapterFactory` gets each type before Gson does.
        val api: ApiService = Retrofit.Builder()
            .client(okb.build())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(RequestAdapterFactory())
            .addConverterFactory(GsonConverterFactory.create(GsonUtil.getGson()))
            .baseUrl(baseUrl)
            .build()
            .create(ApiService::class.java)
        return api
    }

    /**
     * 默认服务
     */
    private fun createDefaultService(): ApiService {

        // Uses 30000 ms, twice `TIMEOUT_MS`, and has no logging.
        val okb = OkHttpClient().newBuilder().apply {
            // UA
            addInterceptor(UserAgentInterceptor(userAgent))
            // GET param
            addInterceptor(CommonParamInterceptor(false))
            // 连接超时时间
            connectTimeout(30000, TimeUnit.MILLISECONDS)
        }


        val api: ApiService = Retrofit.Builder()
            .client(okb.build())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(RequestAdapterFactory())
            .addConverterFactory(GsonConverterFactory.create(GsonUtil.getGson()))
            .baseUrl(AppSettings.baseAppUrl)
            .build()
            .create(ApiService::class.java)
        return api
    }

    /**
     * 带日志和缓存处理的应用地址服务
     */
    private fun createCachingService(): ApiService {

        // Network interceptors run after the application interceptors, so the BODY log shows the
        // headers that `UserAgentInterceptor` and `CommonParamInterceptor` have already added.
        val okb = OkHttpClient().newBuilder().apply {
            // log
            addNetworkInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
            // UA
            addInterceptor(UserAgentInterceptor(userAgent))
            // GET param
            addInterceptor(CommonParamInterceptor(false))
            // 缓存处理
            addNetworkInterceptor(CacheControlInterceptor(86400))

            // 连接超时时间
            connectTimeout(TIMEOUT_MS, TimeUnit.MILLISECONDS)
        }


        val api: ApiService = Retrofit.Builder()
            .client(okb.build())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(RequestAdapterFactory())
            .addConverterFactory(GsonConverterFactory.create(GsonUtil.getGson()))
            .baseUrl(AppSettings.baseAppUrl)
            .build()
            .create(ApiService::class.java)
        return api
    }

    /**
     * `createCache` builds the cache if it does not exist yet, so eviction always has a target
     * even before any offline client has been made.
     */
    fun clearCache(key: String? = null) {


        // Deletes every entry of the offline client's shared cache ("data" under the app cache root).
        createCache().evictAll()
    }

    /**
     * 离线可缓存客户端
     */
    private fun createOfflineCacheService(): ApiService {
        val okb = OkHttpClient().newBuilder().apply {
            // UA
            addInterceptor(UserAgentInterceptor(userAgent))
            // GET param
            addInterceptor(CommonParamInterceptor(false))
            // 离线缓存
            addInterceptor(OfflineCacheInterceptor(true))
            // As a network interceptor, it only sees responses that come from the network, not
            // those served from the cache.
            addNetworkInterceptor(CacheControlInterceptor(86400))
            // 设置缓存
            cache(createCache())

            // 连接超时时间
            connectTimeout(TIMEOUT_MS, TimeUnit.MILLISECONDS)
        }

        // Uses `baseDataUrl`, like `createLoggingService`, rather than the app URL used by the
        // default and caching services.
        val api: ApiService = Retrofit.Builder()
            .client(okb.build())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(RequestAdapterFactory())
            .addConverterFactory(GsonConverterFactory.create(GsonUtil.getGson()))
            .baseUrl(AppSettings.baseDataUrl)
            .build()
            .create(ApiService::class.java)
        return api
    }

    /**
     * 带日志的客户端
     */
    private fun createLoggingService(): ApiService {

        val okb = OkHttpClient().newBuilder().apply {
            // log
            addNetworkInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))

            // UA
            addInterceptor(UserAgentInterceptor(userAgent))
            // GET param
            addInterceptor(CommonParamInterceptor(false))
            // 缓存处理
            addNetworkInterceptor(CacheControlInterceptor(86400))

            // 连接超时时间
            connectTimeout(TIMEOUT_MS, TimeUnit.MILLISECONDS)
        }


        // Configures the builder with `apply` instead of chained calls; the resulting setup is the
        // same as in the other factories.
        val api: ApiService = Retrofit.Builder().apply {
            client(okb.build())

            addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            addConverterFactory(RequestAdapterFactory())
            addConverterFactory(GsonConverterFactory.create(GsonUtil.getGson()))
            baseUrl(AppSettings.baseDataUrl)
        }.build().create(ApiService::class.java)

        return api
    }

    /** The other names that callers use for the getters above. */
    @JvmStatic
    fun getBaseService(sContext: Context?, type: Int): ApiService = getServiceByType(sContext, type)

    /**
     * Same result as `getService`.
     */
    @JvmStatic
    fun create(sContext: Context?): ApiService = getService(sContext)

    /**
     * Same result as `getService`.
     */
    @JvmStatic
    fun getApi(sContext: Context?): ApiService = getService(sContext)

    /** A fragment's host is its activity. */
    @JvmStatic
    fun getHostService(host: Any?): ApiService = getCachingService(host as? Context)

    /**
     * Empties the whole shared cache, not only some of its entries.
     */
    fun clearKlineCache() = clearCache()
}
