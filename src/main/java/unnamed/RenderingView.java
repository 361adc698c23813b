/*
 * A Renderable that hands the canvas to its assignable drawAction and then flushes it. drawAction
 * must be set before render runs.
 */
package unnamed;

public final class RenderingView extends RenderBase implements Renderable {
    public DrawAction drawAction;

    @Override // unnamed.Renderable
    public final void render(RenderCanvas renderCanvas) {
        this.drawAction.invoke(renderCanvas);
        renderCanvas.flush();
    }
}
