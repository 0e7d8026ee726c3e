// Stand-in for the app maker's feed server, which can't be had: it serves, on this machine,
// stickers.json (built from the folder stickers/, one category per sub-folder of images),
// moreapps.json (the data file, "{base}" replaced by this server's address) and the files themselves.
// Run: java -cp target/classes feedserver.FeedServer stubs/feed 8099
package feedserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

public class FeedServer {

    public static void main(String[] args) throws IOException {
        File root = new File(args.length > 0 ? args[0] : "stubs/feed");
        HttpServer server = start(root, args.length > 1 ? Integer.parseInt(args[1]) : 8099);
        System.out.println("Feed server on http://localhost:" + server.getAddress().getPort() + "/");
    }

    /** Starts serving root on the loopback address; port 0 takes a free port. */
    public static HttpServer start(File root, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> handle(root, exchange));
        server.start();
        return server;
    }

    private static void handle(File root, HttpExchange exchange) throws IOException {
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
        String path = exchange.getRequestURI().getPath().substring(1);
        byte[] body;
        if (path.equals("stickers.json")) {
            body = stickerFeed(new File(root, "stickers"), base).getBytes(StandardCharsets.UTF_8);
        } else if (path.equals("moreapps.json")) {
            body = new String(Files.readAllBytes(new File(root, path).toPath()), StandardCharsets.UTF_8)
                    .replace("{base}", base).getBytes(StandardCharsets.UTF_8);
        } else {
            File file = new File(root, path);
            if (!file.isFile()) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            body = Files.readAllBytes(file.toPath());
        }
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String stickerFeed(File stickers, String base) {
        StringBuilder json = new StringBuilder("[");
        File[] categories = stickers.listFiles(File::isDirectory);
        Arrays.sort(categories);
        for (File category : categories) {
            json.append(json.length() > 1 ? "," : "").append("{\"name\":\"").append(category.getName()).append("\",\"images\":[");
            File[] images = category.listFiles(File::isFile);
            Arrays.sort(images);
            for (int i = 0; i < images.length; i++) {
                json.append(i > 0 ? "," : "").append("{\"url\":\"").append(base).append("stickers/")
                        .append(category.getName()).append('/').append(images[i].getName()).append("\"}");
            }
            json.append("]}");
        }
        return json.append("]").toString();
    }
}
