// Stand-in for the maker's ORTB bid server (which cannot be had): a small HTTP server on 127.0.0.1 that answers each bid request with one bid built from it and keeps the win and loss notices it receives.
package bidserver

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.Collections

/**
 * POST / with an ORTB bid request answers one bid for the first impression: its price is the
 * impression's bidfloor, or [defaultPrice] when it has none; its markup names the impression id;
 * its win and loss notice URLs point back here. A price of 0 or less answers no bid (an empty
 * seatbid). GET /win and /loss record the notice (path and query) in [notices].
 * Point the app at it with the system property bid_server_url = [baseUrl].
 */
class LocalBidServer(@Volatile var defaultPrice: Double) : AutoCloseable {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    val notices: MutableList<String> = Collections.synchronizedList(mutableListOf())
    val requests: MutableList<JsonObject> = Collections.synchronizedList(mutableListOf())

    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/"

    init {
        server.createContext("/") { exchange -> exchange.use { handle(it) } }
        server.start()
    }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        if (exchange.requestMethod == "GET" && (path == "/win" || path == "/loss")) {
            notices += exchange.requestURI.toString()
            respond(exchange, 204, "")
            return
        }
        val request = Json.parseToJsonElement(exchange.requestBody.readBytes().decodeToString()).jsonObject
        requests += request
        val imp = request["imp"]!!.jsonArray.first().jsonObject
        val impId = imp["id"]!!.jsonPrimitive.content
        val price = imp["bidfloor"]?.jsonPrimitive?.doubleOrNull ?: defaultPrice
        val response = buildJsonObject {
            put("id", request["id"]!!.jsonPrimitive.content)
            put("seatbid", buildJsonArray {
                if (price > 0) add(buildJsonObject {
                    put("bid", buildJsonArray {
                        add(buildJsonObject {
                            put("impid", impId)
                            put("price", price)
                            put("adm", "<html><body><a href=\"https://example.com/\" target=\"_blank\">Ad for impression $impId</a></body></html>")
                            put("nurl", "${baseUrl}win?imp=$impId")
                            put("lurl", "${baseUrl}loss?imp=$impId&reason=\${AUCTION_LOSS}&min=\${AUCTION_MINIMUM_BID_TO_WIN}")
                        })
                    })
                })
            })
        }
        respond(exchange, 200, response.toString())
    }

    private fun respond(exchange: HttpExchange, code: Int, body: String) {
        val bytes = body.encodeToByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) }
    }

    override fun close() = server.stop(0)
}
