package cn.drarivo.qianhui.standin;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyPair;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.util.Collections;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;
import java.util.logging.Level;
import java.util.logging.Logger;
import okhttp3.Protocol;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

/**
 * Stand-in for the app's backend servers (every host the app's code names), on OkHttp's
 * MockWebServer, reached only through JVM-wide settings, with no change to the app:
 * <ul>
 * <li>https.proxyHost/Port: a TLS server that takes CONNECT (MockWebServer tunnel mode) and
 * presents a certificate, signed by the build-time CA (pom.xml, target/standin/ca.p12), whose
 * subject alternative names cover {@link #HOSTS};</li>
 * <li>http.proxyHost/Port: a plain server (absolute-form requests);</li>
 * <li>javax.net.ssl.trustStore: the trust store holding that CA (set by surefire, or here).</li>
 * </ul>
 * Both servers answer through one {@link Backend}, which keeps the state (users, codes, points,
 * tasks, uploads, orders) and the requests received. One instance per Robolectric sandbox:
 * {@code StandIn.get()}.
 * <p>
 * Extension: other parts (the chat stream, the speech websocket, a test's own failure) add
 * answers by path prefix, tried before the backend's own routes:
 * {@code StandIn.get().handle("/v1/asr", request -> new MockResponse().withWebSocketUpgrade(listener))}.
 */
public final class StandIn {
    /** Hosts the app's code names (DUrl, literal URLs in the view models, agreement pages, speech). */
    public static final String[] HOSTS = {
        "api.service.example", "api.app.example", "api.example", "api.app-service.example",
        "oss.service.example", "oss.app.example", "oss.company.example", "oss.example",
        "docs.example", "legal.example", "ws-osasr.hivoice.cn", "m.malink.cn", "apitest.com",
        "*.service.example", "*.example"};
    public static final String PASSWORD = "changeit";

    private static StandIn instance; // per Robolectric sandbox (this class is loaded by the sandbox loader)

    public final MockWebServer tls = new MockWebServer();
    public final MockWebServer plain = new MockWebServer();
    public final Backend backend;
    /** The speech websocket (path /v1/asr), with the app's placeholder key and secret (MainApplication.initSpeech). */
    public final SpeechSocket speech = new SpeechSocket("YOUR_ASR_APP_KEY", "YOUR_ASR_SECRET_KEY");

    /**
     * This sandbox's stand-in, started on first use, with the JVM's proxy settings pointed at it
     * (again: another sandbox's stand-in may have taken them since). Call it in the test or its
     * {@code @Before}, not in {@code @BeforeClass}: TLS set up before Robolectric installs its
     * security providers fails once they are in.
     */
    public static synchronized StandIn get() {
        if (instance == null) {
            try {
                instance = new StandIn(true);
            } catch (Exception e) {
                throw new IllegalStateException("stand-in server did not start", e);
            }
        }
        instance.point();
        return instance;
    }

    /** Points https.proxyHost/Port and http.proxyHost/Port (read on every ProxySelector.select()) here. */
    public void point() {
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", Integer.toString(tls.getPort()));
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", Integer.toString(plain.getPort()));
    }

    /** @param setTrustStore false: leave javax.net.ssl.* alone */
    public StandIn(boolean setTrustStore) throws Exception {
        Logger.getLogger(MockWebServer.class.getName()).setLevel(Level.WARNING); // one INFO line per request otherwise
        backend = new Backend(Paths.get(System.getProperty("standin.data", "stubs/server/data")));
        handle(SpeechSocket.PATH, speech::dispatch);
        HeldCertificate ca;
        Path trustStore;
        String caStore = System.getProperty("standin.caKeyStore");
        if (caStore != null) {
            ca = loadCa(Paths.get(caStore)); // surefire has set javax.net.ssl.trustStore to its trust store
            trustStore = Paths.get(System.getProperty("javax.net.ssl.trustStore"));
        } else {
            // No build-time CA (a run outside Maven): make one now; it must be in place before
            // anything in this JVM builds its trust manager.
            Path dir = Paths.get(System.getProperty("standin.dir", "target/standin-runtime")).toAbsolutePath();
            ca = rootCa(dir);
            trustStore = dir.resolve("truststore.p12");
        }
        HeldCertificate.Builder leaf = new HeldCertificate.Builder()
                .commonName("stand-in").signedBy(ca).duration(3650, TimeUnit.DAYS);
        for (String h : HOSTS) leaf.addSubjectAlternativeName(h);
        HandshakeCertificates server = new HandshakeCertificates.Builder()
                .heldCertificate(leaf.build(), ca.certificate()).build();

        tls.setDispatcher(new Router(true));
        // HTTP/1.1 only: MockWebServer applies its socket policies (a test's dropped connection) to HTTP/1 alone
        tls.setProtocols(Collections.singletonList(Protocol.HTTP_1_1));
        tls.useHttps(server.sslSocketFactory(), true); // true: expect CONNECT before TLS
        tls.start(InetAddress.getByName("127.0.0.1"), 0);
        plain.setDispatcher(new Router(false));
        plain.start(InetAddress.getByName("127.0.0.1"), 0);

        point();
        if (setTrustStore) {
            System.setProperty("javax.net.ssl.trustStore", trustStore.toString());
            System.setProperty("javax.net.ssl.trustStorePassword", PASSWORD);
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        }
    }

    /**
     * Answers requests whose path starts with pathPrefix (the longest registered prefix wins),
     * before the backend's own routes; a null handler removes the prefix.
     */
    public StandIn handle(String pathPrefix, Function<RecordedRequest, MockResponse> handler) {
        backend.handle(pathPrefix, handler);
        return this;
    }

    public void shutdown() throws Exception {
        tls.shutdown();
        plain.shutdown();
    }

    private final class Router extends Dispatcher {
        private final boolean tunnel;

        Router(boolean tunnel) { this.tunnel = tunnel; }

        /**
         * MockWebServer's tunnel loop processes requests until peek() says UPGRADE_TO_SSL_AT_END,
         * and peek() is asked before each request is read: so it says so always. Elsewhere it is
         * only compared with other policies, which this leaves alone.
         */
        @Override public MockResponse peek() {
            return new MockResponse().setSocketPolicy(tunnel ? SocketPolicy.UPGRADE_TO_SSL_AT_END : SocketPolicy.KEEP_OPEN);
        }

        @Override public MockResponse dispatch(RecordedRequest r) {
            if ("CONNECT".equals(r.getMethod())) return new MockResponse(); // 200, then TLS
            return backend.answer(r);
        }
    }

    /** The CA made by keytool at build time: PKCS12 with one PrivateKeyEntry "ca". */
    private static HeldCertificate loadCa(Path p12) throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(p12)) {
            ks.load(in, PASSWORD.toCharArray());
        }
        X509Certificate cert = (X509Certificate) ks.getCertificate("ca");
        PrivateKey key = (PrivateKey) ks.getKey("ca", PASSWORD.toCharArray());
        return new HeldCertificate(new KeyPair(cert.getPublicKey(), key), cert);
    }

    /** One root CA per directory, kept in files so that every sandbox and JVM-wide cache sees the same. */
    private static HeldCertificate rootCa(Path dir) throws Exception {
        synchronized (System.class) { // a lock shared by all sandbox class loaders
            Path pem = dir.resolve("ca.pem");
            if (Files.exists(pem)) return HeldCertificate.decode(new String(Files.readAllBytes(pem), StandardCharsets.US_ASCII));
            Files.createDirectories(dir);
            HeldCertificate ca = new HeldCertificate.Builder()
                    .commonName("stand-in root").certificateAuthority(0).duration(3650, TimeUnit.DAYS).build();
            KeyStore ks = KeyStore.getInstance("PKCS12");
            ks.load(null, null);
            ks.setCertificateEntry("standin-root", ca.certificate());
            try (OutputStream o = Files.newOutputStream(dir.resolve("truststore.p12"))) {
                ks.store(o, PASSWORD.toCharArray());
            }
            Files.write(pem, (ca.certificatePem() + ca.privateKeyPkcs8Pem()).getBytes(StandardCharsets.US_ASCII));
            return ca;
        }
    }
}
