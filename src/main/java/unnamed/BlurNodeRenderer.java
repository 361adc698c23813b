/*
 * Draws a view's content through an offscreen render node that chains a blur with an effect built
 * from a runtime shader, clipped to a rounded rectangle whose corner radius is half its height.
 * One shared instance holds the shader and the node, and both fields must already hold a
 * RuntimeShader and a RenderNode before drawBlurred runs, because they are cast without checks.
 * The node's size, outline and effect are rebuilt only when the view's size differs from the
 * node's. After that, every call re-records the content and draws the node at the view's position.
 * onActiveChanged either calls ChoreographerHolder.start or removes the holder's frame callback.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Outline;
import android.graphics.RecordingCanvas;
import android.graphics.RenderEffect;
import android.graphics.RenderNode;
import android.graphics.RuntimeShader;
import android.os.Handler;
import android.view.View;

public final class BlurNodeRenderer implements ActiveStateListener {
  public float blurRadius;

  public static BlurNodeRenderer instance;

  // Holds a RuntimeShader.
  public Object gs;
  // Holds a RenderNode.
  public Object renderNode;

  /**
   * Creates the shared instance on the first call and sets its blurRadius to 0, then returns that
   * same instance on every later call.
   */
  public static BlurNodeRenderer getInstance() {
    if (instance == null) {
      instance = new BlurNodeRenderer();
      instance.blurRadius = 0.0f;
    }
    return instance;
  }

  @Override
  public void onActiveChanged(boolean active) {
    if (active) {
      ChoreographerHolder.start();
    } else {
      // Removes the pending frame callback and then nulls the handler, so a second deactivation
      // finds no handler and does nothing.
      Handler handler = ChoreographerHolder.handler;
      if (handler != null) {
        handler.removeCallbacks(ChoreographerHolder.frameCallback);
        ChoreographerHolder.handler = null;
      }
    }
  }

  public void drawBlurred(Canvas canvas, View blurredView, DrawCallback childCanvasConsumer) {
    float k = blurRadius;

    int width = blurredView.getWidth();
    int height = blurredView.getHeight();
    // Draws only when width >= height > 0. A 300x100 view draws with a corner radius of 50, which
    // gives full half-circle ends. A 100x300 view, or any view with zero height, returns without
    // drawing.
    if (width < height || height == 0) return;

    // Compares sizes to decide when to reconfigure, so this only happens on first use or after a
    // resize. A change to blurRadius alone is not applied until the size changes.
    if (((RenderNode) renderNode).getWidth() != width || ((RenderNode) renderNode).getHeight() != height) {
      ShaderConfigurator.setSize((RuntimeShader) gs, width, (float) height);
      // The shader radius is 9 times k, while the blur radius below is 3 times k. For k = 2 these
      // are 18 and 6.
      ShaderConfigurator.setRadius((RuntimeShader) gs, 9.0f * k);
      RenderNodeConfigurator.setSize((RenderNode) renderNode, width, height);

      Outline outline1 = new Outline();
      outline1.setRoundRect(0, 0, width, height, height * 0.5f);
      RenderNodeConfigurator.setOutline((RenderNode) renderNode, outline1);
      RenderNodeInvalidator.invalidate((RenderNode) renderNode);

      float blurRadius = k * 3.0f;

      // The blur is passed as the inner argument of createChainEffect, so Android applies it
      // before the shader-derived effect.
      RenderEffectConfigurator.setRenderEffect(
          (RenderNode) renderNode,
          RenderEffect.createChainEffect(
              ShaderConfigurator.createEffect((RuntimeShader) gs),
              RenderEffectConfigurator.createBlurEffect(blurRadius, blurRadius)));
    }
    // The recording is shifted by minus the view's left and top, so drawing done in parent
    // coordinates lands at the node's origin. endRecording in finally closes the recording even if
    // the consumer throws.
    RecordingCanvas childCanvas = ((RenderNode) renderNode).beginRecording();
    try {
      float translateX = (float) -blurredView.getLeft();
      float translateY = (float) -blurredView.getTop();
      childCanvas.translate(translateX, translateY);
      childCanvasConsumer.invoke(childCanvas);
    } finally {
      ((RenderNode) renderNode).endRecording();
    }

    // Translates back by the view's offset so the node appears where the view sits. restoreToCount
    // stops this translation from affecting later drawing on the canvas.
    int saveCount = canvas.save();
    canvas.translate((float) blurredView.getLeft(), (float) blurredView.getTop());
    canvas.drawRenderNode((RenderNode) renderNode);
    canvas.restoreToCount(saveCount);
  }
}
