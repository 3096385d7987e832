package wallserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Stand-in for the app wall's server, which can't be had: on a loopback port it serves each
 * wall's list at /apps/NAME, made from NAME.tsv beside this file (one app a line: its name, a tab,
 * its icon's file), and the icons themselves at /icons/FILE.
 */
public class WallServer {
    private static final Path FILES = Paths.get("stubs", "wallserver");
    private final HttpServer server;

    public WallServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/apps/", this::list);
        server.createContext("/icons/", this::icon);
        server.start();
    }

    /** The address that the app's appwall.url setting takes. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void list(HttpExchange exchange) throws IOException {
        Path file = FILES.resolve(name(exchange, "/apps/") + ".tsv");
        if (!Files.isRegularFile(file)) {
            send(exchange, 404, new byte[0]);
            return;
        }
        String icons = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/icons/";
        JSONArray apps = new JSONArray();
        try {
            for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
                String[] app = line.split("\t");
                if (app.length == 2) {
                    apps.put(new JSONObject().put("app_name", app[0]).put("app_icon", icons + app[1]));
                }
            }
        } catch (org.json.JSONException e) {
            throw new IOException(e);
        }
        send(exchange, 200, apps.toString().getBytes(StandardCharsets.UTF_8));
    }

    private void icon(HttpExchange exchange) throws IOException {
        Path file = FILES.resolve(name(exchange, "/icons/"));
        if (Files.isRegularFile(file)) {
            send(exchange, 200, Files.readAllBytes(file));
        } else {
            send(exchange, 404, new byte[0]);
        }
    }

    /** The last part of the path after the prefix, so that no request leaves this folder. */
    private static String name(HttpExchange exchange, String prefix) {
        return Paths.get(exchange.getRequestURI().getPath().substring(prefix.length())).getFileName() + "";
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
