package unnamed;

import com.facebook.react.bridge.ReadableMap;

/** Reads a React Native image source ({uri, width, height, scale}) as a backdrop image request. */
public final class ImageSourceMapper {
    private ImageSourceMapper() {
    }

    /** Null without a map or a non-empty uri; width and height default to 0, scale to 1. */
    public static BackdropImageRequest map(ReadableMap source) {
        if (source == null || !source.hasKey("uri")) {
            return null;
        }
        String uri = source.getString("uri");
        if (uri == null || uri.length() == 0) {
            return null;
        }
        double width = source.hasKey("width") ? source.getDouble("width") : 0.0d;
        double height = source.hasKey("height") ? source.getDouble("height") : 0.0d;
        double scale = source.hasKey("scale") ? source.getDouble("scale") : 1.0d;
        return new BackdropImageRequest(uri, width, height, scale);
    }
}
