/*
 * Value object for one camera stream configuration: config type, size and StreamUseCase, with
 * equality and hashing over those three. Static tables map each listed ConfigType to an integer
 * and back, and the constructor looks that integer up into formatSize.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

import androidx.camera.core.impl.SurfaceConfig.ConfigSize;
import androidx.camera.core.impl.SurfaceConfig.ConfigType;
import androidx.camera.core.impl.StreamUseCase;

import kotlin.Pair;

public final class SurfaceConfig {

    public static final StreamUseCase DEFAULT_STREAM_USE_CASE = StreamUseCase.DEFAULT;
    public static final ConfigSize[] SUPPORTED_SIZES;
    public static final Map FORMAT_TO_BIT_DEPTH;
    public static final LinkedHashMap BIT_DEPTH_TO_FORMAT;
    public final ConfigType configType;
    public final ConfigSize configSize;
    public final StreamUseCase streamUseCase;
    public final int formatSize;

    static {
        // Five config types, each with a distinct integer, so the inverted map built below keeps
        // one entry per type.
        Pair[] pairs = new Pair[5];
        pairs[0] = new Pair(ConfigType.YUV, 35);
        pairs[1] = new Pair(ConfigType.JPEG, 256);
        pairs[2] = new Pair(ConfigType.JPEG_R, 4101);
        pairs[3] = new Pair(ConfigType.RAW, 32);
        pairs[4] = new Pair(ConfigType.PRIV, 34);
        FORMAT_TO_BIT_DEPTH = MapUtils.mapOf(pairs);
        Iterable iterable = (Iterable) FORMAT_TO_BIT_DEPTH.entrySet();
        int capacity = kotlin.collections.MapsKt.mapCapacity(ArrayUtils3.sizeOr(iterable, 10));
        // Capacity is raised to at least 16 whatever the estimate gives; entries are copied with
        // key and value swapped, so 256 maps back to JPEG.
        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity < 16 ? 16 : capacity);
        for (Object item : iterable) {
            Map.Entry entry = (Map.Entry) item;
            linkedHashMap.put(((Number) entry.getValue()).intValue(), (ConfigType) entry.getKey());
        }
        BIT_DEPTH_TO_FORMAT = linkedHashMap;
        SUPPORTED_SIZES = new ConfigSize[]{ConfigSize.S720P_16_9, ConfigSize.S1080P_4_3, ConfigSize.S1080P_16_9, ConfigSize.S1440P_16_9, ConfigSize.UHD, ConfigSize.X_VGA};
    }

    public SurfaceConfig(ConfigType configType, ConfigSize configSize, StreamUseCase streamUseCase) {
        // getClass() makes a null argument throw NullPointerException before any field is set.
        configType.getClass();
        configSize.getClass();
        streamUseCase.getClass();
        this.configType = configType;
        this.configSize = configSize;
        this.streamUseCase = streamUseCase;
        // A configType without an entry gets formatSize 0; JPEG gets 256.
        Integer num = (Integer) FORMAT_TO_BIT_DEPTH.get(configType);
        this.formatSize = num != null ? num.intValue() : 0;
    }

    /**
     * Fields are compared with ==, so equal configs share the same instances; formatSize is left
     * out because it follows from configType.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SurfaceConfig)) {
            return false;
        }
        SurfaceConfig surfaceConfig = (SurfaceConfig) other;
        if (this.configType != surfaceConfig.configType) {
            return false;
        }
        if (this.configSize != surfaceConfig.configSize) {
            return false;
        }
        return this.streamUseCase == surfaceConfig.streamUseCase;
    }

    @Override
    public final int hashCode() {
        // Computes (type*31 + size)*31 + useCase over the same three fields equals compares.
        return this.streamUseCase.hashCode() + ((this.configSize.hashCode() + (this.configType.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "SurfaceConfig(configType=" + this.configType + ", configSize=" + this.configSize + ", streamUseCase=" + this.streamUseCase + ')';
    }
}
