package unnamed;

import java.util.LinkedHashSet;

/**
 * The rewarded-landscape reservations of one controller: the request being presented now (null
 * when none) and every id ever reserved, since each id may be used only once.
 */
public final class LandscapeReservations {
    public PresentationRequest current;
    public final LinkedHashSet<String> usedIds = new LinkedHashSet<>();
}
