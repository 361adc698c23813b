package unnamed;

import java.util.HashMap;

import kotlin.Pair;

/**
 * The TV vertical key presses whose UP has not come yet, keyed by (device id, key code) so presses
 * from two remotes stay apart.
 */
public final class KeyPressRegistry {
    public final HashMap<Pair<Integer, Integer>, KeyPressRecord> records = new HashMap<>();
}
