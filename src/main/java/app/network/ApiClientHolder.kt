package app.network

import kotlinx.serialization.json.Json
import okhttp3.MediaType
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * The bid server client. Its base URL is the system property bid_server_url when set (tests point
 * it at a local server), else the maker's server.
 */
class ApiClientHolder {
    val retrofit: Lazy<Retrofit> = lazy {
        Retrofit.Builder()
            .baseUrl(System.getProperty("bid_server_url") ?: "https://sv1.backend.example/")
            .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory(MediaType.get("application/json")))
            .build()
    }

    companion object {
        @Volatile
        var instance: ApiClientHolder? = null
    }
}
