// STAND-IN (stubs/): not part of the app. A small working replacement for the app's backend
// (https://service.example/), written from the app's callers: dranovel.api.DranovelApi, its data
// and response classes, dranovel.api.crc.Crc and the repositories that call the api
// (dranovel.data.repository.config.ConfigRepository, ...sync.SyncRepository). It listens on this
// machine's loopback address only and keeps its data in memory (ServerStore); the config
// dictionaries come from the seed file stubs/stub/server/seed-config.json.
//
// Start it standalone (from the project root, after the Maven build; it needs only the app's
// classes (dranovel.proto), Gson and protobuf-lite):
//   java -cp app/target/classes:$HOME/.m2/repository/com/google/code/gson/gson/2.8.5/gson-2.8.5.jar:$HOME/.m2/repository/com/google/protobuf/protobuf-lite/3.0.1/protobuf-lite-3.0.1.jar \
//     stub.server.StubServer [port] [crcStart] [crcEnd] [seed]
// or in-process: StubServer server = StubServer.start(0); ... server.getBaseUrl() ...; server.stop();
// and point the app at it with the JVM system property dranovel.api.url=<base URL>.
//
// Settings (argument, else system property, else default):
//   port      args[0] / stub.server.port      0 = a free port (the bound one is printed and in getPort())
//   crcStart  args[1] / stub.server.crcStart  "skyduck-crc-start" (the app's R.string.crc_start)
//   crcEnd    args[2] / stub.server.crcEnd    "skyduck-crc-end"   (the app's R.string.crc_end)
//   seed      args[3] / stub.server.seed      stubs/stub/server/seed-config.json, looked up in the
//             working directory and then its parents, so it is found from the project root and
//             from app/ (where surefire runs the tests).
package stub.server;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import dranovel.proto.Jump.JumpProto;
import dranovel.proto.Jump.JumpsProto;

public final class StubServer {

    public static final String DEFAULT_CRC_START = "skyduck-crc-start";
    public static final String DEFAULT_CRC_END = "skyduck-crc-end";
    public static final String SEED_RELATIVE_PATH = "stubs/stub/server/seed-config.json";

    // The paths of dranovel.api.DranovelApi; each CRC starts with its request's path.
    private static final String CONFIG_URI = "/api/1/config";
    private static final String SYNC_JUMPS_URI = "/api/1/syncJumpsProto";
    private static final String RAW_TRACK_URI = "/api/1/rawTrackProto";
    private static final String NEW_USER_URI = "/api/1/newUser";
    private static final String ICONS_PREFIX = "/icons/";

    private static final int ICON_SIZE = 48;

    private final HttpServer server;
    private final ExecutorService executor;
    private final String baseUrl;
    private final String crcStart;
    private final String crcEnd;
    private final ServerStore store = new ServerStore();
    /** The seed's "dictionaries" with every iconURL made absolute on this server. */
    private final JsonObject dictionaries;
    private final long dictionariesTimestamp;
    /** Paths (below /icons/) of the icons the seed names; only these are served. */
    private final Set<String> iconPaths = new HashSet<>();

    private StubServer(int port, String crcStart, String crcEnd, Path seed) throws IOException {
        this.crcStart = crcStart;
        this.crcEnd = crcEnd;
        JsonObject seedJson;
        try (Reader reader = Files.newBufferedReader(seed, StandardCharsets.UTF_8)) {
            seedJson = new JsonParser().parse(reader).getAsJsonObject();
        }
        InetAddress loopback = InetAddress.getLoopbackAddress();
        server = HttpServer.create(new InetSocketAddress(loopback, port), 0);
        String host = loopback instanceof Inet6Address
                ? "[" + loopback.getHostAddress() + "]"
                : loopback.getHostAddress();
        baseUrl = "http://" + host + ":" + server.getAddress().getPort() + "/";
        dictionariesTimestamp = seedJson.get("dictionariesTimestamp").getAsLong();
        dictionaries = seedJson.getAsJsonObject("dictionaries");
        rewriteIconUrls();
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "stub-server");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts on a free port, with the CRC strings and seed file of the settings (or their defaults). */
    public static StubServer start() throws IOException {
        return start(0);
    }

    public static StubServer start(int port) throws IOException {
        return start(port,
                System.getProperty("stub.server.crcStart", DEFAULT_CRC_START),
                System.getProperty("stub.server.crcEnd", DEFAULT_CRC_END),
                defaultSeedPath());
    }

    public static StubServer start(int port, String crcStart, String crcEnd, Path seed) throws IOException {
        return new StubServer(port, crcStart, crcEnd, seed);
    }

    /** E.g. "http://127.0.0.1:41234/", ending in a slash as Retrofit's base URL must. */
    public String getBaseUrl() {
        return baseUrl;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The users, jumps and raw tracks received so far. */
    public ServerStore getStore() {
        return store;
    }

    public long getDictionariesTimestamp() {
        return dictionariesTimestamp;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The seed file: system property stub.server.seed, else SEED_RELATIVE_PATH below the working directory or a parent of it. */
    public static Path defaultSeedPath() {
        String setting = System.getProperty("stub.server.seed");
        if (setting != null) {
            return Paths.get(setting);
        }
        for (Path dir = Paths.get("").toAbsolutePath(); dir != null; dir = dir.getParent()) {
            Path candidate = dir.resolve(SEED_RELATIVE_PATH);
            if (Files.isRegularFile(candidate)) {
                return candidate;
            }
        }
        throw new IllegalStateException(SEED_RELATIVE_PATH + " not found from "
                + Paths.get("").toAbsolutePath() + "; set -Dstub.server.seed=<file>");
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(arg(args, 0, "stub.server.port", "0"));
        String crcStart = arg(args, 1, "stub.server.crcStart", DEFAULT_CRC_START);
        String crcEnd = arg(args, 2, "stub.server.crcEnd", DEFAULT_CRC_END);
        String seed = arg(args, 3, "stub.server.seed", null);
        Path seedPath = seed != null ? Paths.get(seed) : defaultSeedPath();
        StubServer stubServer = start(port, crcStart, crcEnd, seedPath);
        System.out.println("[stub-server] seed " + seedPath.toAbsolutePath());
        System.out.println("[stub-server] listening at " + stubServer.getBaseUrl());
        System.out.println("[stub-server] run the app with -Ddranovel.api.url=" + stubServer.getBaseUrl());
    }

    private static String arg(String[] args, int index, String property, String fallback) {
        if (args.length > index) {
            return args[index];
        }
        return System.getProperty(property, fallback);
    }

    private void rewriteIconUrls() {
        JsonArray jumpIcons = dictionaries.getAsJsonArray("jumpIcons");
        if (jumpIcons == null) {
            return;
        }
        for (JsonElement category : jumpIcons) {
            JsonArray icons = category.getAsJsonObject().getAsJsonArray("icons");
            if (icons == null) {
                continue;
            }
            for (JsonElement element : icons) {
                JsonObject icon = element.getAsJsonObject();
                String url = icon.get("iconURL").getAsString();
                if (!url.startsWith("http://") && !url.startsWith("https://")) {
                    String path = url.startsWith("/") ? url.substring(1) : url;
                    icon.addProperty("iconURL", baseUrl + path);
                    iconPaths.add("/" + path);
                }
            }
        }
    }

    // ---- requests ----

    /** Thrown by a route to answer with an error. */
    private static final class Failure extends Exception {
        final int code;

        Failure(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        int code;
        try {
            byte[] body = exchange.getRequestBody().readAllBytes();
            try {
                code = route(exchange, method, path, body);
            } catch (Failure failure) {
                code = failure.code;
                sendError(exchange, failure.code, failure.getMessage());
            } catch (RuntimeException e) {
                code = 500;
                sendError(exchange, 500, String.valueOf(e));
            }
            System.out.println("[stub-server] " + method + " " + path + " -> " + code);
        } finally {
            exchange.close();
        }
    }

    private int route(HttpExchange exchange, String method, String path, byte[] body) throws IOException, Failure {
        switch (path) {
            case NEW_USER_URI:
                requireMethod(method, "GET");
                return newUser(exchange);
            case CONFIG_URI:
                requireMethod(method, "GET");
                return config(exchange);
            case SYNC_JUMPS_URI:
                requireMethod(method, "POST");
                return syncJumps(exchange, body);
            case RAW_TRACK_URI:
                requireMethod(method, "POST");
                return rawTrack(exchange, body);
            default:
                if (path.startsWith(ICONS_PREFIX) && iconPaths.contains(path)) {
                    requireMethod(method, "GET");
                    send(exchange, 200, "image/png", placeholderPng(path));
                    return 200;
                }
                throw new Failure(404, "no such path: " + path);
        }
    }

    /** GET /api/1/newUser: CRC over the path alone; answers BaseResponse<NewUserData>. */
    private int newUser(HttpExchange exchange) throws IOException, Failure {
        checkCrc(exchange, null, NEW_USER_URI);
        String[] user = store.newUser();
        JsonObject response = new JsonObject();
        response.addProperty("_id", user[0]);
        response.addProperty("token", user[1]);
        sendJson(exchange, success(response));
        return 200;
    }

    /**
     * GET /api/1/config: CRC over path, user id and token. The dictionaries are sent only when the
     * seed is newer than LASTUPDATETIMESTAMP; otherwise the answer carries the timestamp alone, and
     * the app (ConfigDataMapper / SyncInteractor) then keeps its stored dictionaries.
     */
    private int config(HttpExchange exchange) throws IOException, Failure {
        String userId = checkUser(exchange);
        checkCrc(exchange, null, CONFIG_URI, userId, header(exchange, "TOKEN"));
        long lastUpdate = longHeader(exchange, "LASTUPDATETIMESTAMP");
        JsonObject response = new JsonObject();
        if (dictionariesTimestamp > lastUpdate) {
            response.add("dictionaries", dictionaries);
        }
        response.addProperty("dictionariesTimestamp", dictionariesTimestamp);
        sendJson(exchange, success(response));
        return 200;
    }

    /**
     * POST /api/1/syncJumpsProto: CRC over path, user id, token and the body bytes. Stores the
     * posted JumpsProto and answers the user's jumps changed since LASTUPDATETIMESTAMP.
     */
    private int syncJumps(HttpExchange exchange, byte[] body) throws IOException, Failure {
        String userId = checkUser(exchange);
        checkCrc(exchange, body, SYNC_JUMPS_URI, userId, header(exchange, "TOKEN"));
        long lastUpdate = longHeader(exchange, "LASTUPDATETIMESTAMP");
        JumpsProto posted;
        try {
            posted = JumpsProto.parseFrom(body);
        } catch (IOException e) {
            throw new Failure(400, "body is not a JumpsProto: " + e.getMessage());
        }
        long[] stamp = new long[1];
        List<JumpProto> changed = store.syncJumps(userId, posted.getJumpsList(), lastUpdate, stamp);
        byte[] answer = JumpsProto.newBuilder().addAllJumps(changed).build().toByteArray();
        exchange.getResponseHeaders().set("ResponseStatus", "success");
        exchange.getResponseHeaders().set("LastUpdateTimestamp", String.valueOf(stamp[0]));
        send(exchange, 200, "application/octet-stream", answer);
        return 200;
    }

    /** POST /api/1/rawTrackProto: CRC over path, user id, token and the body bytes; needs jumpID. */
    private int rawTrack(HttpExchange exchange, byte[] body) throws IOException, Failure {
        String userId = checkUser(exchange);
        checkCrc(exchange, body, RAW_TRACK_URI, userId, header(exchange, "TOKEN"));
        String jumpId = header(exchange, "jumpID");
        if (jumpId == null || jumpId.isEmpty()) {
            throw new Failure(400, "missing jumpID");
        }
        store.putRawTrack(userId, jumpId, body);
        exchange.getResponseHeaders().set("ResponseStatus", "success");
        send(exchange, 200, "application/octet-stream", new byte[0]);
        return 200;
    }

    private static void requireMethod(String method, String expected) throws Failure {
        if (!expected.equals(method)) {
            throw new Failure(405, method + " not allowed");
        }
    }

    private String checkUser(HttpExchange exchange) throws Failure {
        String userId = header(exchange, "USERID");
        if (!store.isValidUser(userId, header(exchange, "TOKEN"))) {
            throw new Failure(403, "unknown user or wrong token");
        }
        return userId;
    }

    private void checkCrc(HttpExchange exchange, byte[] body, String... parts) throws Failure {
        String expected = crc(body, parts);
        if (!expected.equals(header(exchange, "CRC"))) {
            throw new Failure(403, "wrong CRC");
        }
    }

    /**
     * The same sum as the app's dranovel.api.crc.Crc.generateFromParts: lowercase hex MD5 of
     * crcStart, the parts in order, the body (if any) and crcEnd, strings as UTF-8.
     */
    String crc(byte[] body, String... parts) {
        MessageDigest md5;
        try {
            md5 = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        md5.update(crcStart.getBytes(StandardCharsets.UTF_8));
        for (String part : parts) {
            md5.update(String.valueOf(part).getBytes(StandardCharsets.UTF_8));
        }
        if (body != null) {
            md5.update(body);
        }
        md5.update(crcEnd.getBytes(StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder();
        for (byte b : md5.digest()) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }

    private static String header(HttpExchange exchange, String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    private static long longHeader(HttpExchange exchange, String name) throws Failure {
        String value = header(exchange, name);
        if (value == null) {
            return 0L;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            throw new Failure(400, name + " is not a number: " + value);
        }
    }

    private static JsonObject success(JsonObject response) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("status", "success");
        envelope.add("response", response);
        return envelope;
    }

    /** An error status the app treats as a failed call; the body is the BaseResponse error form. */
    private static void sendError(HttpExchange exchange, int code, String message) throws IOException {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("status", "error");
        envelope.addProperty("errorDescription", message);
        exchange.getResponseHeaders().set("ResponseStatus", "error");
        send(exchange, code, "application/json; charset=utf-8", envelope.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void sendJson(HttpExchange exchange, JsonObject json) throws IOException {
        send(exchange, 200, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        // -1: no body at all (0 would mean a chunked body of unknown length).
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    // ---- placeholder icons ----

    /** A small solid-colour RGB PNG; the colour follows from the icon's path. */
    static byte[] placeholderPng(String path) throws IOException {
        int rgb = path.hashCode() & 0xffffff | 0x404040;
        int rowLength = 1 + ICON_SIZE * 3;
        byte[] raw = new byte[rowLength * ICON_SIZE];
        for (int y = 0; y < ICON_SIZE; y++) {
            int row = y * rowLength;
            raw[row] = 0; // filter: none
            for (int x = 0; x < ICON_SIZE; x++) {
                raw[row + 1 + x * 3] = (byte) (rgb >> 16);
                raw[row + 2 + x * 3] = (byte) (rgb >> 8);
                raw[row + 3 + x * 3] = (byte) rgb;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream compressed = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        while (!deflater.finished()) {
            compressed.write(buffer, 0, deflater.deflate(buffer));
        }
        deflater.end();

        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        writeInt(header, ICON_SIZE);
        writeInt(header, ICON_SIZE);
        header.write(new byte[]{8, 2, 0, 0, 0}); // 8-bit, RGB, deflate, no filter set, no interlace
        writeChunk(png, "IHDR", header.toByteArray());
        writeChunk(png, "IDAT", compressed.toByteArray());
        writeChunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void writeChunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        writeInt(out, data.length);
        out.write(typeBytes);
        out.write(data);
        CRC32 crc32 = new CRC32();
        crc32.update(typeBytes);
        crc32.update(data);
        writeInt(out, (int) crc32.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int value) {
        out.write(value >>> 24);
        out.write(value >>> 16);
        out.write(value >>> 8);
        out.write(value);
    }
}
