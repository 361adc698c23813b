package unnamed;

import android.content.Context;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The system services of one application, looked up by type on first use and kept afterwards.
 * A type the system does not offer gives null and is asked for again next time.
 */
public final class ServiceDirectory {
    public final Context context;
    private final ConcurrentHashMap<Class<?>, Object> services = new ConcurrentHashMap<>();

    public ServiceDirectory(Context context) {
        this.context = context;
    }

    public <T> T get(Class<T> type) {
        Object service = services.get(type);
        if (service == null) {
            service = context.getSystemService(type);
            if (service != null) {
                services.putIfAbsent(type, service);
            }
        }
        return type.cast(service);
    }
}
