/*
 * Extends BaseProvider with one accessor that returns an ItemSource.
 */
package unnamed;

public interface ItemProvider extends BaseProvider {
    ItemSource getSource();
}
