package unnamed;

import kotlin.jvm.functions.Function2;

/** What a tap outside an item's content does. */
public final class TapConfig {
    public boolean outsideTapEnabled;
    /** Called with the item's id and label; null does nothing. */
    public Function2 onOutsideTap;
}
