package unnamed;

import android.content.Context;

/** What an ads service component is built from: the Context and the builder of its service. */
public final class ServiceDependency {
    public final Context context;
    public final ServiceBuilder builder;

    public ServiceDependency(Context context, ServiceBuilder builder) {
        this.context = context;
        this.builder = builder;
    }
}
