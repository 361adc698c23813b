/*
 * Holds a gain in tenths together with two 3-bit tags, unpacked from a packed int, and compares,
 * hashes and prints by all three values.
 */
package unnamed;

public final class GainField {
    public final float gain;
    public final int name;
    public final int originator;

    public GainField(int name, float gain, int originator) {
        this.name = name;
        this.originator = originator;
        this.gain = gain;
    }

    /**
     * Bits 13 to 15 give name, bits 10 to 12 give originator, bit 9 the sign and bits 0 to 8 the
     * magnitude in tenths; a zero name means no field, so null is returned. For example 0x2305
     * gives name 1, originator 0, sign set, magnitude 261 and gain -26.1.
     */
    public static GainField fromBits(int bits) {
        int nameBits = bits >> 13 & 7;
        if (nameBits == 0) {
            return null;
        }
        int sign = (bits & 512) != 0 ? -1 : 1;
        return new GainField(nameBits, (float)(sign * (bits & 511)) / 10.0f, bits >> 10 & 7);
    }

    @Override
    public final boolean equals(Object object) {
        if (!(object instanceof GainField)) {
            return false;
        }
        GainField other = (GainField)object;
        if (this.name != other.name) {
            return false;
        }
        if (this.originator != other.originator) {
            return false;
        }
        // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, which keeps
        // equals consistent with Float.hashCode.
        if (Float.compare(this.gain, other.gain) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return (Integer.hashCode(this.name) * 31 + Integer.hashCode(this.originator)) * 31 + Float.hashCode(this.gain);
    }

    @Override
    public final String toString() {
        return "GainField{name=" + this.name + ", originator=" + this.originator + ", gain=" + this.gain + '}';
    }
}
