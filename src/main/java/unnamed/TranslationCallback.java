/*
 * Implements the platform's view translation callback by updating the owner view's content capture
 * helper and walking every node in its view set. Each method casts the view to OwnerView, sets the
 * helper's translationStatus, then scans the set's control words and keys in groups of eight.
 * Clearing invokes the clear action of nodes that carry a translatable value; hiding toggles nodes
 * marked true to false; showing toggles nodes marked false to true. Results of the actions are
 * ignored, and each method returns true.
 */
package unnamed;

import android.view.View;
import android.view.translation.ViewTranslationCallback;

import kotlin.jvm.functions.Function1;

public final class TranslationCallback implements ViewTranslationCallback {
    /**
     * Shared instance; the callback holds no fields.
     */
    public static final TranslationCallback INSTANCE = new TranslationCallback();

    /**
     * A null view fails at getClass and a view that is not an OwnerView fails the cast; nothing
     * else checks the input.
     */
    public final boolean onClearTranslation(View view) {
        view.getClass();
        OwnerView ownerView = (OwnerView) view;
        ContentCaptureHelper captureHelper = ownerView.getContentCaptureManager$ui();
        captureHelper.getClass();
        captureHelper.translationStatus = TranslationStatus.SHOW_ORIGINAL;
        ViewSet views = captureHelper.getViews();
        Object[] keys = views.keys;
        long[] control = views.control;
        // With fewer than two control words lastGroup is negative, so the scan is skipped and only
        // the status change takes effect.
        int lastGroup = control.length - 2;
        if (lastGroup < 0) {
            return true;
        }
        int group = 0;
        // Walks the occupied slots of the hash set, eight control bytes per group
        while (true) {
            long word = control[group];
            // When this mask test matches, no slot of the group is read and the walk moves on to
            // the next group.
            if ((((~word) << 7) & word & (-9187201950435737472L)) != -9187201950435737472L) {
                // Slots read per group: while group < lastGroup, ~(group - lastGroup) is
                // non-negative, its sign bit is 0 and all 8 are read; at group == lastGroup, ~0 is
                // -1, the shifted bit is 1 and only 7 are read.
                int slots = 8 - ((~(group - lastGroup)) >>> 31);
                for (int slot = 0; slot < slots; slot++) {
                    // The low byte is this slot's control byte; below 128 the slot holds a key at
                    // index group*8+slot, so group 2, slot 3 reads keys[19].
                    if ((word & 255) < 128) {
                        PropertyMap properties = ((NodeEntry) keys[(group << 3) + slot]).service.config.properties;
                        // Any non-null translatable value qualifies here, true and false alike.
                        if (properties.get(TranslationKeys.TRANSLATABLE) != null) {
                            ActionEntry actionEntry = (ActionEntry) properties.get(TranslationActions.CLEAR_ACTION);
                            if (actionEntry != null) {
                                ClockSupplier clockSupplier = (ClockSupplier) actionEntry.action;
                                if (clockSupplier != null) {
                                    // The returned Boolean is discarded.
                                    Boolean result = (Boolean) clockSupplier.invoke();
                                }
                            }
                        }
                    }
                    // Shifting brings the next slot's control byte into the low byte.
                    word >>= 8;
                }
                // Fewer than 8 slots means the last group was just read, so the walk ends.
                if (slots != 8) {
                    return true;
                }
            }
            if (group == lastGroup) {
                return true;
            }
            group++;
        }
    }

    public final boolean onHideTranslation(View view) {
        view.getClass();
        OwnerView ownerView = (OwnerView) view;
        ContentCaptureHelper captureHelper = ownerView.getContentCaptureManager$ui();
        captureHelper.getClass();
        // Hiding returns to the original text, so the status is set the same way as in
        // onClearTranslation.
        captureHelper.translationStatus = TranslationStatus.SHOW_ORIGINAL;
        ViewSet views = captureHelper.getViews();
        Object[] keys = views.keys;
        long[] control = views.control;
        int lastGroup = control.length - 2;
        if (lastGroup < 0) {
            return true;
        }
        int group = 0;
        // Same group walk as in onClearTranslation; only the node test and the action differ.
        while (true) {
            long word = control[group];
            if ((((~word) << 7) & word & (-9187201950435737472L)) != -9187201950435737472L) {
                int slots = 8 - ((~(group - lastGroup)) >>> 31);
                for (int slot = 0; slot < slots; slot++) {
                    if ((word & 255) < 128) {
                        PropertyMap properties = ((NodeEntry) keys[(group << 3) + slot]).service.config.properties;
                        // Only nodes whose translatable value equals TRUE are toggled with FALSE;
                        // nodes holding FALSE or no value are skipped.
                        if (ObjectEquality.areEqual(properties.get(TranslationKeys.TRANSLATABLE), Boolean.TRUE)) {
                            ActionEntry actionEntry = (ActionEntry) properties.get(TranslationActions.TOGGLE_ACTION);
                            if (actionEntry != null) {
                                Function1 toggle = (Function1) actionEntry.action;
                                if (toggle != null) {
                                    Boolean result = (Boolean) toggle.invoke(Boolean.FALSE);
                                }
                            }
                        }
                    }
                    word >>= 8;
                }
                if (slots != 8) {
                    return true;
                }
            }
            if (group == lastGroup) {
                return true;
            }
            group++;
        }
    }

    public final boolean onShowTranslation(View view) {
        view.getClass();
        OwnerView ownerView = (OwnerView) view;
        ContentCaptureHelper captureHelper = ownerView.getContentCaptureManager$ui();
        captureHelper.getClass();
        // Mirror of onHideTranslation: the status becomes translated, and only nodes whose
        // translatable value equals FALSE are toggled with TRUE.
        captureHelper.translationStatus = TranslationStatus.SHOW_TRANSLATED;
        ViewSet views = captureHelper.getViews();
        Object[] keys = views.keys;
        long[] control = views.control;
        int lastGroup = control.length - 2;
        if (lastGroup < 0) {
            return true;
        }
        int group = 0;
        while (true) {
            long word = control[group];
            if ((((~word) << 7) & word & (-9187201950435737472L)) != -9187201950435737472L) {
                int slots = 8 - ((~(group - lastGroup)) >>> 31);
                for (int slot = 0; slot < slots; slot++) {
                    if ((word & 255) < 128) {
                        PropertyMap properties = ((NodeEntry) keys[(group << 3) + slot]).service.config.properties;
                        if (ObjectEquality.areEqual(properties.get(TranslationKeys.TRANSLATABLE), Boolean.FALSE)) {
                            ActionEntry actionEntry = (ActionEntry) properties.get(TranslationActions.TOGGLE_ACTION);
                            if (actionEntry != null) {
                                Function1 toggle = (Function1) actionEntry.action;
                                if (toggle != null) {
                                    Boolean result = (Boolean) toggle.invoke(Boolean.TRUE);
                                }
                            }
                        }
                    }
                    word >>= 8;
                }
                if (slots != 8) {
                    return true;
                }
            }
            if (group == lastGroup) {
                return true;
            }
            group++;
        }
    }
}
