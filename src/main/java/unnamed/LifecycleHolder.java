/*
 * Exposes an AndroidX Lifecycle for callers to observe or query.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

public interface LifecycleHolder
{

	public Lifecycle getLifecycle();

}
