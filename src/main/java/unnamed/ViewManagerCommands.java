/*
 * Contract for setting view properties and sending commands to views.
 */
package unnamed;

import android.view.View;

import com.facebook.react.bridge.ReadableArray;

/* Applies properties and commands to views. */
public interface ViewManagerCommands {
  void setProperty(View view, String propName, Object value);

  /**
   * A command sent with a root view.
   */
  void receiveCommand(View root, String commandId, ReadableArray args);

  /**
   * The same command sent with a CommandNode in place of a view.
   */
  void dispatchCommand(
      CommandNode viewNode, String commandId, ReadableArray args);
}
