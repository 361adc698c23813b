package unnamed;

import java.util.ArrayList;

/** The tag rows known so far. */
public final class TagTables {
    public static final ArrayList entries = new ArrayList();

    private TagTables() {
    }
}
