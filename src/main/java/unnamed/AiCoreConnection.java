package unnamed;

import android.content.ComponentName;

/** The on-device AI service the GenAI client binds to; it is not present here. */
public final class AiCoreConnection {
    public static final ComponentName SERVICE_COMPONENT =
            new ComponentName("com.google.android.aicore", "com.google.android.aicore.AiCoreService");

    private AiCoreConnection() {
    }
}
