package unnamed;

import java.util.Arrays;

import kotlin.jvm.functions.Function1;

/** The installation's signing key: its encoded public key and a signer of strings. */
public final class InstallationKey {
    public final byte[] publicKey;
    public final Function1 signer;

    public InstallationKey(byte[] publicKey, Function1 signer) {
        this.publicKey = Arrays.copyOf(publicKey, publicKey.length);
        this.signer = signer;
    }

    /** The signature of payload. */
    public byte[] sign(String payload) {
        return (byte[]) signer.invoke(payload);
    }
}
