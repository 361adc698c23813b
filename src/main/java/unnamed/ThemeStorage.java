package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import androidx.appcompat.app.AppCompatDelegate;

/**
 * Reads the theme that ThemeManagerModule stored and applies it as AppCompat's default night mode
 * when the process starts. Phones and tablets store an index (0 follows the system, 1 is light, 2 is
 * dark) that applies at once; a TV keeps one fixed appearance (1 or 2) for the life of the process,
 * and changing it takes a restart.
 */
public final class ThemeStorage {

    private static final String PREFS_NAME = "seeclap_theme";
    private static final String KEY = "current_theme_app";
    private static final String TV_KEY = "tv_fixed_theme";

    private ThemeStorage() {
    }

    /**
     * Applies the stored theme and returns the fixed TV appearance, or null when the device is not
     * a TV.
     */
    public static Integer applyStored(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        Configuration configuration = context.getResources().getConfiguration();
        boolean isTv = (configuration.uiMode & Configuration.UI_MODE_TYPE_MASK)
                == Configuration.UI_MODE_TYPE_TELEVISION;
        if (isTv) {
            int theme = prefs.getInt(TV_KEY, 0);
            // Until an appearance is chosen, the TV keeps the one the system shows at first launch.
            if (theme != AppCompatDelegate.MODE_NIGHT_NO && theme != AppCompatDelegate.MODE_NIGHT_YES) {
                theme = (configuration.uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
                        ? AppCompatDelegate.MODE_NIGHT_YES
                        : AppCompatDelegate.MODE_NIGHT_NO;
            }
            AppCompatDelegate.setDefaultNightMode(theme);
            return theme;
        }
        int index = prefs.getInt(KEY, 0);
        // Indexes 1 and 2 are night modes as they are; 0 and anything unknown follow the system.
        AppCompatDelegate.setDefaultNightMode(index == 1 || index == 2
                ? index
                : AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        return null;
    }
}
