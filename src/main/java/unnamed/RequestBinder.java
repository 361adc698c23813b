package unnamed;

import android.os.Bundle;

/** The request, state, holder and config a render handle binds at the moment it is prepared. */
public final class RequestBinder {
    public final RenderRequest request;
    public final Bundle state;
    public final RenderRequestHolder requestHolder;
    public final ConfigHolder config;

    public RequestBinder(RenderRegistration registration) {
        this.request = registration.request;
        this.state = registration.state;
        this.requestHolder = registration.requestHolder;
        this.config = registration.config;
    }
}
