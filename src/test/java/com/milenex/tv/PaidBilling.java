package com.milenex.tv;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

/**
 * Test-only billing server that answers every account as paid: api/status, api/verify/android and
 * api/renew/manually all return the asked email, ACTIVE, and an expiration date 30 days ahead.
 * use() starts it once per JVM and points milenex.billing.host at it; Services.start() points it back.
 */
public final class PaidBilling {

    /** Keeps the server's URL in a system property: Robolectric may load this class more than once. */
    private static final String URL = "milenex.paid.billing.url";

    private PaidBilling() {
    }

    public static synchronized void use() {
        String url = System.getProperty(URL);
        if (url == null) {
            try {
                HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
                server.createContext("/api/", exchange -> {
                    String email = "";
                    String query = exchange.getRequestURI().getRawQuery();
                    for (String pair : query == null ? new String[0] : query.split("&")) {
                        if (pair.startsWith("email=")) {
                            email = URLDecoder.decode(pair.substring(6), "UTF-8");
                        }
                    }
                    byte[] body = ("{\"email\":\"" + email.replace("\\", "\\\\").replace("\"", "\\\"")
                            + "\",\"expiration_date\":"
                            + (System.currentTimeMillis() + TimeUnit.DAYS.toMillis(30))
                            + ",\"status\":\"ACTIVE\"}").getBytes(StandardCharsets.UTF_8);
                    exchange.getResponseHeaders().set("Content-Type", "application/json");
                    exchange.sendResponseHeaders(200, body.length);
                    try (OutputStream out = exchange.getResponseBody()) {
                        out.write(body);
                    }
                });
                server.start();
                url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
                System.setProperty(URL, url);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
        System.setProperty("milenex.billing.host", url);
    }
}
