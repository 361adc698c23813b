/*
 * Each writeObject call builds a fresh ASN1OutputStream over the shared out and encodes one value,
 * turning an IOException into an unchecked one.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Encoding;
import org.bouncycastle.asn1.ASN1OutputStream;

/**
 * Writes ASN.1 objects in a definite-length format through BouncyCastle's ASN1OutputStream: kind 0
 * writes DER, kind 1 writes DL.
 */
public final class FormattedOutputStream {
    public final OutputStream out;
    public final int kind;

    public FormattedOutputStream(OutputStream out, int kind) {
        // Rejecting other kinds here means writeObject's two-way choice never has to handle them.
        if (kind != 0 && kind != 1) {
            throw new IllegalArgumentException("No format for kind " + kind);
        }
        this.out = out;
        this.kind = kind;
    }

    public void writeObject(ASN1Encodable value) {
        try {
            ASN1OutputStream.create(out, kind == 0 ? ASN1Encoding.DER : ASN1Encoding.DL).writeObject(value);
        } catch (IOException e) {
            // Callers need no throws clause; the IOException stays as the cause.
            throw new UncheckedIOException(e);
        }
    }
}
