/*
 * Runs a given action once, at a host lifecycle point chosen by the constructor used. The Runner
 * constructor sets mode 0, which acts on host destroy. The Runnable constructor sets mode 1, which
 * acts on the first host resume. In both modes the listener unregisters itself from the context,
 * and pause does nothing.
 */
package unnamed;

import com.facebook.react.bridge.LifecycleEventListener;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.uimanager.ThemedReactContext;

public final class OneShotLifecycleListener implements LifecycleEventListener {
  public final int mode;
  public final ReactContext context;
  public final Runnable action;

  public OneShotLifecycleListener(ThemedReactContext context, Runner action) {
    this.mode = 0;
    this.context = context;
    this.action = action;
  }

  public OneShotLifecycleListener(Runnable action, ReactContext context) {
    this.mode = 1;
    this.action = action;
    this.context = context;
  }

  @Override
  public final void onHostResume() {
    switch (this.mode) {
      case 0:
        break;
      default:
        ((Runnable) this.action).run();
        // Unregistering after the first resume keeps the action from running again on later
        // resumes.
        this.context.removeLifecycleEventListener(this);
        break;
    }
  }

  @Override
  public final void onHostPause() {
    int i = this.mode;
  }

  @Override
  public final void onHostDestroy() {
    switch (this.mode) {
      case 0:
        // Here the listener unregisters before running the action, the reverse of the resume path.
        this.context.removeLifecycleEventListener(this);
        ((Runner)this.action).run();
        break;
      default:
        break;
    }
  }
}
