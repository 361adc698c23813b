/*
 * Callback that receives a list of items and may throw ParseFailure.
 */
package unnamed;

import java.util.List;

public interface ListCallback {
    public abstract void onResult(List items) throws ParseFailure;
}
