/*
 * Creates the next TraceContext in a chain, with a fresh random id, a depth one past the previous
 * context, the previous context's root id, and a time from the TimeProvider.
 */
package unnamed;

import java.util.Locale;
import java.util.UUID;

public final class TraceContextFactory {
    public final IdGenerator idGenerator;
    public final TimeProvider timeProvider;

    public TraceContextFactory(TimeProvider timeProvider, IdGenerator idGenerator) {
        // These getClass calls act as null checks: a null argument throws NullPointerException
        // here.
        timeProvider.getClass();
        idGenerator.getClass();
        this.timeProvider = timeProvider;
        this.idGenerator = idGenerator;
    }

    public final TraceContext createNext(TraceContext previous) {
        this.idGenerator.getClass();
        UUID uuid = UUID.randomUUID();
        uuid.getClass();
        String text = uuid.toString();
        text.getClass();
        // The id is a random UUID with its hyphens removed and lowercased, which gives 32 hex
        // characters.
        String id = StringMatch.replace(text, "-", "").toLowerCase(Locale.ROOT);
        id.getClass();
        String rootId = id;
        // With no previous context, or one whose rootId is null, the new id becomes the root.
        // Depth then runs 0, 1, 2 along the chain.
        if (previous == null || (rootId = previous.rootId) == null) {
            rootId = id;
        }
        int depth = previous != null ? previous.depth + 1 : 0;
        this.timeProvider.getClass();
        return new TraceContext(this.timeProvider.invoke(), depth, id, rootId);
    }
}
