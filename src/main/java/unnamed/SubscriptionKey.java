package unnamed;

import java.util.Objects;

/** Names one listened query: its path and the id of its ordering and limit parameters. */
public final class SubscriptionKey {
    public final ValueKey path;
    public final String paramsId;

    public SubscriptionKey(ValueKey path, String paramsId) {
        this.path = path;
        this.paramsId = paramsId;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof SubscriptionKey)) {
            return false;
        }
        SubscriptionKey that = (SubscriptionKey) other;
        return this.path.toString().equals(that.path.toString()) && Objects.equals(this.paramsId, that.paramsId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.path.toString(), this.paramsId);
    }
}
