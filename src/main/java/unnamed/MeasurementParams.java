/*
 * Immutable value type bundling a width, a size, a text, paint parameters and a hash. equals,
 * hashCode and toString cover all five fields.
 */
package unnamed;

public final class MeasurementParams {
    public final float cachedWidth;
    public final long cachedSize;
    public final CharSequence spannable;
    public final PaintParams paintParams;
    public final int markdownHash;

    public MeasurementParams(float cachedWidth, long cachedSize, CharSequence spannable, PaintParams paintParams, int markdownHash) {
        this.cachedWidth = cachedWidth;
        this.cachedSize = cachedSize;
        this.spannable = spannable;
        this.paintParams = paintParams;
        this.markdownHash = markdownHash;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof MeasurementParams) {
            MeasurementParams measurementParams = (MeasurementParams) obj;
            // Float.compare treats two NaN widths as equal and 0.0 as unequal to -0.0, unlike ==.
            // paintParams.equals is called directly, so a null paintParams here throws. spannable
            // goes through ObjectEquality.areEqual instead.
            if (Float.compare(this.cachedWidth, measurementParams.cachedWidth) == 0 && this.cachedSize == measurementParams.cachedSize && ObjectEquality.areEqual(this.spannable, measurementParams.spannable) && this.paintParams.equals(measurementParams.paintParams) && this.markdownHash == measurementParams.markdownHash) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in declaration order with multiplier 31. A null spannable contributes
        // 0, while paintParams.hashCode is called unguarded.
        int hashCodeHashMix = CommonUtils.hashMix(Float.hashCode(this.cachedWidth) * 31, 31, this.cachedSize);
        CharSequence charSequence = this.spannable;
        return ((this.paintParams.hashCode() + ((hashCodeHashMix + (charSequence == null ? 0 : charSequence.hashCode())) * 31)) * 31) + Integer.hashCode(this.markdownHash);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MeasurementParams(cachedWidth=");
        sb.append(this.cachedWidth);
        sb.append(", cachedSize=");
        sb.append(this.cachedSize);
        sb.append(", spannable=");
        sb.append((Object) this.spannable);
        sb.append(", paintParams=");
        sb.append(this.paintParams);
        return StringJoinUtil.appendWithSuffix(sb, ", markdownHash=", this.markdownHash, ")");
    }
}
