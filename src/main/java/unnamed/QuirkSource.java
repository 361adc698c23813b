package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The device quirks known for a camera. */
public final class QuirkSource {
    private final List quirks;

    public QuirkSource(List quirks) {
        this.quirks = quirks;
    }

    /** The quirks of the given type, in the order they were listed. */
    public ArrayList getQuirks(Class type) {
        ArrayList found = new ArrayList();
        for (Object quirk : this.quirks) {
            if (type.isInstance(quirk)) {
                found.add(quirk);
            }
        }
        return found;
    }
}
