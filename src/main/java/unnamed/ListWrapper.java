/*
 * Holds one ListSource in a final field, on top of WrapperBase.
 */
package unnamed;

public final class ListWrapper extends WrapperBase {
    public final ListSource source;

    public ListWrapper(ListSource source) {
        this.source = source;
    }
}
