/*
 * Stand-in for the ringtone catalogue server that the app's ApiService calls (it can't be had). A JDK HTTP
 * server on 127.0.0.1: POST /login checks the account of the data file and answers {message, token};
 * GET /ringtone/v3/collections answers the data file's collections when the Authorization header holds a
 * token it gave, with each url and thumb made absolute; GET /files/<path> serves the track and thumbnail files
 * the data file lists. Missing files are made with ffmpeg when it starts (a tone of the track's duration, a
 * plain square of the collection's colour).
 * Start: java -cp <classes and dependencies> server.CatalogueServer [port] [data file] (README).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class CatalogueServer {
    public static final String DATA_FILE = "stubs/catalogue/collections.json";

    private final JsonObject data;
    private final File filesDir;
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();
    private HttpServer http;

    public CatalogueServer(File dataFile, File filesDir) throws IOException {
        this.data = new JsonParser().parse(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        this.filesDir = filesDir;
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18086;
        File dataFile = new File(args.length > 1 ? args[1] : DATA_FILE);
        CatalogueServer server = new CatalogueServer(dataFile, new File(System.getProperty("java.io.tmpdir"), "catalogue-files"));
        server.start(port);
        System.out.println("Catalogue server on http://127.0.0.1:" + server.port() + "/");
    }

    public void start(int port) throws IOException {
        makeFiles();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/login", this::login);
        http.createContext("/ringtone/v3/collections", this::collections);
        http.createContext("/files/", this::file);
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    private void login(HttpExchange ex) throws IOException {
        if (!"POST".equals(ex.getRequestMethod())) {
            send(ex, 405, "{\"message\":\"method not allowed\"}");
            return;
        }
        JsonObject account = data.getAsJsonObject("account");
        JsonObject body;
        try {
            body = new JsonParser().parse(new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            send(ex, 400, "{\"message\":\"bad request\"}");
            return;
        }
        if (!account.get("username").equals(body.get("username")) || !account.get("password").equals(body.get("password"))) {
            send(ex, 401, "{\"message\":\"wrong username or password\"}");
            return;
        }
        String token = UUID.randomUUID().toString();
        tokens.add(token);
        JsonObject answer = new JsonObject();
        answer.addProperty("message", "ok");
        answer.addProperty("token", token);
        send(ex, 200, answer.toString());
    }

    private void collections(HttpExchange ex) throws IOException {
        String token = ex.getRequestHeaders().getFirst("Authorization");
        if (token == null || !tokens.contains(token)) {
            send(ex, 401, "{\"message\":\"unauthorized\"}");
            return;
        }
        String base = "http://127.0.0.1:" + port() + "/files/";
        JsonArray answer = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("collections")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            c.remove("color");
            c.addProperty("thumb", base + c.get("thumb").getAsString());
            for (JsonElement t : c.getAsJsonArray("tracks")) {
                JsonObject track = t.getAsJsonObject();
                track.remove("tone");
                track.addProperty("url", base + track.get("url").getAsString());
            }
            answer.add(c);
        }
        send(ex, 200, answer.toString());
    }

    private void file(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring("/files/".length());
        File f = new File(filesDir, path);
        if (path.contains("..") || !f.isFile()) {
            send(ex, 404, "not found");
            return;
        }
        ex.getResponseHeaders().set("Content-Type", path.endsWith(".png") ? "image/png" : "audio/mpeg");
        ex.sendResponseHeaders(200, f.length());
        try (OutputStream out = ex.getResponseBody()) {
            Files.copy(f.toPath(), out);
        }
    }

    private void makeFiles() throws IOException {
        for (JsonElement e : data.getAsJsonArray("collections")) {
            JsonObject c = e.getAsJsonObject();
            ffmpeg(c.get("thumb").getAsString(), "-f", "lavfi", "-i", "color=c=" + c.get("color").getAsString() + ":s=64x64", "-frames:v", "1");
            for (JsonElement t : c.getAsJsonArray("tracks")) {
                JsonObject track = t.getAsJsonObject();
                ffmpeg(track.get("url").getAsString(), "-f", "lavfi", "-i", "sine=frequency=" + track.get("tone").getAsInt()
                        + ":duration=" + track.get("duration").getAsLong() / 1000.0, "-c:a", "libmp3lame");
            }
        }
    }

    private void ffmpeg(String path, String... input) throws IOException {
        File out = new File(filesDir, path);
        if (out.isFile()) {
            return;
        }
        out.getParentFile().mkdirs();
        String[] cmd = new String[input.length + 5];
        cmd[0] = "ffmpeg";
        cmd[1] = "-v";
        cmd[2] = "error";
        System.arraycopy(input, 0, cmd, 3, input.length);
        cmd[input.length + 3] = "-y";
        cmd[input.length + 4] = out.getPath();
        try {
            if (new ProcessBuilder(cmd).inheritIO().start().waitFor() != 0) {
                throw new IOException("ffmpeg failed for " + path);
            }
        } catch (InterruptedException ie) {
            Thread.currentThread().interrupt();
            throw new IOException(ie);
        }
    }

    private static void send(HttpExchange ex, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
