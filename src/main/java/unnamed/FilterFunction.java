/*
 * Item function that drops restricted media entries when a flag bit is set in its filter options.
 * The kind chooses which options type the options are cast to and which bit is tested.
 */
package unnamed;

public final class FilterFunction implements ItemFunction {
    public final int kind;
    public final FilterOptions options;

    public FilterFunction(FilterOptions options, int kind) {
        this.kind = kind;
        this.options = options;
    }

    // Passes the entry through unless the option flag is set and its type fails the check.
    @Override
    public final Object apply(Object obj) {
        int i = this.kind;
        MediaEntry none = null;
        FilterOptions options = this.options;
        switch (i) {
            case 0:
                {
                    PrimaryFilterOptions primary = (PrimaryFilterOptions) options;
                    MediaEntry entry = (MediaEntry) obj;
                    // Kind 0 tests bit 0x800 of PrimaryFilterOptions, and a null entry stays null.
                    // Example: with flags 0x800 and a restricted type the result is null; with
                    // flags 0 the entry is returned.
                    return entry != null && ((primary.flags & 0x800) == 0 || !ContentChecks.isRestricted(entry.type)) ? entry : none;
                }
            default:
                {
                    // Any kind other than 0 tests bit 0x400 of SecondaryFilterOptions. The options
                    // object must match the kind, or the cast throws ClassCastException.
                    SecondaryFilterOptions secondary = (SecondaryFilterOptions) options;
                    MediaEntry entry = (MediaEntry) obj;
                    return entry != null && ((secondary.flags & 0x400) == 0 || !ContentChecks.isRestricted(entry.type)) ? entry : none;
                }
        }
    }
}
