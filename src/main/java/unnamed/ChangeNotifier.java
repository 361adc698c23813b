package unnamed;

/** Told after local changes have been applied, so that it can pass them on. */
public interface ChangeNotifier {
    void notifyChanged();
}
