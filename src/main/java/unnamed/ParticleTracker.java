package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Reveals the segments of one spoiler span together. */
public final class ParticleTracker {
    private ParticleTracker() {
    }

    /**
     * Starts the reveal of every segment of span among keys, through onSegment (key, done). Once
     * the last one is done, cleanup gets their keys and onAllRevealed runs; a span with no
     * segment runs onAllRevealed at once.
     */
    public static void track(ParticleUpdate span, Set keys, Function0 onAllRevealed, Function1 cleanup, Function2 onSegment) {
        int identity = span.identity();
        List<ParticleKey> matching = new ArrayList<>();
        for (Object key : keys) {
            if (((ParticleKey) key).spanIdentity == identity) {
                matching.add((ParticleKey) key);
            }
        }
        if (matching.isEmpty()) {
            onAllRevealed.invoke();
            return;
        }
        int[] remaining = {matching.size()};
        for (ParticleKey key : matching) {
            onSegment.invoke(key, (Function0<Unit>) () -> {
                remaining[0]--;
                if (remaining[0] == 0) {
                    cleanup.invoke(matching);
                    onAllRevealed.invoke();
                }
                return Unit.INSTANCE;
            });
        }
    }
}
