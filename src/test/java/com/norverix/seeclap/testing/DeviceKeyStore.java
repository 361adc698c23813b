/*
 * Registers an in-memory JCA provider under the name "AndroidKeyStore", so code calling
 * KeyGenerator.getInstance("AES", "AndroidKeyStore") and KeyStore.getInstance("AndroidKeyStore")
 * works on the JVM. Both engines share the static KEYS map: the generator writes each new key
 * under its spec's alias, and the store reads, lists and deletes entries there. Tests call install
 * before use, which empties the map.
 */
package com.norverix.seeclap.testing;

import android.security.keystore.KeyGenParameterSpec;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the device's key store (the "AndroidKeyStore" provider, which the JVM lacks): keys
 * that its AES key generator makes are kept in memory under the alias of their
 * KeyGenParameterSpec, and its key store finds and deletes them there.
 */
public final class DeviceKeyStore extends Provider {
  /**
   * Static and concurrent, because the JCA creates new engine instances on each getInstance call
   * and these may run on other threads; the map is the only state they share.
   */
  static final Map<String, Key> KEYS = new ConcurrentHashMap<>();

  private DeviceKeyStore() {
    super("AndroidKeyStore", "1.0", "device key store stand-in");
    // The JCA creates engines from these class names by reflection, so both nested classes must
    // stay public with no-argument constructors.
    put("KeyStore.AndroidKeyStore", Store.class.getName());
    put("KeyGenerator.AES", AesGenerator.class.getName());
  }

  /** Installs the provider once and forgets the keys of an earlier test. */
  public static void install() {
    KEYS.clear();
    // Adding a provider with the same name a second time would not replace the first one, so the
    // check keeps a single registration across tests.
    if (Security.getProvider("AndroidKeyStore") == null) {
      Security.addProvider(new DeviceKeyStore());
    }
  }

  public static final class AesGenerator extends KeyGeneratorSpi {
    private KeyGenParameterSpec spec;
    private SecureRandom random = new SecureRandom();

    @Override
    protected void engineInit(SecureRandom random) {
      // Only the spec-based init is accepted, because the alias comes from the spec.
      throw new IllegalStateException("a KeyGenParameterSpec is required");
    }

    @Override
    protected void engineInit(AlgorithmParameterSpec params, SecureRandom random)
        throws InvalidAlgorithmParameterException {
      if (!(params instanceof KeyGenParameterSpec)) {
        throw new InvalidAlgorithmParameterException("a KeyGenParameterSpec is required");
      }
      spec = (KeyGenParameterSpec) params;
      // A null random from the caller keeps the SecureRandom created with the generator.
      if (random != null) this.random = random;
    }

    @Override
    protected void engineInit(int keySize, SecureRandom random) {
      throw new IllegalStateException("a KeyGenParameterSpec is required");
    }

    @Override
    protected SecretKey engineGenerateKey() {
      // Init must come first, and the spec must set a key size: for example, 256 bits gives 32
      // bytes. A key size of -1, which means unset, would give a negative array length.
      byte[] raw = new byte[spec.getKeySize() / 8];
      random.nextBytes(raw);
      SecretKey key = new SecretKeySpec(raw, "AES");
      // A second key under the same alias replaces the first.
      KEYS.put(spec.getKeystoreAlias(), key);
      return key;
    }
  }

  public static final class Store extends KeyStoreSpi {
    @Override
    public Key engineGetKey(String alias, char[] password) {
      // The password is ignored, and an unknown alias gives null.
      return KEYS.get(alias);
    }

    @Override
    public Certificate[] engineGetCertificateChain(String alias) {
      // Entries hold bare keys, with no certificates or creation dates.
      return null;
    }

    @Override
    public Certificate engineGetCertificate(String alias) {
      return null;
    }

    @Override
    public Date engineGetCreationDate(String alias) {
      return null;
    }

    @Override
    public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
      KEYS.put(alias, key);
    }

    @Override
    public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
      throw new UnsupportedOperationException();
    }

    @Override
    public void engineSetCertificateEntry(String alias, Certificate cert) {
      throw new UnsupportedOperationException();
    }

    @Override
    public void engineDeleteEntry(String alias) {
      KEYS.remove(alias);
    }

    @Override
    public Enumeration<String> engineAliases() {
      return Collections.enumeration(KEYS.keySet());
    }

    @Override
    public boolean engineContainsAlias(String alias) {
      return KEYS.containsKey(alias);
    }

    @Override
    public int engineSize() {
      return KEYS.size();
    }

    @Override
    public boolean engineIsKeyEntry(String alias) {
      return KEYS.containsKey(alias);
    }

    @Override
    public boolean engineIsCertificateEntry(String alias) {
      return false;
    }

    @Override
    public String engineGetCertificateAlias(Certificate cert) {
      return null;
    }

    @Override
    public void engineStore(OutputStream stream, char[] password) {
      throw new UnsupportedOperationException();
    }

    @Override
    public void engineLoad(InputStream stream, char[] password) {}
  }
}
