package unnamed;

/**
 * Names one segment of a spoiler: the identity hash of its span and the text line it covers.
 */
public final class ParticleKey {
    public final int spanIdentity;
    public final int line;

    public ParticleKey(int spanIdentity, int line) {
        this.spanIdentity = spanIdentity;
        this.line = line;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ParticleKey)) {
            return false;
        }
        ParticleKey key = (ParticleKey) other;
        return key.spanIdentity == this.spanIdentity && key.line == this.line;
    }

    @Override
    public int hashCode() {
        return this.spanIdentity * 31 + this.line;
    }

    @Override
    public String toString() {
        return "ParticleKey(spanIdentity=" + this.spanIdentity + ", line=" + this.line + ")";
    }
}
