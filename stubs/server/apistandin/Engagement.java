/*
 * The engagement SDK's servers for the API stand-in. The SDK ships inside the app and finds its servers in the
 * manifest's NORDALIA_* meta-data (this app ships only an empty company id): a new visitor's id (/nv/), the
 * visitor's details (/vi/), the events and visitor properties it sends (/mev/, /mvpr/, kept by visitor), and the
 * poll for pending messages (/pm/), which hands the marketer's campaign actions (queued with queue(...)) to the
 * app's listener. The SDK asks over HTTPS only: a TLS listener of its own (its key made with the JDK's keytool)
 * hands those requests to the stand-in, and a device that runs the SDK trusts it (trusted()). Before each
 * request the SDK checks the internet by opening a socket to a public DNS server (an outside host): a SOCKS
 * listener stands for it, the device's proxy settings (internet(api), set by the test host for every test) lead that
 * one address there.
 */
package apistandin;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import static apistandin.ApiStandIn.*;
import static java.nio.charset.StandardCharsets.UTF_8;

public final class Engagement implements ApiStandIn.Area {
    /** The public DNS server the SDK opens a socket to, to learn whether the internet answers. */
    private static final String INTERNET_PROBE = "8.8.8.8";
    private static final char[] PASS = "engagement".toCharArray();

    private final ApiStandIn api;
    /** The campaign items not yet polled, in the poll's shape. */
    private final List<Object> pending = new ArrayList<>();
    /** The events each visitor sent, by name, in order. */
    private final Map<String, List<String>> events = new HashMap<>();
    private int visitors;
    private String servers;
    private SSLContext tls;
    private InetSocketAddress probe;

    Engagement(ApiStandIn api) {
        this.api = api;
    }

    @Override
    public Reply route(String method, String path, Map<String, List<String>> q, Headers headers, User user) {
        if (!method.equals("GET") || !path.startsWith("/engagement/")) return null;
        switch (path.substring("/engagement/".length())) {
            case "nv": // the id is the body's text, of exactly 16 characters
                return text(String.format("v%015d", ++visitors));
            case "vi":
                return ok(map("ip", "127.0.0.1", "location", "Bengaluru, India, Karnataka"));
            case "mev":
            case "mvpr":
                String data = new String(Base64.getUrlDecoder().decode(String.valueOf(first(q, "data"))), UTF_8);
                if (path.endsWith("mev")) events.computeIfAbsent(String.valueOf(first(q, "v")), v -> new ArrayList<>())
                        .add(com.google.gson.JsonParser.parseString(data).getAsJsonArray().get(0).getAsString());
                return ok(map("result", "success"));
            case "pm": // an empty body when nothing is pending
                if (pending.isEmpty()) return text("");
                Reply reply = ok(new ArrayList<>(pending));
                pending.clear();
                return reply;
            default:
                return null;
        }
    }

    private static Reply text(String body) {
        return new Reply(200, body.getBytes(UTF_8));
    }

    private static Engagement of(ApiStandIn api) {
        for (Area area : api.areas) if (area instanceof Engagement) return (Engagement) area;
        throw new IllegalStateException("no Engagement area");
    }

    /** The marketer's campaign: a custom action with these arguments, handed to the next visitor that polls. */
    public static void queue(ApiStandIn api, Map<String, Object> args) {
        pend(api, "custom_action", args);
    }

    /** The marketer's in-app message (the SDK's mobile notification, its kind "nst", words "ttl", "ctext", "cta"), shown to the next visitor that polls. */
    public static void message(ApiStandIn api, Map<String, Object> notif) {
        pend(api, "show_mobile_notif", map("mnid", "message-1", "mobile_notif", notif));
    }

    private static void pend(ApiStandIn api, String action, Map<String, Object> args) {
        synchronized (api) {
            of(api).pending.add(map("t", "campaign-" + (of(api).pending.size() + 1), "d", map(), "a", List.of(map("r", action, "args", args))));
        }
    }

    /** The names of the events the SDK sent, of every visitor. */
    public static List<String> events(ApiStandIn api) {
        synchronized (api) {
            List<String> all = new ArrayList<>();
            of(api).events.values().forEach(all::addAll);
            return all;
        }
    }

    /** Starts the SDK's servers (once): the host and path the meta-data names for them. */
    public static String start(ApiStandIn api) throws Exception {
        synchronized (api) {
            Engagement e = of(api);
            if (e.servers != null) return e.servers;
            Path store = Paths.get(System.getProperty("java.io.tmpdir"), "engagement-" + ProcessHandle.current().pid() + ".p12");
            Files.deleteIfExists(store);
            Process keytool = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(), "-genkeypair",
                    "-alias", "engagement", "-keyalg", "RSA", "-keysize", "2048", "-validity", "2", "-dname", "CN=localhost", "-ext", "SAN=dns:localhost",
                    "-storetype", "PKCS12", "-keystore", store.toString(), "-storepass", new String(PASS), "-keypass", new String(PASS)).redirectErrorStream(true).start();
            String out = new String(keytool.getInputStream().readAllBytes(), UTF_8);
            if (keytool.waitFor() != 0) throw new IllegalStateException("keytool: " + out);
            KeyStore keys = KeyStore.getInstance("PKCS12", "SUN");
            try (InputStream in = Files.newInputStream(store)) {
                keys.load(in, PASS);
            }
            Files.delete(store);
            KeyManagerFactory km = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
            km.init(keys, PASS);
            TrustManagerFactory tm = TrustManagerFactory.getInstance("PKIX", "SunJSSE");
            tm.init(keys);
            e.tls = SSLContext.getInstance("TLS", "SunJSSE");
            e.tls.init(km.getKeyManagers(), tm.getTrustManagers(), null);
            HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getByName("localhost"), 0), 0);
            server.setHttpsConfigurator(new HttpsConfigurator(e.tls));
            server.createContext("/", api::handle);
            server.start();
            return e.servers = "localhost:" + server.getAddress().getPort() + "/engagement";
        }
    }

    /** A SOCKS 5 server's answer to a connect without authentication: connected. */
    private static void socksConnect(Socket c) throws IOException {
        InputStream in = c.getInputStream();
        in.readNBytes(in.readNBytes(2)[1]);
        c.getOutputStream().write(new byte[] {5, 0});
        byte[] request = in.readNBytes(4);
        in.readNBytes(request[3] == 1 ? 6 : request[3] == 4 ? 18 : in.read() + 2);
        c.getOutputStream().write(new byte[] {5, 0, 0, 1, 0, 0, 0, 0, 0, 0});
        c.getOutputStream().flush();
        in.read();
    }

    /** The socket factory of a device that trusts the SDK's servers (their certificate). */
    public static SSLSocketFactory trusted(ApiStandIn api) {
        synchronized (api) {
            return of(api).tls.getSocketFactory();
        }
    }

    /**
     * The device's proxy settings, set once a process (by the test host): a socket to the internet probe's address
     * goes to the SOCKS listener that stands for it, all else as before.
     */
    public static void internet(ApiStandIn api) throws IOException {
        ProxySelector before = ProxySelector.getDefault();
        if (before != null && before.getClass().getName().equals(Probe.class.getName())) return;
        InetSocketAddress probe;
        synchronized (api) {
            Engagement e = of(api);
            if (e.probe == null) {
                ServerSocket socks = new ServerSocket(0, 50, InetAddress.getByName("localhost"));
                Thread answering = new Thread(() -> {
                    while (true) {
                        try (Socket c = socks.accept()) {
                            socksConnect(c);
                        } catch (IOException closed) {
                            if (socks.isClosed()) return;
                        }
                    }
                }, "engagement-internet-probe");
                answering.setDaemon(true);
                answering.start();
                e.probe = new InetSocketAddress("localhost", socks.getLocalPort());
            }
            probe = e.probe;
        }
        ProxySelector.setDefault(new Probe(probe, before));
    }

    private static final class Probe extends ProxySelector {
        private final InetSocketAddress probe;
        private final ProxySelector before;

        Probe(InetSocketAddress probe, ProxySelector before) {
            this.probe = probe;
            this.before = before;
        }

        @Override
        public List<Proxy> select(URI uri) {
            if ("socket".equals(uri.getScheme()) && INTERNET_PROBE.equals(uri.getHost())) return List.of(new Proxy(Proxy.Type.SOCKS, probe));
            return before == null ? List.of(Proxy.NO_PROXY) : before.select(uri);
        }

        @Override
        public void connectFailed(URI uri, SocketAddress address, IOException e) {
            if (before != null) before.connectFailed(uri, address, e);
        }
    }
}
