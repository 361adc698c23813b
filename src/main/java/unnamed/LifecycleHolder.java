package unnamed;

/**
 * Gives access to the implementing object's lifecycle reference.
 */
public interface LifecycleHolder
{

	public LifecycleRef getLifecycle();

}
