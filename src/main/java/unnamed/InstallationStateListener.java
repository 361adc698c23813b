package unnamed;

/** Told of each state the installation reaches, or of the failure that stopped it. */
public interface InstallationStateListener {
    void onStateReached(InstallationEntry entry);

    void onFailure(Exception error);
}
