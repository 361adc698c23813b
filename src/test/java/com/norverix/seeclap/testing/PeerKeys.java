package com.norverix.seeclap.testing;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileInputStream;
import java.security.KeyStore;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import org.robolectric.RuntimeEnvironment;

/** A test peer's TLS identity: a key and self-signed certificate for a host name, made by the JDK's keytool. */
public final class PeerKeys {
  /** The alias of the key and certificate in the stores made here. */
  public static final String ALIAS = "peer";

  private PeerKeys() {}

  /** A new key and certificate for name (its common name and DNS name), in a PKCS12 store. */
  public static KeyStore make(String name) throws Exception {
    File store = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".p12");
    Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-keyalg", "EC",
        "-alias", ALIAS, "-dname", "CN=" + name, "-ext", "SAN=dns:" + name, "-validity", "2",
        "-keystore", store.getPath(), "-storetype", "PKCS12", "-storepass", "secret")
        .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
    assertEquals(0, keytool.waitFor());
    KeyStore keys = KeyStore.getInstance("PKCS12");
    try (FileInputStream in = new FileInputStream(store)) {
      keys.load(in, "secret".toCharArray());
    }
    return keys;
  }

  /** TLS that presents keys' certificate, for the server side. */
  public static SSLContext serving(KeyStore keys) throws Exception {
    KeyManagerFactory managers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
    managers.init(keys, "secret".toCharArray());
    SSLContext tls = SSLContext.getInstance("TLS");
    tls.init(managers.getKeyManagers(), null, null);
    return tls;
  }

  /** A trust store that holds only keys' certificate. */
  public static KeyStore trusting(KeyStore keys) throws Exception {
    KeyStore trusted = KeyStore.getInstance("PKCS12");
    trusted.load(null, null);
    trusted.setCertificateEntry(ALIAS, keys.getCertificate(ALIAS));
    return trusted;
  }
}
