/*
 * Callback interface that receives each SelectionEvent through onEvent.
 */
package unnamed;

public interface SelectionListener {
    void onEvent(SelectionEvent event);
}
