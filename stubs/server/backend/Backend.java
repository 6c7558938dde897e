package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's own backend server, which can't be had here. A small HTTP server on loopback
 * (JDK HttpServer + Gson) that serves the app's API (app.network.ApiService) with the envelope
 * {code, message, data} ("200" success, "202" not logged in, "205" code login without a password),
 * keeps its state in memory (starting content from stubs/server/data.json), stores uploaded files in a
 * temp directory and serves them back, and also serves the upload target of the Qiniu stand-in
 * (POST /qiniu/upload). Purchases create orders that stay unpaid; no HTTP call pays one, only a test's own call
 * of completePayment.
 * Start: Backend.start(port) in tests (0 = a free port), or main(args) with the port as first argument (8080).
 * The data file is taken from the system property backend.data, else stubs/server/data.json.
 */
public class Backend {

    interface Handler {
        JsonElement handle(Request request) throws Request.Failure;
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer server;
    private final ExecutorService executor;
    private final Store store;
    private final Map<String, Handler> routes = new HashMap<>();

    private Backend(HttpServer server, Store store) {
        this.server = server;
        this.store = store;
        this.executor = Executors.newCachedThreadPool();
        new Accounts(store).register(routes);
        new Catalog(store).register(routes);
        new Jobs(store).register(routes);
        new Nannies(store).register(routes);
        server.createContext("/", this::exchange);
        server.setExecutor(executor);
    }

    public static Backend start(int port) {
        try {
            Path data = Paths.get(System.getProperty("backend.data", "stubs/server/data.json"));
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            Backend backend = new Backend(server, new Store(data));
            backend.store.baseUrl = backend.baseUrl();
            server.start();
            return backend;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The last SMS code sent to a phone (also printed to stdout), or null. */
    public String lastSmsCode(String phone) {
        synchronized (store) {
            String[] code = store.smsCodes.get(phone);
            return code == null ? null : code[0];
        }
    }

    /**
     * For a test's own call only (nothing in the HTTP interface calls it): completes the payment of an unpaid
     * order as the pay provider's notification would, and applies it (VIP time, a job's phone, the listing fee).
     */
    public void completePayment(String orderId) {
        synchronized (store) {
            Jobs.completePayment(store, orderId);
        }
    }

    /** The id of the newest purchase order, or null. */
    public String lastOrderId() {
        synchronized (store) {
            String last = null;
            for (String orderId : store.orders.keySet()) {
                last = orderId;
            }
            return last;
        }
    }

    public static void main(String[] args) {
        Backend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend stand-in listening on " + backend.baseUrl());
    }

    private void exchange(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().substring(1);
            byte[] body = readAll(exchange.getRequestBody());
            if (path.startsWith("upload/")) {
                serveFile(exchange, store.fileDir.resolve(safeName(path.substring(7))));
            } else if (path.equals("qiniu/upload")) {
                qiniuUpload(exchange, body);
            } else if (path.startsWith("qiniu/")) {
                Path file;
                synchronized (store) {
                    file = store.qiniuFiles.get(path.substring(6));
                }
                serveFile(exchange, file);
            } else if (path.startsWith("placeholder/")) {
                placeholder(exchange, path);
            } else if (path.startsWith("contract/")) {
                contract(exchange, path.substring(9));
            } else {
                api(exchange, path, body);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "application/json; charset=utf-8",
                    envelope("500", String.valueOf(e), null).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private void api(HttpExchange exchange, String path, byte[] body) throws IOException {
        Handler handler = routes.get(path.toLowerCase(Locale.ROOT));
        if (handler == null) {
            send(exchange, 404, "application/json; charset=utf-8",
                    envelope("404", "接口不存在", null).getBytes(StandardCharsets.UTF_8));
            return;
        }
        String answer;
        synchronized (store) {
            Request request = new Request(store, exchange.getRequestHeaders().getFirst("Content-Type"), body,
                    exchange.getRequestURI().getRawQuery(), exchange.getRequestHeaders().getFirst("token"),
                    exchange.getRequestHeaders().getFirst("city"));
            try {
                JsonElement data = handler.handle(request);
                answer = envelope("200", "success", data == null ? new JsonObject() : data);
            } catch (Request.Failure failure) {
                answer = envelope(failure.code, failure.getMessage(), null);
            }
        }
        send(exchange, 200, "application/json; charset=utf-8", answer.getBytes(StandardCharsets.UTF_8));
    }

    private static String envelope(String code, String message, JsonElement data) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", code);
        envelope.addProperty("message", message);
        envelope.add("data", data);
        return GSON.toJson(envelope);
    }

    /** Upload target of the Qiniu stand-in: multipart key, token, file; answers {"key"}. */
    private void qiniuUpload(HttpExchange exchange, byte[] body) throws IOException {
        JsonObject answer = new JsonObject();
        int status;
        synchronized (store) {
            Request request = new Request(store, exchange.getRequestHeaders().getFirst("Content-Type"), body,
                    null, null, null);
            Request.Upload file = request.files.get("file");
            if (!store.qiniuTokens.contains(request.field("token"))) {
                status = 401;
                answer.addProperty("error", "bad token");
            } else if (file == null) {
                status = 400;
                answer.addProperty("error", "file not specified");
            } else {
                String key = request.field("key");
                Path stored = store.fileDir.resolve(store.nextFileName("qiniu", Store.extension(key)));
                Files.write(stored, file.bytes);
                store.qiniuFiles.put(key, stored);
                status = 200;
                answer.addProperty("key", key);
            }
        }
        send(exchange, status, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    /** A plain solid-colour PNG for the starting content's images (no art is shipped). */
    private static void placeholder(HttpExchange exchange, String path) throws IOException {
        BufferedImage image = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D graphics = image.createGraphics();
        graphics.setColor(Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.35f, 0.9f));
        graphics.fillRect(0, 0, 200, 200);
        graphics.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        send(exchange, 200, "image/png", png.toByteArray());
    }

    /** The contract of a job (contract/work_ID.txt), filled from the job's fields. */
    private void contract(HttpExchange exchange, String name) throws IOException {
        String text = null;
        synchronized (store) {
            if (name.matches("work_\\d+\\.txt")) {
                JsonObject work = store.works.get(Integer.parseInt(name.substring(5, name.length() - 4)));
                if (work != null) {
                    text = Store.str(store.settings, "contract");
                    for (String key : work.keySet()) {
                        text = text.replace("{" + key + "}", Store.str(work, key));
                    }
                    text = text.replace("{category}", store.categoryTitle(Store.num(work, "cid")));
                }
            }
        }
        if (text == null) {
            send(exchange, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 200, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void serveFile(HttpExchange exchange, Path file) throws IOException {
        if (file == null || !Files.isRegularFile(file)) {
            send(exchange, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = Files.probeContentType(file);
        send(exchange, 200, type == null ? "application/octet-stream" : type, Files.readAllBytes(file));
    }

    static String safeName(String name) {
        return name.replaceAll("[^A-Za-z0-9._-]", "_");
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
