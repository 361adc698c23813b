/*
 * Converts between an ASN.1 elliptic-curve parameter sequence and this holder of curve, base
 * point, order, cofactor and seed. parse reads the sequence by position: it checks the version,
 * reads the field id, builds either a prime-field curve or a characteristic-two curve from the
 * coefficient octets, then takes the base, the order and an optional cofactor. toPrimitive writes
 * the same layout in the same order, taking the field id from the curve's field dimension. Each
 * validation failure in either method calls ErrorLog.raise and then returns null.
 */
package unnamed;

import java.math.BigInteger;
import org.bouncycastle.asn1.x9.X9FieldID;

public final class CurveParameters extends AbstractSerializable implements CurveOids
{
    /**
     * Set by parse to either an FpCurve or an F2mCurve; toPrimitive reads its field to decide
     * which field id to write.
     */
    public ECCurveBase curve;
    public FieldElementHolder base;
    /**
     * Read from element 4 and written back unchanged after the base.
     */
    public BigInteger order;
    /**
     * Stays null unless the parsed sequence has exactly six elements; toPrimitive omits it when
     * null.
     */
    public BigInteger cofactor;
    /**
     * Bytes of the optional third element of the curve sequence, or null when that sequence has
     * only the two coefficients.
     */
    public byte[] seed;

    /**
     * The only version parse accepts and the version toPrimitive always writes first.
     */
    public static final BigInteger VERSION_ONE;

    static
    {
        VERSION_ONE = BigInteger.valueOf(1L);
    }

    /**
     * Elements are read by fixed position: 0 version, 1 field id, 2 curve (a, b, optional seed), 3
     * base, 4 order, 5 cofactor when the size is 6. The casts assume those element types, so an
     * element of another type throws ClassCastException instead of returning null.
     */
    public static CurveParameters parse(Asn1Sequence asn1Sequence)
    {
        final Asn1Sequence sequence = Asn1Sequence.of(asn1Sequence);
        final CurveParameters instance = new CurveParameters();
        // Checking the type first guards the cast on the next line; a non-integer first element
        // goes straight to the bad-version path.
        final boolean hasVersion = sequence.get(0) instanceof Asn1Integer;
        byte[] seedBytes = null;
        if (hasVersion && ((Asn1Integer) sequence.get(0)).value().equals(VERSION_ONE))
        {
            final Asn1Encodable fieldEntry = sequence.get(1);
            FieldIdentifier fieldId;
            // The field id arrives either already decoded or as a raw sequence of (type OID,
            // parameters), which the second branch rebuilds into a FieldIdentifier.
            if (fieldEntry instanceof FieldIdentifier)
            {
                fieldId = (FieldIdentifier) fieldEntry;
            }
            else if (fieldEntry != null)
            {
                final Asn1Sequence fieldSequence = Asn1Sequence.of(fieldEntry);
                fieldId = new FieldIdentifier();
                fieldId.type = Asn1ObjectId.of(fieldSequence.get(0));
                fieldId.parameters = (Asn1Primitive) fieldSequence.get(1);
            }
            else
            {
                fieldId = null;
            }
            final Asn1Sequence curveSequence = Asn1Sequence.of(sequence.get(2));
            final Asn1Primitive fieldType = fieldId.type;
            final Asn1Primitive parameters = fieldId.parameters;
            ECCurveBase curve;
            if (fieldType.equals(PRIME_FIELD))
            {
                // For a prime field the parameters are the prime p itself.
                final BigInteger prime = ((Asn1Integer) parameters).value();
                final byte[] aBytes = ((Asn1OctetString) curveSequence.get(0)).octets();
                // The octets are read as an unsigned big-endian number, and the value must lie in
                // [0, p); with p = 23, octets 0x17 give 23 and are rejected.
                final BigInteger aValue = new BigInteger(1, aBytes);
                CurveMath.residue(prime);
                if (aValue.signum() < 0 || aValue.compareTo(prime) >= 0)
                {
                    ErrorLog.raise("x value invalid in Fp field element");
                    return null;
                }
                final byte[] bBytes = ((Asn1OctetString) curveSequence.get(1)).octets();
                final BigInteger bValue = new BigInteger(1, bBytes);
                CurveMath.residue(prime);
                if (bValue.signum() < 0 || bValue.compareTo(prime) >= 0)
                {
                    ErrorLog.raise("x value invalid in Fp field element");
                    return null;
                }
                final PrimeField defaultField = CurveFactory.GF_TWO;
                final int bitLength = prime.bitLength();
                // A characteristic below 2 is refused: p = 1 has bitLength 1 and fails, while p =
                // 2 (binary 10) has bitLength 2 and passes.
                if (prime.signum() <= 0 || bitLength < 2)
                {
                    ErrorLog.raise("'characteristic' must be >= 2");
                    return null;
                }
                // The shared fields are reused for characteristic 2 and 3
                PrimeField primeField = null;
                // After the check above, only p = 2 or p = 3 can have fewer than 3 bits.
                if (bitLength < 3)
                {
                    final int smallPrime = prime.intValue();
                    if (smallPrime == 2)
                    {
                        primeField = CurveFactory.GF_TWO;
                    }
                    else if (smallPrime == 3)
                    {
                        primeField = CurveFactory.GF_THREE;
                    }
                }
                if (primeField == null)
                {
                    primeField = new PrimeField(prime);
                }
                final FpCurve fpCurve = new FpCurve(primeField);
                curve = fpCurve;
                fpCurve.prime = prime;
                fpCurve.residue = CurveMath.residue(prime);
                fpCurve.infinity = new CurvePoint(curve, null, null, 1);
                // The coefficients are converted by the new curve's own fromBigInteger, after its
                // field, prime, residue and infinity point are set.
                curve.coefficientA = fpCurve.fromBigInteger(aValue);
                curve.coefficientB = fpCurve.fromBigInteger(bValue);
                curve.coordinateSystem = 4;
            }
            else
            {
                // Any field type other than prime or characteristic-two is rejected.
                if (!fieldType.equals(CHARACTERISTIC_TWO_FIELD))
                {
                    ErrorLog.raise("This type of ECCurve is not implemented");
                    return null;
                }
                // The parameters hold the degree m, a basis OID, and then either a single k for a
                // trinomial or a sequence of three k values for a pentanomial.
                final Asn1Sequence characteristicSequence = Asn1Sequence.of(parameters);
                final int degree = ((Asn1Integer) characteristicSequence.get(0)).value().intValue();
                final Asn1Primitive basis = (Asn1ObjectId) characteristicSequence.get(1);
                int k1;
                int k2;
                int k3;
                if (basis.equals(TRINOMIAL_BASIS))
                {
                    k1 = Asn1Integer.of(characteristicSequence.get(2)).value().intValue();
                    // A trinomial leaves k2 and k3 at 0, which selects the three-term branch
                    // below.
                    k2 = 0;
                    k3 = 0;
                }
                else
                {
                    if (!basis.equals(PENTANOMIAL_BASIS))
                    {
                        ErrorLog.raise("This type of EC basis is not implemented");
                        return null;
                    }
                    final Asn1Sequence pentanomial = Asn1Sequence.of(characteristicSequence.get(2));
                    k1 = Asn1Integer.of(pentanomial.get(0)).value().intValue();
                    k2 = Asn1Integer.of(pentanomial.get(1)).value().intValue();
                    k3 = Asn1Integer.of(pentanomial.get(2)).value().intValue();
                }
                final byte[] aBytes = ((Asn1OctetString) curveSequence.get(0)).octets();
                final BigInteger aValue = new BigInteger(1, aBytes);
                // Each coefficient is wrapped as an element of the degree-m field with these k
                // values and converted back to BigInteger before being given to the curve.
                final ECFieldElement aElement = new ECFieldElement(degree, k1, k2, k3, aValue);
                final byte[] bBytes = ((Asn1OctetString) curveSequence.get(1)).octets();
                final BigInteger bValue = new BigInteger(1, bBytes);
                final ECFieldElement bElement = new ECFieldElement(degree, k1, k2, k3, bValue);
                final BigInteger coefficientA = aElement.toBigInteger();
                final BigInteger coefficientB = bElement.toBigInteger();
                // The k values are checked only here, after the coefficients have been built: the
                // rules are 0 < k1, and for a pentanomial k1 < k2 < k3.
                if (k1 == 0)
                {
                    ErrorLog.raise("k1 must be > 0");
                    return null;
                }
                BinaryCurve binaryField;
                if (k2 == 0)
                {
                    if (k3 != 0)
                    {
                        ErrorLog.raise("k3 must be 0 if k2 == 0");
                        return null;
                    }
                    // Exponents of the trinomial x^m + x^k1 + 1; degree 233 with k1 = 74 gives {0,
                    // 74, 233}.
                    binaryField = CurveFactory.binaryField(new int[] { 0, k1, degree });
                }
                else
                {
                    if (k2 <= k1)
                    {
                        ErrorLog.raise("k2 must be > k1");
                        return null;
                    }
                    if (k3 <= k2)
                    {
                        ErrorLog.raise("k3 must be > k2");
                        return null;
                    }
                    // Exponents of the pentanomial; degree 163 with k1 = 3, k2 = 6, k3 = 7 gives
                    // {0, 3, 6, 7, 163}.
                    binaryField = CurveFactory.binaryField(new int[] { 0, k1, k2, k3, degree });
                }
                final F2mCurve f2mCurve = new F2mCurve(binaryField);
                // The degree and k values are stored on the curve so toPrimitive can rebuild the
                // field parameters from them.
                f2mCurve.degree = degree;
                f2mCurve.k1 = k1;
                f2mCurve.k2 = k2;
                f2mCurve.k3 = k3;
                f2mCurve.infinity = new CurvePoint(f2mCurve, null, null, 0);
                f2mCurve.coefficientA = f2mCurve.fromBigInteger(coefficientA);
                f2mCurve.coefficientB = f2mCurve.fromBigInteger(coefficientB);
                f2mCurve.coordinateSystem = 6;
                curve = f2mCurve;
            }
            // A seed is taken only when the curve sequence has exactly three elements.
            if (curveSequence.size() == 3)
            {
                seedBytes = ((Asn1BitString) curveSequence.get(2)).bytes();
            }
            instance.curve = curve;
            final Asn1Encodable pointEntry = sequence.get(3);
            // The base is used as is when already a FieldElementHolder, otherwise it is cast to an
            // octet string and wrapped.
            if (pointEntry instanceof FieldElementHolder)
            {
                instance.base = (FieldElementHolder) pointEntry;
            }
            else
            {
                final Asn1OctetString encodedPoint = (Asn1OctetString) pointEntry;
                instance.base = new FieldElementHolder(encodedPoint);
            }
            instance.order = ((Asn1Integer) sequence.get(4)).value();
            instance.seed = seedBytes;
            if (sequence.size() == 6)
            {
                instance.cofactor = ((Asn1Integer) sequence.get(5)).value();
            }
            return instance;
        }
        ErrorLog.raise("bad version in X9ECParameters");
        return null;
    }

    /**
     * Writes version 1, the field id, the curve descriptor, base, order, and the cofactor only when
     * it is set.
     */
    @Override
    public final org.bouncycastle.asn1.ASN1Primitive toPrimitive() {
        final Asn1Vector asn1EncodableVector = new Asn1Vector(3);
        asn1EncodableVector.add(new Asn1Integer(VERSION_ONE));
        final FieldIdentifier fieldId = new FieldIdentifier();
        // The field id is added before its type and parameters are set; the vector holds this same
        // object, so it sees the values filled in below.
        asn1EncodableVector.add(fieldId);
        final ECCurveBase a = this.curve;
        final byte[] seed = this.seed;
        final CurveDescriptor curveDescriptor = new CurveDescriptor();
        curveDescriptor.fieldType = null;
        curveDescriptor.curve = a;
        curveDescriptor.seed = seed;
        // A one-dimensional field is written as a prime field whose parameter is the field
        // characteristic.
        if (a.field.dimension() == 1) {
            curveDescriptor.fieldType = PRIME_FIELD;
            fieldId.type = PRIME_FIELD;
            fieldId.parameters = new Asn1Integer(a.field.characteristic());
        }
        else {
            final CurveBase a2 = a.field;
            // Any other field must have dimension above 1, characteristic 2 and be a BinaryCurve;
            // anything else is rejected.
            if (a2.dimension() <= 1 || !a2.characteristic().equals(CurveKind.TWO) || !(a2 instanceof BinaryCurve)) {
                ErrorLog.raise("This type of ECCurve is not implemented");
                return null;
            }
            curveDescriptor.fieldType = CHARACTERISTIC_TWO_FIELD;
            // The field id's parameters (degree, basis, and k1 or k1, k2, k3) as BouncyCastle's
            // X9FieldID writes them and parse reads them.
            final F2mCurve f2m = (F2mCurve) a;
            fieldId.type = CHARACTERISTIC_TWO_FIELD;
            fieldId.parameters = new Asn1Primitive(new X9FieldID(f2m.degree, f2m.k1, f2m.k2, f2m.k3).getParameters());
        }
        asn1EncodableVector.add(curveDescriptor);
        asn1EncodableVector.add(base);
        asn1EncodableVector.add(new Asn1Integer(order));
        final BigInteger d2 = this.cofactor;
        if (d2 != null) {
            asn1EncodableVector.add(new Asn1Integer(d2));
        }
        return new DerSequenceWrapper(asn1EncodableVector, 0);
    }
}
