package unnamed;

import java.util.Set;

/** One input together with the set of items provided beside it. */
public final class CombinedProvider {
    public final CombinedInput input;
    public final Set items;

    public CombinedProvider(CombinedInput input, Set items) {
        this.input = input;
        this.items = items;
    }
}
