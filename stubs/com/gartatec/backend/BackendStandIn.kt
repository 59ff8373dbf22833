// Stand-in for the app's back end, which is not rebuilt: its checkout is a billing service and its
// booking notification pushes to the guide's device. This serves the same calls over HTTP on this
// machine: the checkout it creates never takes a payment (its page ends at gartatec://pago/failure),
// and it records each booking notification it receives. The app reaches it through the system
// property gartatec.backend (see com.gartatec.app.Backend).
package com.gartatec.backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import org.json.JSONObject
import java.net.InetSocketAddress
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

class BackendStandIn(port: Int = 0) : AutoCloseable {
    private val server = HttpServer.create(InetSocketAddress("localhost", port), 0)
    val url: String get() = "http://localhost:${server.address.port}"
    val checkouts = CopyOnWriteArrayList<JSONObject>()
    val notificaciones = CopyOnWriteArrayList<JSONObject>()

    init {
        server.createContext("/crearCheckout") { ex ->
            checkouts.add(JSONObject(body(ex)))
            respond(ex, "application/json", JSONObject().put("url", "$url/checkout/${UUID.randomUUID()}").toString())
        }
        server.createContext("/checkout/") { ex ->
            respond(ex, "text/html", "<html><body><p>Pago no disponible</p>" +
                "<script>location.href = 'gartatec://pago/failure';</script></body></html>")
        }
        server.createContext("/enviarNotificacionReserva") { ex ->
            notificaciones.add(JSONObject(body(ex)))
            respond(ex, "application/json", """{"ok":true}""")
        }
        server.start()
    }

    private fun body(ex: HttpExchange) = ex.requestBody.bufferedReader().readText()

    private fun respond(ex: HttpExchange, type: String, text: String) {
        val bytes = text.toByteArray()
        ex.responseHeaders.add("Content-Type", type)
        ex.sendResponseHeaders(200, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    override fun close() = server.stop(0)
}
