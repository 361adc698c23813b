package unnamed;

/** A runtime that ads components run inside; parentRuntime is the runtime it was opened from, or null. */
public final class RuntimeHost {
    public final RuntimeHost parentRuntime;

    public RuntimeHost(RuntimeHost parentRuntime) {
        this.parentRuntime = parentRuntime;
    }
}
