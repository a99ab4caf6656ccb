/*
 * Stands in for the https hosts the app calls by full URL (maps.googleapis.com): the JVM's https proxy setting sends
 * their traffic here as CONNECT tunnels; this second MockWebServer on 127.0.0.1:18090 answers each tunnel with TLS
 * under a certificate made at start by the JDK's keytool for those names, and hands the requests inside to the same
 * routes. The JVM trusts that certificate through its trust-store setting (javax.net.ssl.trustStore).
 */
package replacement.server

import java.io.File
import java.net.InetAddress
import java.nio.file.Files
import java.security.KeyStore
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import okhttp3.Protocol
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.mockwebserver.SocketPolicy

internal const val TLS_PORT = 18090

/** The names the certificate is made for: the https hosts whose routes this server answers. */
private val TLS_NAMES = listOf("maps.googleapis.com")

/** Starts the https side: every tunnel is upgraded to TLS, and what comes through it goes to [handle]. */
internal fun startTls(handle: (RecordedRequest) -> MockResponse): MockWebServer {
    val pass = "replacement"
    val dir = Files.createTempDirectory("replacement-tls").toFile()
    val keys = File(dir, "keys.p12")
    val keytool = ProcessBuilder(File(System.getProperty("java.home"), "bin/keytool").path, "-genkeypair",
        "-keystore", keys.path, "-storetype", "PKCS12", "-storepass", pass, "-alias", "server", "-keyalg", "RSA",
        "-keysize", "2048", "-validity", "30", "-dname", "CN=${TLS_NAMES[0]}", "-ext", TLS_NAMES.joinToString(",", "SAN=") { "DNS:$it" })
        .redirectErrorStream(true).start()
    val said = keytool.inputStream.readBytes()
    check(keytool.waitFor() == 0) { "keytool: ${String(said)}" }
    val store = KeyStore.getInstance("PKCS12").apply { keys.inputStream().use { load(it, pass.toCharArray()) } }
    val trust = File(dir, "trust.p12")
    KeyStore.getInstance("PKCS12").apply { load(null, null); setCertificateEntry("server", store.getCertificate("server")) }
        .also { ks -> trust.outputStream().use { ks.store(it, pass.toCharArray()) } }
    System.setProperty("javax.net.ssl.trustStore", trust.path)
    System.setProperty("javax.net.ssl.trustStorePassword", pass)
    System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
    val keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(store, pass.toCharArray()) }.keyManagers
    val context = SSLContext.getInstance("TLS").apply { init(keyManagers, null, null) }
    // the JDK's TLS sets itself up at its first connection, from the security providers of that moment; a test
    // sandbox may have put Conscrypt first by then, which cannot serve it: it is set up now
    context.createSSLEngine()
    return MockWebServer().apply {
        useHttps(context.socketFactory, true)
        // HTTP/1.1 keeps the Host header the routes read (HTTP/2 would name the host in :authority)
        setProtocols(listOf(Protocol.HTTP_1_1))
        dispatcher = object : Dispatcher() {
            // a connection starts with its tunnel's CONNECT, answered by going over to TLS
            override fun peek(): MockResponse = MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END)
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.method == "CONNECT") peek() else handle(request)
        }
        start(InetAddress.getByName("127.0.0.1"), TLS_PORT)
    }
}
