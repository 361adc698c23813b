/*
 * Wraps another QualityProvider and can replace the info for some quality codes with entries built
 * in the constructor. Overrides are built only when the quirk source reports an
 * ExtraSupportedQualityQuirk and the device brand and model match one handset; on any other device
 * the map is empty and every lookup reaches the delegate. Both interface methods go through
 * getQualityInfo, where a code found in the map wins over the delegate.
 */
package unnamed;

import android.os.Build;
import android.util.Range;
import android.util.Size;

import androidx.camera.video.internal.compat.quirk.ExtraSupportedQualityQuirk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class SupportedQualityFilter implements QualityProvider {
    public final QualityProvider delegate;
    /**
     * Stays null when no quirk is reported or when the matching device has nothing to add; null
     * and an empty map both send every code to the delegate.
     */
    public HashMap overrideMap;

    public SupportedQualityFilter(QualityProvider qualityProvider, QuirkSource quirkSource, DeviceSettings deviceSettings, CapabilityTable capabilityTable) {
        this.delegate = qualityProvider;
        Map overrides = null;
        ArrayList quirks = quirkSource.getQuirks(ExtraSupportedQualityQuirk.class);
        if (!quirks.isEmpty()) {
            Checks.check(null, quirks.size() == 1);
            ((ExtraSupportedQualityQuirk) quirks.get(0)).getClass();
            if (!"motorola".equalsIgnoreCase(Build.BRAND) || !"moto c".equalsIgnoreCase(Build.MODEL)) {
                overrides = Collections.emptyMap();
            } else if ("1".equals(deviceSettings.getMode()) && !qualityProvider.isSupported(4)) {
                QualityInfo qualityInfo = qualityProvider.findQualityInfo(1);
                QualityItem qualityItem = null;
                if (qualityInfo != null) {
                    List items = qualityInfo.getItems();
                    if (items != null) {
                        // Only the first item of quality 1's info serves as the base for the
                        // override.
                        qualityItem = (QualityItem) ListUtils.firstOrNull(items);
                    }
                }
                if (qualityItem != null) {
                    capabilityTable.getClass();
                    CapabilityEntry capability = CapabilityTable.lookup(qualityItem.id);
                    // With no capability entry the range falls back to the whole span from 0 to
                    // Integer.MAX_VALUE.
                    Range audioRange = capability != null ? capability.info.toRange()
                            : Range.create(Integer.valueOf(0), Integer.valueOf(Integer.MAX_VALUE));
                    Size size = SizeConstants.DEFAULT;
                    QualityItem match = QualityMatcher.match(qualityItem, size, audioRange);
                    QualityInfoImpl overrideInfo = QualityInfoImpl.create(qualityInfo.getFormat(), qualityInfo.getProfile(), qualityInfo.getLevel(), Collections.singletonList(match));
                    HashMap map = new HashMap();
                    overrides = map;
                    // Within this branch quality 4 is always mapped to the built info.
                    map.put(4, overrideInfo);
                    Size itemSize = qualityItem.getSize();
                    // Quality 1 is replaced as well when the default size has more pixels than the
                    // base item; a 352x288 item has 101,376 pixels, so any larger default also
                    // replaces it.
                    if (size.getWidth() * size.getHeight() > itemSize.getWidth() * itemSize.getHeight()) {
                        map.put(1, overrideInfo);
                    }
                }
            }
            if (overrides != null) {
                // overrideMap gets its own HashMap copy instead of sharing the map built above.
                this.overrideMap = new HashMap(overrides);
            }
        }
    }

    @Override
    public final boolean isSupported(int i) {
        // A code counts as supported when the lookup, from the overrides or the delegate, returns
        // non-null info.
        return getQualityInfo(i) != null;
    }

    @Override
    public final QualityInfo findQualityInfo(int i) {
        return getQualityInfo(i);
    }

    public final QualityInfo getQualityInfo(int i) {
        HashMap overrides = this.overrideMap;
        // A key present in the map is answered from it; any other code, or no map at all, goes to
        // the delegate.
        if (overrides == null || !overrides.containsKey(Integer.valueOf(i))) {
            return this.delegate.findQualityInfo(i);
        }
        return (QualityInfo) overrides.get(Integer.valueOf(i));
    }
}
