package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A player's playlist and the item it plays now (null before the first). */
public final class PlayerSource {
    public final List<MediaItemInfo> items = new ArrayList<>();
    public MediaItemInfo currentItem;
}
