// Stand-in for the app store's app pages (which can't be had here): a small local HTTP server that serves a listing page for the packages it is given and an error-section page for any other; point UpdateDateCollector.storeUrl at url().
package storepages

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress

class LocalStorePages(private val listed: Set<String>) {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    init {
        server.createContext("/store/apps/details") { exchange ->
            val id = exchange.requestURI.query.orEmpty().split('&')
                .firstOrNull { it.startsWith("id=") }?.removePrefix("id=").orEmpty()
            val body = if (id in listed) {
                "<html><body><h1 itemprop=\"name\">$id</h1><div class='details'>Updated on</div></body></html>"
            } else {
                "<html><body><div class='error-section'>We're sorry, the requested URL was not found on this server.</div></body></html>"
            }
            val bytes = body.toByteArray()
            exchange.responseHeaders.add("Content-Type", "text/html; charset=utf-8")
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
    }

    /** The details-page address to which a package name is appended. */
    fun url(): String = "http://127.0.0.1:${server.address.port}/store/apps/details?id="

    fun stop() = server.stop(0)
}
