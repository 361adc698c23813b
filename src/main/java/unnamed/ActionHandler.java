/*
 * Handler contract for starting and stopping an action target and for wrapping callbacks as
 * runnables.
 */
package unnamed;

public interface ActionHandler extends BaseHandler {
    void onStart(ActionTarget target);

    void onStop(ActionTarget target);

    Runnable createRunnable(ActionCallback callback);
}
