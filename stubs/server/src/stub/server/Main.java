/*
 * Part of the stand-in for the app's backend (stubs/server): a small replacement server that
 * answers the app's own API calls from local data. It is not the real backend.
 *
 * Main: loads the data, makes the TLS certificate, registers the route classes and starts
 * HTTP (port 80) and HTTPS (port 443) on 127.0.0.1.
 * System properties: stub.root (repo root; default: working directory), stub.http.port,
 * stub.https.port, stub.bind (default 127.0.0.1), stub.pidfile (where to write the process id).
 *
 * To add endpoints: write a class in package stub.server with
 *     public static void register(Router r) { r.on("/api/Some/path", SomeRoutes::handler); ... }
 * and add SomeRoutes::register to ROUTES below.
 */
package stub.server;

import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.net.InetSocketAddress;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

public final class Main {
    /** Route classes, each adding its paths to the router. Later areas append theirs here. */
    static final List<Consumer<Router>> ROUTES = List.of(
            Images::register,
            StartRoutes::register,
            SessionRoutes::register,
            MineRoutes::register,
            LoginRoutes::register,
            UiMineRoutes::register,
            CoreRoutes::register,
            ShopRoutes::register,
            RestRoutes::register,
            HomeRoutes::register
    );

    private Main() {
    }

    /** The router with every route class registered (also handy for tests without sockets). */
    public static Router router() {
        Router r = new Router();
        r.on("/__stub/ping", req -> Reply.ok(Reply.map("server", "stand-in for the app backend", "paths", r.paths().size())));
        // shows how a request was parsed (merged parameters, uploaded files, token and db headers)
        r.on("/__stub/echo", req -> {
            java.util.Map<String, Object> files = new java.util.LinkedHashMap<>();
            for (Req.Upload u : req.files().values()) {
                files.put(u.field, Reply.map("filename", u.filename, "content_type", u.contentType, "size", u.bytes.length));
            }
            return Reply.ok(Reply.map("method", req.method, "host", req.host, "path", req.path, "params", req.params(),
                    "files", files, "token", req.token(), "db", req.db(), "user", Auth.user(req) == null ? null : Auth.user(req).get("id")));
        });
        for (Consumer<Router> c : ROUTES) c.accept(r);
        return r;
    }

    public static void main(String[] args) throws Exception {
        Path root = Paths.get(System.getProperty("stub.root", ".")).toAbsolutePath().normalize();
        int httpPort = Integer.getInteger("stub.http.port", 80);
        int httpsPort = Integer.getInteger("stub.https.port", 443);
        String bind = System.getProperty("stub.bind", "127.0.0.1");

        Store.load(root.resolve("stubs/server/data"));
        Path tlsDir = root.resolve("target/stub-tls");
        Tls.ensure(tlsDir, Tls.hostNames(root.resolve("stubs/hosts")));

        Router router = router();
        ExecutorService pool = Executors.newFixedThreadPool(16);

        HttpServer http = HttpServer.create(new InetSocketAddress(bind, httpPort), 64);
        http.createContext("/", router.httpHandler(false));
        http.setExecutor(pool);

        HttpsServer https = HttpsServer.create(new InetSocketAddress(bind, httpsPort), 64);
        https.setHttpsConfigurator(new HttpsConfigurator(Tls.context(tlsDir)));
        https.createContext("/", router.httpHandler(true));
        https.setExecutor(pool);

        http.start();
        https.start();
        String pidFile = System.getProperty("stub.pidfile");
        if (pidFile != null && !pidFile.isEmpty()) {
            java.nio.file.Files.writeString(Paths.get(pidFile), ProcessHandle.current().pid() + "\n");
        }
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            Log.info("stopping");
            http.stop(0);
            https.stop(0);
            pool.shutdownNow();
        }));
        Log.info("stub server (stand-in for the app backend) listening on " + bind + ": http " + httpPort
                + ", https " + httpsPort + "; " + router.paths().size() + " paths");
    }
}
