package unnamed;

import org.bouncycastle.asn1.x500.X500NameStyle;

/** How distinguished names are read and printed: which attribute names and value forms are used. */
public final class NameStyle {
    public final X500NameStyle style;

    public NameStyle(X500NameStyle style) {
        this.style = style;
    }
}
