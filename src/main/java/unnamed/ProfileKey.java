package unnamed;

/** A video dynamic range as the encoder names it: HDR format and bit depth. */
public final class ProfileKey {
    public final int hdrFormat;
    public final int bitDepth;

    public ProfileKey(int hdrFormat, int bitDepth) {
        this.hdrFormat = hdrFormat;
        this.bitDepth = bitDepth;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProfileKey)) {
            return false;
        }
        ProfileKey key = (ProfileKey) other;
        return this.hdrFormat == key.hdrFormat && this.bitDepth == key.bitDepth;
    }

    @Override
    public int hashCode() {
        return this.hdrFormat * 31 + this.bitDepth;
    }

    @Override
    public String toString() {
        return "ProfileKey(hdrFormat=" + this.hdrFormat + ", bitDepth=" + this.bitDepth + ")";
    }
}
