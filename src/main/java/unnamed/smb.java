package unnamed;

/** The one value of an action that has no result to give. */
public final class smb {
    public static final smb a = new smb();

    private smb() {
    }
}
