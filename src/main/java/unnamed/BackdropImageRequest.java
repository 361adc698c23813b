package unnamed;

import java.util.Objects;

/**
 * An image a backdrop asks for: the source (a file or android.resource URI, a res: URI with the
 * resource id, or a bare resource name) and the size it will be shown at, in layout units times
 * scale. Compared by value; toString lists every field, so it can take part in a render key.
 */
public final class BackdropImageRequest {
    public final String source;
    public final double width;
    public final double height;
    public final double scale;

    public BackdropImageRequest(String source, double width, double height, double scale) {
        this.source = source;
        this.width = width;
        this.height = height;
        this.scale = scale;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BackdropImageRequest)) {
            return false;
        }
        BackdropImageRequest that = (BackdropImageRequest) other;
        return this.source.equals(that.source)
                && Double.compare(this.width, that.width) == 0
                && Double.compare(this.height, that.height) == 0
                && Double.compare(this.scale, that.scale) == 0;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.source, this.width, this.height, this.scale);
    }

    @Override
    public String toString() {
        return "BackdropImageRequest(source=" + this.source + ", width=" + this.width + ", height=" + this.height + ", scale=" + this.scale + ")";
    }
}
