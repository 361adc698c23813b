/*
 * Finds the nearest ViewModelStoreOwner stored as the view_tree_view_model_store_owner tag on a
 * view or, failing that, on an ancestor reached through ViewParents.parentOf.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

import androidx.lifecycle.ViewModelStoreOwner;

import com.norverix.seeclap.R;

public abstract class ViewTreeOwners {
    public static final ViewModelStoreOwner findViewModelStoreOwner(View view) {
        while (view != null) {
            Object tag = view.getTag(R.id.view_tree_view_model_store_owner);
            ViewModelStoreOwner owner = tag instanceof ViewModelStoreOwner ? (ViewModelStoreOwner) tag : null;
            if (owner != null) return owner;
            ViewParent parent = ViewParents.parentOf(view);
            view = parent instanceof View ? (View) parent : null;
        }
        // Null when the view is null or no view up the chain holds an owner tag.
        return null;
    }
}
