// Stand-in for the public dictionary API server (https://api.dictionaryapi.dev/api/v2/entries/en/):
// a local HTTP server that answers from the small data file entries.json beside this class.
package dev.dictionaryapi;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

/**
 * Answers GET /api/v2/entries/en/{word} with the JSON array of the word's entries, or 404 with the
 * API's "No Definitions Found" object when the data file has no entry for it.
 */
public final class DictionaryServer {
    private static final String PATH = "/api/v2/entries/en/";
    private static final String NOT_FOUND = "{\"title\":\"No Definitions Found\","
            + "\"message\":\"Sorry pal, we couldn't find definitions for the word you were looking for.\","
            + "\"resolution\":\"You can try the search again at later time or head to the web instead.\"}";

    private final HttpServer server;
    private final JsonArray entries;

    private DictionaryServer(HttpServer server, JsonArray entries) {
        this.server = server;
        this.entries = entries;
    }

    /** Starts serving on 127.0.0.1 at the given port (0: any free port). */
    public static DictionaryServer start(int port) throws IOException {
        JsonArray entries;
        try (Reader reader = new InputStreamReader(
                DictionaryServer.class.getResourceAsStream("entries.json"), StandardCharsets.UTF_8)) {
            entries = new Gson().fromJson(reader, JsonArray.class);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        DictionaryServer dictionary = new DictionaryServer(server, entries);
        server.createContext(PATH, dictionary::answer);
        server.start();
        return dictionary;
    }

    /** The base URL to give the app (its dictionary.base.url), ending in '/'. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + PATH;
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String word = exchange.getRequestURI().getPath().substring(PATH.length()).toLowerCase(Locale.ROOT);
        JsonArray found = new JsonArray();
        for (JsonElement entry : entries) {
            if (((JsonObject) entry).get("word").getAsString().equals(word)) {
                found.add(entry);
            }
        }
        byte[] body = (found.size() > 0 ? found.toString() : NOT_FOUND).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(found.size() > 0 ? 200 : 404, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
