/*
 * Holds four BouncyCastle X9.62 identifiers, each wrapped once in an Asn1ObjectId when the
 * interface is first initialized, as constants shared by every implementer.
 */
package unnamed;

import org.bouncycastle.asn1.x9.X9ObjectIdentifiers;

/** The X9.62 identifiers of field types and characteristic-two bases. */
public interface CurveOids {
    Asn1ObjectId PRIME_FIELD = new Asn1ObjectId(X9ObjectIdentifiers.prime_field);
    Asn1ObjectId CHARACTERISTIC_TWO_FIELD = new Asn1ObjectId(X9ObjectIdentifiers.characteristic_two_field);
    Asn1ObjectId TRINOMIAL_BASIS = new Asn1ObjectId(X9ObjectIdentifiers.tpBasis);
    Asn1ObjectId PENTANOMIAL_BASIS = new Asn1ObjectId(X9ObjectIdentifiers.ppBasis);
}
