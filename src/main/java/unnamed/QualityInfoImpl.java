/*
 * Holds the format, profile, level and profile list of one quality, built only through create,
 * which wraps the list so getItems never lets a caller change it.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/** Recording profiles of a quality that do not change once made. */
public final class QualityInfoImpl implements QualityInfo {
    private final int format;
    private final int profile;
    private final int level;
    private final List items;

    private QualityInfoImpl(int format, int profile, int level, List items) {
        this.format = format;
        this.profile = profile;
        this.level = level;
        this.items = items;
    }

    public static QualityInfoImpl create(int format, int profile, int level, List items) {
        // unmodifiableList wraps rather than copies, so later changes to the caller's list still
        // show through getItems; a null list throws here.
        return new QualityInfoImpl(format, profile, level, Collections.unmodifiableList(items));
    }

    @Override
    public int getFormat() {
        return this.format;
    }

    @Override
    public int getProfile() {
        return this.profile;
    }

    @Override
    public int getLevel() {
        return this.level;
    }

    @Override
    public List getItems() {
        return this.items;
    }
}
