package unnamed;

import android.content.Context;

import com.facebook.react.views.view.ReactViewGroup;

/**
 * The part of the screen a playlist transition grows out of. While attached it is listed in
 * SceneRegistry under its sceneId, so the transition can snapshot it.
 */
public final class TransitionSceneView extends ReactViewGroup {
    private String sceneId = "";

    public TransitionSceneView(Context context) {
        super(context);
    }

    public final String getSceneId() {
        return this.sceneId;
    }

    /** A new id while attached moves the registration to it. */
    public final void setSceneId(String sceneId) {
        if (isAttachedToWindow()) {
            SceneRegistry.unregister(this, this.sceneId);
            SceneRegistry.register(this, sceneId);
        }
        this.sceneId = sceneId;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        SceneRegistry.register(this, this.sceneId);
    }

    @Override
    protected void onDetachedFromWindow() {
        SceneRegistry.unregister(this, this.sceneId);
        super.onDetachedFromWindow();
    }
}
