package unnamed;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/** The event subscribers a component was built with, kept in the order the container gave them. */
public final class DependencyList {
    public final Set subscribers;

    public DependencyList(Set subscribers) {
        this.subscribers = Collections.unmodifiableSet(new LinkedHashSet(subscribers));
    }
}
