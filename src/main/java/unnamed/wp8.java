package unnamed;

import com.facebook.react.runtime.ReactHostImpl;

/** The dev support side of a React host: what its dev tools, such as the loading view, reach the host through. */
public final class wp8 {
    public final ReactHostImpl a;

    public wp8(ReactHostImpl host) {
        this.a = host;
    }
}
