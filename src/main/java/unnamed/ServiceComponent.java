package unnamed;

import android.content.Context;

/** An ads component that talks to the service its builder makes, in a Context. */
public final class ServiceComponent {
    public final Context context;
    public final ServiceBuilder builder;

    public ServiceComponent(Context context, ServiceBuilder builder) {
        this.context = context;
        this.builder = builder;
    }

    /** The component of the Context and service builder a dependency holds. */
    public ServiceComponent(ServiceDependency dependency) {
        this(dependency.context, dependency.builder);
    }
}
