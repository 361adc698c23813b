package unnamed;

/** Base of components such as EmptyDownloadTask that add no members. */
public abstract class BaseComponent {
}
