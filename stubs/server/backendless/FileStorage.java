// Stand-in for Backendless file storage, which IHamidA's url points at: a small HTTP file server on
// this machine's loopback that serves a folder's files as JSON under /<app id>/v1/files/<path>.
package backendless;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

public class FileStorage implements AutoCloseable {

    private final HttpServer server;

    /** Serves folder's files under /appId/v1/files/ on a free loopback port. */
    public FileStorage(String appId, final Path folder) throws IOException {
        final String prefix = "/" + appId + "/v1/files/";
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext(prefix, (HttpExchange exchange) -> {
            Path file = folder.resolve(exchange.getRequestURI().getPath().substring(prefix.length()));
            if (Files.isRegularFile(file)) {
                byte[] body = Files.readAllBytes(file);
                exchange.getResponseHeaders().set("Content-Type", "application/json");
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
            exchange.close();
        });
        server.start();
    }

    /** The base this server answers at, such as http://127.0.0.1:PORT. */
    public String origin() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @Override
    public void close() {
        server.stop(0);
    }

}
