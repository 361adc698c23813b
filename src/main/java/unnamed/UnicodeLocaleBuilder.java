/*
 * Holds an ICU ULocale and defers edits. setKeyword writes Unicode extension keywords into a
 * lazily created ULocale.Builder and marks it dirty, and flush rebuilds the locale only when
 * something has changed. Both getKeywords and setKeyword flush first, so each sees every earlier
 * edit. ICU runtime errors are rethrown as IntlException with code 7.
 */
package unnamed;

import android.icu.util.ULocale;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class UnicodeLocaleBuilder {
    public ULocale.Builder builder;
    public boolean dirty;
    public ULocale locale;

    public UnicodeLocaleBuilder(ULocale uLocale) {
        this.builder = null;
        this.dirty = false;
        this.locale = uLocale;
    }

    /**
     * This constructor leaves locale null, so a locale must be assigned before getKeywords or
     * setKeyword is called.
     */
    public UnicodeLocaleBuilder() {}

    public final void flush() {
        if (this.dirty) {
            try {
                this.locale = this.builder.build();
            } catch (RuntimeException e) {
                throw sneakyThrow(new IntlException(e.getMessage(), 7));
            }
            // dirty is cleared only after a successful build, so a failed build leaves it set and
            // the next flush tries again.
            this.dirty = false;
        }
    }

    public final HashMap getKeywords() {
        flush();
        HashMap hashMap = new HashMap();
        Iterator<String> keywords = this.locale.getKeywords();
        if (keywords != null) {
            while (keywords.hasNext()) {
                String next = keywords.next();
                HashMap hashMap2 = LocaleKeywords.aliases;
                // Keyword names found in LocaleKeywords.aliases are replaced by their alias as map
                // keys. Values are still read under the original name.
                hashMap.put(hashMap2.containsKey(next) ? (String) hashMap2.get(next) : next, this.locale.getKeywordValue(next));
            }
        }
        return hashMap;
    }

    public final void setKeyword(String str, ArrayList arrayList) {
        flush();
        if (this.builder == null) {
            // The builder is created once from the current locale and then reused, so later edits
            // build on earlier ones.
            this.builder = new ULocale.Builder().setLocale(this.locale);
        }
        try {
            // Values are joined with "-": for example, ["islamic", "civil"] becomes
            // "islamic-civil", the multi-subtag form of a Unicode keyword value.
            this.builder.setUnicodeLocaleKeyword(str, TextUtils.join("-", arrayList));
        } catch (RuntimeException e) {
            throw sneakyThrow(new IntlException(e.getMessage(), 7));
        }
        this.dirty = true;
    }

    // Throws the given exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets any Throwable escape without a throws clause. The method never
        // returns; callers write throw before it only so the compiler sees the branch end.
        throw (T) thrown;
    }
}
