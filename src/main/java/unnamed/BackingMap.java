package unnamed;

import java.util.AbstractMap;

/** An immutable map whose entry set is an {@link ImmutableMapEntrySet}. */
public abstract class BackingMap extends AbstractMap {
}
