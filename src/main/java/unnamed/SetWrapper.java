package unnamed;

import java.util.Set;

/** The set of signal tasks a SetTask gathers. */
public final class SetWrapper {
    public final Set tasks;

    public SetWrapper(Set tasks) {
        this.tasks = tasks;
    }
}
