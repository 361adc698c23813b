/*
 * Key that adds an optional variant and a required url to a NamedKey name; equality and hashing
 * cover all three, while toString shows only the name and url.
 */
package unnamed;

import java.util.Objects;

public final class ServerUrlKey extends NamedKey {
    public final String variant;
    public final String url;

    public ServerUrlKey(String name, String variant, String url) {
        super(name);
        this.variant = variant;
        this.url = url;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Exact class comparison means no subclass instance ever equals this class, which keeps
        // equals symmetric.
        if (other != null && ServerUrlKey.class == other.getClass()) {
            ServerUrlKey serverUrlKey = (ServerUrlKey) other;
            // variant may be null and is compared null-safely; name and url are dereferenced
            // directly.
            if (this.name.equals(serverUrlKey.name) && Objects.equals(this.variant, serverUrlKey.variant) && this.url.equals(serverUrlKey.url)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String str = this.variant;
        // Equals the 31-multiplier scheme seeded with 17, since 17 * 31 = 527 is folded into the
        // name term.
        return this.url.hashCode() + (((this.name.hashCode() + 527) * 31 + (str != null ? str.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        String name = this.name;
        int length = name.length();
        String url = this.url;
        // Capacity is exact: the name, the url and the six characters of ": url=".
        return StringHelpers.appendAll(new StringBuilder(url.length() + (length + 6)), name, ": url=", url);
    }
}
