package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Events of one kind recorded before their destination component is available. Once source is
 * set, refresh hands it the recorded events in order and forgets them; later events go straight to
 * it.
 */
public final class ReplayHolder {
    public final String kind;
    public Source2 source;
    private final List<Object> pending = new ArrayList<>();

    public ReplayHolder(String kind) {
        this.kind = kind;
    }

    public synchronized void record(Object event) {
        if (source != null) {
            source.send(kind, event);
        } else {
            pending.add(event);
        }
    }

    public synchronized void refresh() {
        if (source == null) {
            return;
        }
        for (Object event : pending) {
            source.send(kind, event);
        }
        pending.clear();
    }
}
