/*
 * Stand-in for the update server that the help form (EmailHelpDialogFragment) asks for the latest
 * published version code (https://updates.example/app/version.txt), which cannot be reached here.
 * A small HTTP server on this machine's loopback address that serves the files of one folder: GET
 * /app/version.txt answers the content of <folder>/app/version.txt, a missing file answers 404.
 * Point the help form at it with the system property update.check.url = url("/app/version.txt").
 */
package unnamed;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public final class UpdateServer implements Closeable {
    public final File root;
    public final HttpServer server;

    /**
     * Starts serving root on a free port of the loopback address.
     */
    public UpdateServer(File root) throws IOException {
        this.root = root;
        this.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        this.server.createContext("/", this::serve);
        this.server.start();
    }

    public String url(String path) {
        InetSocketAddress address = server.getAddress();
        return "http://" + address.getHostString() + ":" + address.getPort() + path;
    }

    private void serve(HttpExchange exchange) throws IOException {
        File file = new File(root, exchange.getRequestURI().getPath());
        boolean found = "GET".equals(exchange.getRequestMethod()) && file.isFile();
        byte[] body = found ? Files.readAllBytes(file.toPath()) : new byte[0];
        exchange.getResponseHeaders().set("Content-Type", "text/plain");
        exchange.sendResponseHeaders(found ? 200 : 404, found ? body.length : -1);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
