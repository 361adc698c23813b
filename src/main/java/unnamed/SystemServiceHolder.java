package unnamed;

import android.content.Context;

/**
 * Holds a system service looked up once from a context; service is null when the system does not
 * offer it.
 */
public final class SystemServiceHolder {
    public final Object service;

    public SystemServiceHolder(Context context, Class<?> serviceClass) {
        this.service = context.getSystemService(serviceClass);
    }
}
