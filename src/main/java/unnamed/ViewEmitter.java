package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Makes views in the holder's context: emit() inflates a layout resource, laid out for the given
 * parent but not attached to it.
 */
public final class ViewEmitter {
    public final ContextHolder contextHolder;

    public ViewEmitter(ContextHolder contextHolder) {
        this.contextHolder = contextHolder;
    }

    public final View emit(int layoutRes, ViewGroup parent) {
        return LayoutInflater.from(contextHolder.context).inflate(layoutRes, parent, false);
    }
}
