/*
 * Immutable value describing paragraph text style: font size, family and weight, color, top and
 * bottom margins, line height and alignment. Font and color are exposed through TextStyleSpec, and
 * all eight fields are public. equals, hashCode and toString are value-based over every field.
 */
package unnamed;

import com.swmansion.enriched.markdown.styles.TextAlignment;

public final class ParagraphStyle implements TextStyleSpec {
    public final float fontSize;
    public final String fontFamily;
    public final String fontWeight;
    public final int color;
    public final float marginTop;
    public final float marginBottom;
    public final float lineHeight;
    public final TextAlignment textAlign;

    public ParagraphStyle(float fontSize, String fontFamily, String fontWeight, int color, float marginTop, float marginBottom, float lineHeight, TextAlignment textAlign) {
        super();
        // Requires a non-null textAlign, which hashCode later calls into; the string fields are
        // not checked here.
        textAlign.getClass();
        this.fontSize = fontSize;
        this.fontFamily = fontFamily;
        this.fontWeight = fontWeight;
        this.color = color;
        this.marginTop = marginTop;
        this.marginBottom = marginBottom;
        this.lineHeight = lineHeight;
        this.textAlign = textAlign;
    }

    /**
     * Only these four values go through TextStyleSpec; margins, line height and alignment are read
     * from the public fields.
     */
    @Override
    public final String fontFamily() {
        return this.fontFamily;
    }

    @Override
    public final int color() {
        return this.color;
    }

    @Override
    public final String fontWeight() {
        return this.fontWeight;
    }

    @Override
    public final float fontSize() {
        return this.fontSize;
    }

    @Override
    public final boolean equals(Object o) {
        if(this == o) {
            return true;
        }

        if(!(o instanceof ParagraphStyle)) {
            return false;
        }

        // Floats are compared with Float.compare, so NaN equals NaN while 0.0f and -0.0f differ.
        // Strings use equals, color uses ==, and textAlign is compared by identity.
        return Float.compare(this.fontSize, ((ParagraphStyle)o).fontSize) == 0 && this.fontFamily.equals(((ParagraphStyle)o).fontFamily) && this.fontWeight.equals(((ParagraphStyle)o).fontWeight) && this.color == ((ParagraphStyle)o).color && Float.compare(this.marginTop, ((ParagraphStyle)o).marginTop) == 0 && Float.compare(this.marginBottom, ((ParagraphStyle)o).marginBottom) == 0 && Float.compare(this.lineHeight, ((ParagraphStyle)o).lineHeight) == 0 ? this.textAlign == ((ParagraphStyle)o).textAlign : false;
    }

    @Override
    public final int hashCode() {
        // Starts from Float.hashCode(fontSize) * 31, then folds in fontFamily, fontWeight, color
        // and the three remaining floats through the helpers (each passed 0x1F), and finally adds
        // textAlign's hash. It covers the same fields as equals, keeping the two consistent.
        return this.textAlign.hashCode() + FloatHashing.hashFloat(FloatHashing.hashFloat(FloatHashing.hashFloat(Hashing.hashInt(this.color, Hashing.hashString(Hashing.hashString(Float.hashCode(this.fontSize) * 0x1F, 0x1F, this.fontFamily), 0x1F, this.fontWeight), 0x1F), this.marginTop, 0x1F), this.marginBottom, 0x1F), this.lineHeight, 0x1F);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ParagraphStyle(fontSize=");
        builder.append(this.fontSize);
        builder.append(", fontFamily=");
        builder.append(this.fontFamily);
        builder.append(", fontWeight=");
        builder.append(this.fontWeight);
        builder.append(", color=");
        builder.append(this.color);
        builder.append(", marginTop=");
        // The helper appends marginTop, the marginBottom label and value, and the lineHeight
        // label; the chained appends then add the lineHeight value.
        StringBuilders.appendFloats(builder, this.marginTop, ", marginBottom=", this.marginBottom, ", lineHeight=");
        return builder.append(this.lineHeight).append(", textAlign=").append(this.textAlign).append(")").toString();
    }
}
