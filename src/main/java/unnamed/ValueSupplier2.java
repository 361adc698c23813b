/*
 * Supplies values chosen by kind: frame ticks for toast and shared-element animations that advance
 * their animators to the current time and repost themselves, a set of bit indexes parsed from a
 * system property, a reflective StaticLayout.Builder method lookup, delegations to
 * TouchFlightModule and React Native's UI thread handler, a unit value, a thrown error and a
 * metering point factory.
 */
package unnamed;

import android.text.StaticLayout;

import androidx.core.backported.fixes.SystemPropertyResolver;

import com.facebook.react.bridge.UiThreadUtil;
import androidx.camera.core.SurfaceOrientedMeteringPointFactory;
import com.norverix.seeclap.motion.TouchFlightModule;

import java.lang.reflect.Method;
import java.util.BitSet;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

/**
 * kind selects what invoke does. The SystemPropertyResolver constructor always uses kind 2 and does not
 * keep the owner.
 */
public final class ValueSupplier2 implements ClockSupplier {
    public final int kind;

    public ValueSupplier2(int i) {
        this.kind = i;
    }

    public ValueSupplier2(SystemPropertyResolver owner) {
        this.kind = 2;
    }

    @Override
    public final Object invoke() {
        String str;
        switch (this.kind) {
            case 0:
                Object obj = OverlayAnimator.lock;
                long nanoTime = System.nanoTime();
                // Every active and finishing toast is seeked and updated with the same nanoTime so
                // all share one frame time; reposting the frame callback keeps the loop going.
                for (Object item : ListUtils.plus(OverlayAnimator.active.values(), OverlayAnimator.finishing)) {
                    AnimatedToast animatedToast = (AnimatedToast) item;
                    OverlayAnimator.seekTo(animatedToast, nanoTime);
                    OverlayAnimator.applyState(animatedToast, nanoTime);
                }
                FrameScheduler.INSTANCE.postFrameCallback(OverlayAnimator.frameCallback);
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            case 2:
                try {
                    // Reads the hidden android.os.SystemProperties.get(key, default) by reflection
                    // with an empty default; any failure, including a null result caught by
                    // getClass, leaves an empty string.
                    Class<?> cls = Class.forName("android.os.SystemProperties");
                    Object invoke = cls.getMethod("get", String.class, String.class).invoke(cls, "ro.build.backported_fixes.alias_bitset.long_list", "");
                    invoke.getClass();
                    str = (String) invoke;
                } catch (Exception unused) {
                    str = "";
                }
                // parse the comma-separated numbers until the first invalid one
                List<Long> fixIds = CollectionsKt.createListBuilder();
                // For example "5,3,x,7" yields [5, 3]: parsing stops at x and keeps the earlier
                // values.
                for (String part : (List<String>) StringUtils.splitBy(str, new char[]{','})) {
                    try {
                        fixIds.add(Long.valueOf(Long.parseLong(part)));
                    } catch (NumberFormatException unused2) {
                        break;
                    }
                }
                // Each long is a 64-bit word of the set, low bits first: [5] sets bits 0 and 2,
                // and [5, 1] also sets bit 64.
                BitSet bits = BitSet.valueOf(CollectionsKt.toLongArray(CollectionsKt.build(fixIds)));
                // size is the capacity in bits, 64 per word kept, so zero means no nonzero word;
                // it also sizes the result set.
                int size = bits.size();
                if (size != 0) {
                    Set<Integer> builder = SetsKt.createSetBuilder(size);
                    // Starts at 0, which may be clear, hence the get check, then jumps between set
                    // bits until nextSetBit returns -1; the MAX_VALUE check stops before i + 1
                    // overflows.
                    for (int i = 0; i >= 0; i = bits.nextSetBit(i + 1)) {
                        if (bits.get(i)) {
                            builder.add(i);
                        }
                        if (i == Integer.MAX_VALUE) {
                            break;
                        }
                    }
                    return SetsKt.build(builder);
                }
                return SetsKt.emptySet();
            case 3:
                try {
                    // Returns the Method for setUseBoundsForWidth(boolean), or null when this
                    // platform's StaticLayout.Builder lacks it.
                    return StaticLayout.Builder.class.getMethod("setUseBoundsForWidth", Boolean.TYPE);
                } catch (ReflectiveOperationException unused3) {
                    return null;
                }
            case 4:
                return TouchFlightModule.clearFlightCache();
            case 5:
                return TouchFlightModule.clearFlightCacheOnDestroy();
            case 6:
                return TouchFlightModule.clearFlightCacheOnPause();
            case 7:
                CapturedBitmap viewFactory = SharedElementTransitions.pendingFactory;
                long nanoTime2 = System.nanoTime();
                // The three animators advance to one shared timestamp; a frame is applied only
                // while an overlay layer exists, and the callback is always reposted.
                SharedElementTransitions.mainAnimator.advanceTo(nanoTime2);
                SharedElementTransitions.posterAnimator.advanceTo(nanoTime2);
                SharedElementTransitions.fadeAnimator.advanceTo(nanoTime2);
                if (SharedElementTransitions.overlayLayer != null) {
                    SharedElementTransitions.applyFrame(nanoTime2);
                }
                FrameScheduler.INSTANCE.postFrameCallback(SharedElementTransitions.frameCallback);
                return Unit.INSTANCE;
            case 8:
                throw new IllegalStateException("Star projection doesn't have type");
            case 9:
                return UiThreadUtil.getUiThreadHandler();
            default:
                // A 1 by 1 surface, so metering points are given in normalized coordinates.
                return new SurfaceOrientedMeteringPointFactory(1f, 1f);
        }
    }
}
