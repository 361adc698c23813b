package unnamed;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;

/**
 * The attached transition scenes by scene id, held weakly, so a transition can find the scene a
 * backdrop belongs to. Used on the main thread only.
 */
public final class SceneRegistry {
    public static final LinkedHashMap scenes = new LinkedHashMap();

    private SceneRegistry() {
    }

    public static void register(TransitionSceneView scene, String sceneId) {
        // An empty scene id is never registered.
        if (sceneId.length() > 0) {
            scenes.put(sceneId, new WeakReference<>(scene));
        }
    }

    /** Removes sceneId's entry if it is scene's, or its scene is gone; another scene's entry stays. */
    public static void unregister(TransitionSceneView scene, String sceneId) {
        WeakReference ref = (WeakReference) scenes.get(sceneId);
        if (ref != null) {
            Object registered = ref.get();
            if (registered == null || registered == scene) {
                scenes.remove(sceneId);
            }
        }
    }
}
