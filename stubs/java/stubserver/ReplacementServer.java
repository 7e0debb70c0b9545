// Stand-in for the app's three servers (the API at media-api.example and the schedule file
// servers schedule-one.example and schedule-two.example): a small local HTTP server that answers
// from data files; not the real servers.
//
// The app keeps its URLs; the JVM's http.proxyHost/http.proxyPort point at this server, so each
// request carries an absolute URI and the contexts match by path. Data folder layout:
//   api/<query>.json           POST /api/ with {"query": "<query>"}; unknown query: 404.
//                              An empty file gives an empty body (Content-Length: 0).
//                              A body with a "promocode" field is always refused (403).
//   schedule-one/<dd.MM.yyyy>.txt   GET /tv_programs/<dd.MM.yyyy>.txt (Host schedule-one.example);
//                              a date with no file is answered from schedule-one/day.txt when that
//                              template exists, else 404 (the schedule asks for today -3 .. +3).
//   schedule-two/shedule.txt   GET /tv_programs/shedule.txt (Host schedule-two.example).
// Schedule lines are "HH:mm<TAB>title", sent as UTF-8 text/plain.
// setFailing(true) makes every answer a 500 until it is set back.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;

public class ReplacementServer {

    private final HttpServer server;
    private final File dataDir;
    private final AtomicInteger requests = new AtomicInteger();
    private volatile boolean failing;

    private ReplacementServer(HttpServer server, File dataDir) {
        this.server = server;
        this.dataDir = dataDir;
    }

    public static ReplacementServer start(int port, File dataDir) throws IOException {
        HttpServer httpServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        ReplacementServer s = new ReplacementServer(httpServer, dataDir);
        httpServer.createContext("/api/", s::handleApi);
        httpServer.createContext("/tv_programs/", s::handleSchedule);
        httpServer.start();
        return s;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public int requestCount() {
        return requests.get();
    }

    public void setFailing(boolean failing) {
        this.failing = failing;
    }

    private void handleApi(HttpExchange exchange) throws IOException {
        requests.incrementAndGet();
        if (failing) {
            send(exchange, 500, null, null);
            return;
        }
        String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        JsonObject json = new Gson().fromJson(body, JsonObject.class);
        if (json == null) {
            send(exchange, 400, null, null);
        } else if (json.has("promocode")) {
            send(exchange, 403, "application/json; charset=utf-8",
                    "{\"error\":\"promo code refused\"}".getBytes(StandardCharsets.UTF_8));
        } else {
            JsonElement query = json.get("query");
            File file = null;
            if (query != null && query.isJsonPrimitive() && query.getAsString().matches("[A-Za-z0-9_]+")) {
                file = new File(dataDir, "api/" + query.getAsString() + ".json");
            }
            sendFile(exchange, file, "application/json; charset=utf-8");
        }
    }

    private void handleSchedule(HttpExchange exchange) throws IOException {
        requests.incrementAndGet();
        readAll(exchange.getRequestBody());
        if (failing) {
            send(exchange, 500, null, null);
            return;
        }
        String name = exchange.getRequestURI().getPath().substring("/tv_programs/".length());
        String host = exchange.getRequestHeaders().getFirst("Host");
        if (host == null) {
            host = String.valueOf(exchange.getRequestURI().getHost());
        }
        host = host.replaceFirst(":\\d+$", "");
        File file = null;
        if (host.equals("schedule-two.example") && name.equals("shedule.txt")) {
            file = new File(dataDir, "schedule-two/shedule.txt");
        } else if (host.equals("schedule-one.example") && name.matches("\\d\\d\\.\\d\\d\\.\\d{4}\\.txt")) {
            file = new File(dataDir, "schedule-one/" + name);
            if (!file.isFile()) {
                file = new File(dataDir, "schedule-one/day.txt");
            }
        }
        sendFile(exchange, file, "text/plain; charset=utf-8");
    }

    private void sendFile(HttpExchange exchange, File file, String contentType) throws IOException {
        if (file == null || !file.isFile()) {
            send(exchange, 404, null, null);
        } else {
            send(exchange, 200, contentType, Files.readAllBytes(file.toPath()));
        }
    }

    private static void send(HttpExchange exchange, int code, String contentType, byte[] body) throws IOException {
        if (contentType != null) {
            exchange.getResponseHeaders().set("Content-Type", contentType);
        }
        // -1 tells HttpServer "no body" (Content-Length: 0); 0 would mean chunked.
        boolean empty = body == null || body.length == 0;
        exchange.sendResponseHeaders(code, empty ? -1 : body.length);
        if (!empty) {
            OutputStream out = exchange.getResponseBody();
            out.write(body);
            out.close();
        }
        exchange.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    // Usage: ReplacementServer [port [dataDir]]; defaults 8080 and stubs/data.
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        File dataDir = new File(args.length > 1 ? args[1] : "stubs/data");
        ReplacementServer s = start(port, dataDir);
        System.out.println("Replacement server on port " + s.getPort() + " with data " + dataDir.getAbsolutePath());
    }
}
