package unnamed;

import java.util.ArrayList;
import java.util.Set;
import java.util.function.Consumer;

/**
 * A set of members that an action is dispatched to, one member at a time.
 */
public class ListenerGroup {
    public final Set members;

    public ListenerGroup(Set members) {
        this.members = members;
    }

    /**
     * Applies the action to every member; it runs over a copy, so an action may change the set.
     */
    public final void dispatch(Consumer action) {
        for (Object member : new ArrayList<Object>(this.members)) {
            action.accept(member);
        }
    }
}
