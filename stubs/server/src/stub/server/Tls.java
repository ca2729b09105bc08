/*
 * Part of the stand-in for the app's backend (stubs/server): a small replacement server that
 * answers the app's own API calls from local data. It is not the real backend.
 *
 * Tls: makes (if absent or out of date) a self-signed certificate for every host of stubs/hosts,
 * with keytool, in <repo>/target/stub-tls/:
 *   server.p12      key + certificate the HTTPS server uses (PKCS12, password "changeit")
 *   server.crt      the certificate in PEM (for curl --cacert)
 *   truststore.jks  the certificate as a trusted entry (JKS, password "changeit") for the app's JVM:
 *                   -Djavax.net.ssl.trustStore=target/stub-tls/truststore.jks -Djavax.net.ssl.trustStorePassword=changeit
 *   names.txt       the host names in the certificate (a change of stubs/hosts remakes all files)
 */
package stub.server;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class Tls {
    public static final String PASSWORD = "changeit";
    private static final String ALIAS = "stub-server";

    private Tls() {
    }

    /** Host names of a hosts file (every name after an address; comments and localhost skipped). */
    public static List<String> hostNames(Path hostsFile) throws IOException {
        Set<String> names = new LinkedHashSet<>();
        for (String line : Files.readAllLines(hostsFile, StandardCharsets.UTF_8)) {
            int hash = line.indexOf('#');
            if (hash >= 0) line = line.substring(0, hash);
            String[] parts = line.trim().split("\\s+");
            for (int i = 1; i < parts.length; i++) {
                String n = parts[i].toLowerCase();
                if (!n.isEmpty() && !n.equals("localhost")) names.add(n);
            }
        }
        return new ArrayList<>(names);
    }

    /** Makes the key and trust stores when missing or made for other names. */
    public static void ensure(Path dir, List<String> names) throws IOException, InterruptedException {
        Files.createDirectories(dir);
        Path p12 = dir.resolve("server.p12"), crt = dir.resolve("server.crt"), trust = dir.resolve("truststore.jks"),
                namesFile = dir.resolve("names.txt");
        String wanted = String.join("\n", names) + "\n";
        if (Files.exists(p12) && Files.exists(crt) && Files.exists(trust) && Files.exists(namesFile)
                && Files.readString(namesFile).equals(wanted)) {
            return;
        }
        Files.deleteIfExists(p12);
        Files.deleteIfExists(crt);
        Files.deleteIfExists(trust);
        StringBuilder san = new StringBuilder();
        for (String n : names) san.append(san.length() == 0 ? "" : ",").append("dns:").append(n);
        san.append(",dns:localhost,ip:127.0.0.1");
        String keytool = Paths.get(System.getProperty("java.home"), "bin", "keytool").toString();
        run(keytool, "-genkeypair", "-alias", ALIAS, "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                "-dname", "CN=" + (names.isEmpty() ? "localhost" : names.get(0)) + ", O=Stand-in server for the app backend",
                "-ext", "SAN=" + san, "-ext", "BC=ca:true",
                "-keystore", p12.toString(), "-storetype", "PKCS12", "-storepass", PASSWORD, "-keypass", PASSWORD);
        run(keytool, "-exportcert", "-rfc", "-alias", ALIAS, "-keystore", p12.toString(), "-storetype", "PKCS12",
                "-storepass", PASSWORD, "-file", crt.toString());
        run(keytool, "-importcert", "-noprompt", "-alias", ALIAS, "-file", crt.toString(),
                "-keystore", trust.toString(), "-storetype", "JKS", "-storepass", PASSWORD);
        Files.writeString(namesFile, wanted);
        Log.info("TLS certificate made in " + dir + " for " + names);
    }

    private static void run(String... cmd) throws IOException, InterruptedException {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out;
        try (InputStream in = p.getInputStream()) {
            out = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        if (p.waitFor() != 0) throw new IOException("keytool failed (" + String.join(" ", cmd) + "): " + out);
    }

    /** An SSLContext serving the key of server.p12. */
    public static SSLContext context(Path dir) throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(dir.resolve("server.p12"))) {
            ks.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, PASSWORD.toCharArray());
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }
}
