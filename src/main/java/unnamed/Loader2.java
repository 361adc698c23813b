package unnamed;

import java.io.IOException;

public interface Loader2 {

    /**
     * Loads a {@link LoadResult} for the given {@link ActiveRegistration}.
     *
     * @param context The ActiveRegistration to load the {@link LoadResult} for.
     */
    LoadResult load(ActiveRegistration context) throws IOException;
}
