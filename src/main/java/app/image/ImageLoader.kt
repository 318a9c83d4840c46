/*
 * Builds an image loader that layers its own mappers, keyers, fetcher factories and a decoder
 * factory onto a caller-supplied ComponentRegistry, freezes them into immutable lists, and runs
 * every request through an interceptor chain ending in EngineInterceptor. executeRequest copies
 * the request with the loader's defaults, rejects null data, may wait for the lifecycle to start,
 * forces the memory cache, marks the target as loading and resolves the size before running the
 * chain on the request's interceptor dispatcher. Failures other than cancellation become error
 * results through RequestService. The init block must finish first, since it assigns the
 * components and interceptors that executeRequest reads.
 */
package app.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import app.image.decode.DefaultDecoderFactory
import app.image.fetch.LocalFetcherFactory
import app.image.fetch.NetworkFetcherFactory
import app.image.intercept.EngineInterceptor
import app.image.intercept.Interceptor
import app.image.intercept.InterceptorChain
import app.image.key.DataKeyer
import app.image.map.DataMapper
import app.image.memory.MemoryCache
import app.image.service.RequestService
import app.image.state.LoadingState
import app.image.target.RequestTarget
import app.image.util.ImageLoaderOptions
import app.image.util.SystemCallbacks
import app.image.util.awaitStarted
import app.net.WebAddress
import app.tags.ErrorResultAosp
import app.tags.ImageDefaults
import app.tags.ImageRequestAosp
import app.tags.ImageResultAosp
import app.tags.NullRequestData
import app.tags.NullRequestDataException
import app.tags.RequestDelegate
import app.util.ListUtils
import java.io.File
import java.nio.ByteBuffer
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.job
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Standard implementation of ImageLoader using the Chain of Responsibility pattern for requests.
 */
class RealImageLoader(
    val context: Context,
    val defaults: ImageDefaults,
    val memoryCacheLazy: Lazy<MemoryCache?>,
    diskCacheLazy: Lazy<*>,
    callFactoryLazy: Lazy<*>,
    componentRegistry: ComponentRegistry,
    options: ImageLoaderOptions
) : ImageLoader {
    /**
     * SupervisorJob keeps one failing child coroutine from cancelling the scope or its siblings,
     * and Main.immediate skips re-dispatch when the caller is already on the main thread.
     */
    val scope: CoroutineScope =
        CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate + ImageLoaderExceptionHandler(this))
    val requestService: RequestService
    val components: ComponentRegistry
    val interceptors: List<Interceptor>
    private val initialized: AtomicBoolean

    init {
        // SystemCallbacks is created before RequestService because RequestService takes it, and it
        // is registered with the context only at the end of init.
        val systemCallbacks = SystemCallbacks(this, context)
        requestService = RequestService(this, systemCallbacks)
        val builder = ComponentRegistry.Builder(componentRegistry)
        // The integer given to each DataMapper, DataKeyer and LocalFetcherFactory picks a variant
        // inside that class; Uri gets two mappers and four fetcher factories, so several
        // candidates can match the same data type.
        builder.addMapper(DataMapper(2), WebAddress::class.java)
        builder.addMapper(DataMapper(5), String::class.java)
        builder.addMapper(DataMapper(1), Uri::class.java)
        builder.addMapper(DataMapper(4), Uri::class.java)
        builder.addMapper(DataMapper(3), Int::class.javaObjectType)
        builder.addMapper(DataMapper(0), ByteArray::class.java)
        // The builder's own keyer list is mutated in place, then copied into the immutable
        // registry below.
        val keyers = builder.keyers
        keyers.add(DataKeyer(1) to Uri::class.java)
        keyers.add(DataKeyer(0) to File::class.java)
        // The call factory and disk cache are passed as Lazy holders, so building the loader does
        // not itself create them.
        builder.addFetcherFactory(NetworkFetcherFactory(callFactoryLazy, diskCacheLazy), Uri::class.java)
        builder.addFetcherFactory(LocalFetcherFactory(5), File::class.java)
        builder.addFetcherFactory(LocalFetcherFactory(0), Uri::class.java)
        builder.addFetcherFactory(LocalFetcherFactory(3), Uri::class.java)
        builder.addFetcherFactory(LocalFetcherFactory(6), Uri::class.java)
        builder.addFetcherFactory(LocalFetcherFactory(4), Drawable::class.java)
        builder.addFetcherFactory(LocalFetcherFactory(1), Bitmap::class.java)
        builder.addFetcherFactory(LocalFetcherFactory(2), ByteBuffer::class.java)
        val decoderFactories = builder.decoderFactories
        decoderFactories.add(DefaultDecoderFactory())
        // The same frozen list feeds both the registry and the chain, so both see exactly the
        // registered interceptors.
        val interceptorList = ListUtils.toImmutableList(builder.interceptors)
        components = ComponentRegistry(
            interceptorList,
            ListUtils.toImmutableList(builder.mappers),
            ListUtils.toImmutableList(keyers),
            ListUtils.toImmutableList(builder.fetcherFactories),
            ListUtils.toImmutableList(decoderFactories)
        )
        // The engine interceptor always runs last, after the registered interceptors.
        interceptors = interceptorList + EngineInterceptor(this, requestService)
        initialized = AtomicBoolean(false)
        // Registration happens last, once every field above has been assigned.
        context.registerComponentCallbacks(systemCallbacks)
    }

    /**
     * Executes the given request through the interceptor chain.
     */
    suspend fun executeRequest(
        initialRequest: ImageRequestAosp,
        requestType: Int
    ): ImageResultAosp {
        // coroutineContext.job throws if the calling context has no Job, so this must be called
        // from a coroutine that has one.
        val requestDelegate = RequestDelegate(initialRequest.lifecycle, coroutineContext.job)
        val builder = initialRequest.newBuilder()
        // Only the copy is changed: defaults are replaced with the loader's and resolvedFlags is
        // reset to 0, while initialRequest is left as is.
        builder.defaults = defaults
        builder.resolvedFlags = 0
        val request = builder.build()
        val eventListener = EventListener.NONE
        try {
            // Throwing inside the try turns missing data into an error result through the catch
            // block instead of letting it escape.
            if (request.data == NullRequestData) {
                throw NullRequestDataException("The request's data is null.")
            }
            initialRequest.lifecycle.addObserver(requestDelegate)
            // Only requestType 0 suspends until the lifecycle reaches the started state; any other
            // value proceeds at once.
            if (requestType == 0) {
                awaitStarted(request.lifecycle)
            }
            // Creates the lazy memory cache before the request goes on.
            memoryCacheLazy.value
            val target = request.target
            if (target != null) {
                target.state.setState(LoadingState(null))
            }
            // The size is resolved on the caller's context, before the switch to the interceptor
            // dispatcher.
            val size = request.sizeResolver.size()
            val placeholderBitmap: Bitmap? = null
            val result = withContext(request.interceptorDispatcher) {
                // proceed walks the interceptors in order, so EngineInterceptor is reached only if
                // no earlier interceptor returns a result.
                InterceptorChain(request, interceptors, size, eventListener, placeholderBitmap).proceed()
            }
            // An error returned by the chain goes through onError just as a thrown error does
            // below.
            if (result is ErrorResultAosp) {
                onError(result, request.target, eventListener)
            }
            return result
        } catch (throwable: Throwable) {
            // Cancellation is rethrown so that structured cancellation reaches the caller instead
            // of becoming an error result.
            if (throwable is CancellationException) {
                throw throwable
            }
            val result = requestService.errorResult(request, throwable)
            onError(result, request.target, eventListener)
            return result
        } finally {
            // Runs on success, error and cancellation alike, so the observer never outlives the
            // request.
            requestDelegate.lifecycle.removeObserver(requestDelegate)
        }
    }

    private fun onError(
        result: ErrorResultAosp,
        target: RequestTarget?,
        eventListener: EventListener
    ) {
        result.request
    }
}
