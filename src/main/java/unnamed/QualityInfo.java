package unnamed;

import java.util.List;

/**
 * The recording profiles of one quality: its output format, codec profile and codec level, and
 * its video profiles (items), the first being the default.
 */
public interface QualityInfo {
    int getFormat();

    int getProfile();

    int getLevel();

    List getItems();
}
