// Stand-in for the billing service behind BillingApi (NetworkHelper's billing address), on this machine:
// api/status, api/verify/android and api/renew/manually all answer the asked account unpaid, as
// {"email": <the account's email>, "expiration_date": 0, "status": "EXPIRED"}. Nothing here makes an
// account paid. Started once per JVM by the tests (com.milenex.tv.Services) or standalone:
// BillingService <port>.
package com.milenex.tv.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.LinkedHashMap;
import java.util.Map;

public final class BillingService {

    private static final String URL_KEY = "milenex.stubs.billing.url";

    private BillingService() {
    }

    /** Starts the stand-in once per JVM (the URL is kept in a system property) and returns its base URL. */
    public static synchronized String start() throws IOException {
        String url = System.getProperty(URL_KEY);
        if (url == null) {
            url = serve(0);
            System.setProperty(URL_KEY, url);
        }
        return url;
    }

    public static void main(String[] args) throws IOException {
        System.out.println("Billing service stand-in at " + serve(Integer.parseInt(args[0])));
    }

    private static String serve(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/", BillingService::handle);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (!path.equals("/api/status") && !path.equals("/api/verify/android") && !path.equals("/api/renew/manually")) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        Map<String, Object> account = new LinkedHashMap<>();
        account.put("email", TvService.query(exchange.getRequestURI().getRawQuery()).get("email"));
        account.put("expiration_date", 0L);
        account.put("status", "EXPIRED");
        TvService.send(exchange, account);
    }
}
