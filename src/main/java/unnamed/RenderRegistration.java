package unnamed;

import android.os.Bundle;

/** What one render was asked for: the request, its saved state, the request's holder and, when the flag allows, the config. */
public final class RenderRegistration {
    public RenderRequest request;
    public Bundle state;
    public RenderRequestHolder requestHolder;
    public ConfigHolder config;
}
