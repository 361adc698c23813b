package unnamed;

import org.bouncycastle.asn1.ASN1ParsingException;

/** An ASN.1 structure that cannot be read; kind tells which failure it is. */
public final class Asn1Exception extends ASN1ParsingException {
    public final int kind;

    public Asn1Exception(int kind, Throwable cause, String message) {
        super(message, cause);
        this.kind = kind;
    }
}
