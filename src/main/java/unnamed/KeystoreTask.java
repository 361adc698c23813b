/*
 * Runs one of several installation tasks, chosen by kind, against one shared InstallationState.
 * Kind 1 loads a stored entry set once and caches it, using new tasks of kinds 2, 3 and 4 for the
 * file checks and read stream that StoredSetReader needs. Other kinds return a shared instance
 * when enabled, build an AtomicFile or check whether the device is not a television. Every kind
 * outside 0 to 9 creates or reads an elliptic-curve key pair in the Android keystore. Any
 * throwable is rethrown unchanged through sneakyThrow.
 */
package unnamed;

import android.app.UiModeManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.security.keystore.KeyGenParameterSpec;
import android.util.AtomicFile;

import java.io.File;
import java.security.Key;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.security.spec.ECGenParameterSpec;
import java.util.Objects;
import java.util.Set;

public final class KeystoreTask implements ClockSupplier {
    /**
     * Selects the task that invoke runs; any value outside 0 to 9 runs the key pair task.
     */
    public final int kind;
    public final InstallationState state;

    public KeystoreTask(InstallationState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        try {
            InstallationState state = this.state;
            switch (this.kind) {
                case 0:
                    // Kinds 0 and 8 behave alike: SharedInstances.current() while state.enabled is
                    // true, otherwise null.
                    return state.enabled ? SharedInstances.current() : null;
                case 1:
                    // After an earlier keystore or read failure this logs and returns null without
                    // retrying.
                    if (state.keyStoreFailed) {
                        IntrinsicsLogger.logFailure();
                        return null;
                    } else {
                        Set entries = state.entries;
                        // Entries are read only while state.entries is still null; once set, they
                        // are returned directly.
                        if (entries == null) {
                            try {
                                // StoredSetReader receives tasks of kinds 2, 3 and 4 bound to the
                                // same state: the base-file check, the two-file check and the read
                                // stream.
                                entries = StoredSetReader.read(new KeystoreTask(state, 2), new KeystoreTask(state, 3),
                                        new KeystoreTask(state, 4));
                                if (!entries.isEmpty()) {
                                    KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                                    keyStore.load(null);
                                    // A non-empty stored set with no key under the installation
                                    // alias is replaced by EmptySetHolder.EMPTY and written back
                                    // through state.storeEntries.
                                    if (!keyStore.containsAlias("seeclap.rewarded-playback.v1.installation")) {
                                        entries = EmptySetHolder.EMPTY;
                                        state.storeEntries(entries);
                                    }
                                }
                                state.entries = entries;
                            } catch (Exception e) {
                                // Any failure while reading or checking sets keyStoreFailed, which
                                // also blocks the key pair task on later calls.
                                state.keyStoreFailed = true;
                                IntrinsicsLogger.logFailure();
                                return null;
                            }
                        }
                        return entries;
                    }
                case 2:
                    return state.atomicFile().getBaseFile().exists();
                case 3:
                    // Checks two files built from the base file path, the second with the .new
                    // suffix, and is true if either exists.
                    return new File(StringUtil.concat(state.atomicFile().getBaseFile().getPath(), "")).exists()
                            || new File(StringUtil.concat(state.atomicFile().getBaseFile().getPath(), ".new")).exists();
                case 4:
                    return state.atomicFile().openRead();
                case 5:
                    {
                        Context context = state.context;
                        PackageManager packageManager = context.getPackageManager();
                        boolean notTelevision = false;
                        // True only when the device reports neither leanback feature and its UI
                        // mode type is not 4; a missing UiModeManager also counts as not a
                        // television.
                        if (!packageManager.hasSystemFeature("android.software.leanback")
                                && !packageManager.hasSystemFeature("android.software.leanback_only")) {
                            Object systemService = context.getSystemService("uimode");
                            UiModeManager manager = null;
                            if (systemService instanceof UiModeManager) {
                                manager = (UiModeManager) systemService;
                            }
                            // 4 is the television UI mode type
                            if (manager == null || manager.getCurrentModeType() != 4) {
                                notTelevision = true;
                            }
                        }
                        return notTelevision;
                    }
                case 6:
                    return state.cachedValue;
                case 7:
                    // Each call builds a new AtomicFile under the app files directory instead of
                    // reusing one.
                    return new AtomicFile(new File(state.context.getFilesDir(), "seeclap-rewarded-playback-v1/closed-v1.txt"));
                case 8:
                    return state.enabled ? SharedInstances.current() : null;
                case 9:
                    {
                        // Kind 9 repeats the television check of kind 5.
                        Context context = state.context;
                        PackageManager packageManager = context.getPackageManager();
                        boolean notTelevision = false;
                        if (!packageManager.hasSystemFeature("android.software.leanback")
                                && !packageManager.hasSystemFeature("android.software.leanback_only")) {
                            Object systemService = context.getSystemService("uimode");
                            UiModeManager manager = null;
                            if (systemService instanceof UiModeManager) {
                                manager = (UiModeManager) systemService;
                            }
                            // 4 is the television UI mode type
                            if (manager == null || manager.getCurrentModeType() != 4) {
                                notTelevision = true;
                            }
                        }
                        return notTelevision;
                    }
                default:
                    if (state.keyStoreFailed) {
                        IntrinsicsLogger.logFailure();
                        return null;
                    } else {
                        // Generates a key pair under the installation alias only when none exists,
                        // so repeated calls reuse the stored key.
                        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                        keyStore.load(null);
                        if (!keyStore.containsAlias("seeclap.rewarded-playback.v1.installation")) {
                            KeyPairGenerator generator = KeyPairGenerator.getInstance("", "AndroidKeyStore");
                            // purposes 12: sign and verify
                            generator.initialize(new KeyGenParameterSpec.Builder("seeclap.rewarded-playback.v1.installation",
                                    12).setAlgorithmParameterSpec(new ECGenParameterSpec(""))
                                    .setDigests("SHA-256").build());
                            generator.generateKeyPair();
                        }

                        // Returns null after logging unless the alias yields a private key and a
                        // certificate with a public key. Otherwise it pairs the encoded public key
                        // with a DispatchingFunction1 over the private key.
                        Key key = keyStore.getKey("seeclap.rewarded-playback.v1.installation", null);
                        PrivateKey privateKey;
                        if (key instanceof PrivateKey) {
                            privateKey = (PrivateKey) key;
                        } else {
                            privateKey = null;
                        }

                        if (privateKey != null) {
                            Certificate certificate = keyStore.getCertificate("seeclap.rewarded-playback.v1.installation");
                            if (certificate != null) {
                                Key publicKey = certificate.getPublicKey();
                                if (publicKey != null) {
                                    return new InstallationKey(Objects.requireNonNull(publicKey.getEncoded()),
                                            new DispatchingFunction1(privateKey, 15));
                                }
                            }
                        }

                        IntrinsicsLogger.logFailure();
                        return null;
                    }
            }
        } catch (Throwable thrown) {
            // Checked keystore exceptions leave invoke unwrapped because sneakyThrow throws them
            // itself; this throw statement never completes.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked Throwable leave a method that declares no checked
        // exceptions.
        throw (T) thrown;
    }
}
