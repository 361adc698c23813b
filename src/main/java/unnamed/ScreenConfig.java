package unnamed;

import com.swmansion.rnscreens.ScreenFragmentWrapper;

import java.util.LinkedHashSet;
import java.util.Set;

/** One update of a screen stack: the screens it dismisses. */
public final class ScreenConfig {
    public final Set<ScreenFragmentWrapper> screens = new LinkedHashSet<>();
}
