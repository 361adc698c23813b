/*
 * Static helpers that check the build's manufacturer and API level, and rewrite bits of the staged
 * input type on a React Native edit text.
 */
package unnamed;

import android.os.Build;

import com.facebook.react.views.textinput.ReactEditText;

import java.util.Locale;

public final class InputTypeFixer {

    public static final boolean isXiaomiAndroid10(InputTypeFixer $this) {
        String manufacturer = Build.MANUFACTURER;
        Locale locale = Locale.ROOT;
        // Lowercasing with Locale.ROOT keeps the match from depending on the device's default
        // locale.
        String m = manufacturer.toLowerCase(locale);
        if (Build.VERSION.SDK_INT != 29 || !StringSearch.contains(m, "xiaomi", false)) {
            return false;
        }
        return true;
    }

    public static final void fixInputType(InputTypeFixer $this, ReactEditText staticLayout) {
        // Example: a staged type of 130 has bit 2 (inside 12290) and bit 128 set, so it becomes
        // (130 & ~128) | 16 = 18. A staged type of 129 has no bit in 12290 and is left as it is.
        if ((staticLayout.getStagedInputType() & 12290) != 0 && (staticLayout.getStagedInputType() & 128) != 0) {
            setInputFlags(staticLayout, 128, 16);
            return;
        }
    }

    public static void setInputFlags(ReactEditText $this$setInputFlags, int remove, int insert) {
        // Bits are cleared before new ones are set, so a bit found in both remove and insert ends
        // up set.
        $this$setInputFlags.setStagedInputType(($this$setInputFlags.getStagedInputType() & ~remove) | insert);
    }
}
