package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Changes recorded while a composition body runs, to be applied later in recording order. */
public final class PendingChanges {
    public final List<Runnable> changes = new ArrayList<>();
}
