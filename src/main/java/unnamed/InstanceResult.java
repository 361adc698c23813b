package unnamed;

import com.facebook.react.bridge.ReactContext;

/**
 * What the React host's instance-creation task finishes with, as its continuations read it: the new
 * React context, and whether the instance was made by a reload, in which case the context is
 * resumed as soon as it is created.
 */
public final class InstanceResult {
    public final ReactContext context;
    public final boolean resumeOnCreate;

    public InstanceResult(ReactContext context, boolean resumeOnCreate) {
        this.context = context;
        this.resumeOnCreate = resumeOnCreate;
    }
}
