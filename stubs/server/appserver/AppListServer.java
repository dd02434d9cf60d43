/*
 * Stand-in for the app-list server behind Globals.strURL, which can't be had here: a small working
 * replacement on the JDK's HttpServer, bound to the loopback address.
 *
 * GET /service/<list path>/<app id> answers the JSON file <data>/<app id>/<list path>.json, with
 * ${base} in it replaced by this server's own address; a run of slashes counts as one, as the app
 * doubles them. An unknown list or app id gets 404. GET /privacy answers the privacy page.
 *
 * Alone: java stubs/server/appserver/AppListServer.java [port] [data folder]
 */
package appserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class AppListServer {

    private static final String SERVICE = "/service/";
    private static final String PRIVACY_PAGE = "<html><body><h1>Privacy Policy</h1>"
            + "<p>This app keeps no personal data.</p></body></html>";

    private final HttpServer server;
    private final Path data;

    /** Starts at once on the given port of 127.0.0.1; port 0 takes a free one. */
    public AppListServer(int port, Path data) throws IOException {
        this.data = data.toAbsolutePath().normalize();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The address that Globals.strURL takes. */
    public String serviceUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + SERVICE;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("/+", "/");
        if (!"GET".equals(exchange.getRequestMethod())) {
            send(exchange, 405, "text/plain", "GET only");
        } else if (path.equals("/privacy")) {
            send(exchange, 200, "text/html", PRIVACY_PAGE);
        } else {
            Path file = listFile(path);
            if (file == null || !Files.isRegularFile(file)) {
                send(exchange, 404, "text/plain", "No such list");
            } else {
                String base = "http://" + exchange.getRequestHeaders().getFirst("Host");
                send(exchange, 200, "application/json", Files.readString(file).replace("${base}", base));
            }
        }
    }

    /** /service/app_link/apps_work_exit/559 gives <data>/559/app_link/apps_work_exit.json. */
    private Path listFile(String path) {
        int cut = path.lastIndexOf('/');
        if (!path.startsWith(SERVICE) || cut < SERVICE.length()) {
            return null;
        }
        String list = path.substring(SERVICE.length(), cut);
        Path file = data.resolve(path.substring(cut + 1)).resolve(list + ".json").normalize();
        return file.startsWith(data) ? file : null;
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path data = Paths.get(args.length > 1 ? args[1] : "stubs/server/data");
        AppListServer server = new AppListServer(port, data);
        System.out.println("App-list server at " + server.serviceUrl() + " serving " + data);
    }
}
