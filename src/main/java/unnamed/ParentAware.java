package unnamed;

/**
 * A camera that sits inside another one; lookups that it cannot answer move up to the parent. A
 * root is its own parent.
 */
public interface ParentAware extends CameraDevice {
    ParentAware getParent();
}
