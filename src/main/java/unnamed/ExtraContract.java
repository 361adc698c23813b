package unnamed;

/** The extra contract that DualInterfaceBase implements beside BaseContract. */
public interface ExtraContract {
}
