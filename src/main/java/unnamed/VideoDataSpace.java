/*
 * Value type for a video data space, made of three integer codes (standard, transfer, range). It
 * has named constants for common combinations and compares field by field.
 */
package unnamed;

public final class VideoDataSpace {
    public static final VideoDataSpace BT2020_HLG_FULL = new VideoDataSpace(6, 7, 1);
    public static final VideoDataSpace BT2020_PQ_FULL = new VideoDataSpace(6, 6, 1);
    /**
     * The two BT709 constants differ only in range, 1 against 2, while the two BT2020 constants
     * differ only in transfer.
     */
    public static final VideoDataSpace BT709_FULL = new VideoDataSpace(1, 3, 1);
    public static final VideoDataSpace BT709_LIMITED = new VideoDataSpace(1, 3, 2);
    public static final VideoDataSpace UNKNOWN = new VideoDataSpace(0, 0, 0);
    public final int range;
    public final int standard;
    public final int transfer;

    public VideoDataSpace(int standard, int transfer, int range) {
        this.standard = standard;
        this.transfer = transfer;
        this.range = range;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof VideoDataSpace)) {
            return false;
        }
        VideoDataSpace bt709Encoder = (VideoDataSpace) object;
        return this.standard == bt709Encoder.standard && this.transfer == bt709Encoder.transfer && this.range == bt709Encoder.range;
    }

    @Override
    public final int hashCode() {
        // Mixes the same three fields that equals compares, in standard, transfer, range order,
        // using XOR and multiplication by 1000003. Equal objects therefore hash alike, and int
        // overflow just wraps.
        return ((((this.standard ^ 1000003) * 1000003) ^ this.transfer) * 1000003) ^ this.range;
    }

    @Override
    public final String toString() {
        return "VideoEncoderDataSpace{standard=" + this.standard + ", transfer=" + this.transfer + ", range=" + this.range + "}";
    }
}
