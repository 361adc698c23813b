/*
 * Keeps saved values per key and, while rendering, wraps content in a restartable group that gives
 * it a per-key SavedValueHolder through two provided locals. The holder is created once per key,
 * checked against restoreFunction and seeded with the map saved for that key. A remembered
 * callback is then registered as an effect. forget drops a key's saved values unless the registry
 * still finds it.
 */
package unnamed;

import androidx.collection.ScatterMapKt;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class SavedStateHolder implements StateSaving {
	/**
	 * Shared saver built from two rule objects.
	 */
	public static final SaverConfig saver = new SaverConfig(
			new SaverRules(25),
			new RestoreRules(17));
	/**
	 * Per-key saved maps, read when a key's holder is first created.
	 */
	public final Map savedValues;
	public final SaveableRegistry registry;
	public SaveableHolder saveableHolder;
	public final DispatchingFunction1 restoreFunction;

	public SavedStateHolder(Map map) {
		this.savedValues = map;
		long[] emptyBits = ScatterMapKt.EmptyGroup;
		this.registry = new SaveableRegistry();
		this.restoreFunction = new DispatchingFunction1(this, 16);
	}

	@Override
	public void forget(final Object value) {
		// Saved values are kept while the registry still has an entry for the value.
		if (registry.find(value) == null) {
			savedValues.remove(value);
		}
	}

	@Override
	public void render(Object key, Content content, UiComposer composer, int changed) {
		composer.startRestartGroup(533563200);
		// Change flags: bits 1-3 for the key, 4-6 for the content, 7-9 for this holder.
		int dirty;
		// When the caller hasn't supplied a key bit, comparing against the last value sets 4 for
		// changed or 2 for unchanged; content and this holder follow the same scheme with 32/16
		// and 256/128.
		if ((changed & 6) == 0) {
			dirty = (composer.changed(key) ? 4 : 2) | changed;
		} else {
			dirty = changed;
		}
		if ((changed & 0x30) == 0) {
			dirty |= composer.changed(content) ? 32 : 16;
		}
		if ((changed & 0x180) == 0) {
			dirty |= composer.changed(this) ? 256 : 128;
		}
		// With all three parameters unchanged, dirty & 0x93 is 2 + 16 + 128 = 146, so the body may
		// be skipped.
		if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
			composer.startReplaceGroup(key);
			Object rememberedValue = composer.rememberedValue();
			EmptySentinel empty = ComposerSentinels.EMPTY;
			// First composition for this key: restoreFunction must accept the key before any
			// holder is created.
			if (rememberedValue == empty) {
				DispatchingFunction1 dispatchingFunction1 = this.restoreFunction;
				if (!((Boolean) dispatchingFunction1.invoke(key)).booleanValue()) {
					Failures.illegalArgument(key, " is not supported. On Android you can only use types which can be stored inside the Bundle.",
							"Type of the key ");
					return;
				}
				// get returns null for a key with nothing saved, and that null is passed on
				// unchanged.
				Map map = (Map) savedValues.get(key);
				ProvidableLocal saverLocal = SaverSupport.provider;
				MapRegistryEntry registryEntry = new MapRegistryEntry(map, dispatchingFunction1);
				SavedValueHolder renderContent = new SavedValueHolder(registryEntry);
				composer.updateRememberedValue(renderContent);
				rememberedValue = renderContent;
			}
			ProvidedEntry[] providedValues = new ProvidedEntry[2];
			SavedValueHolder savedValueHolder = (SavedValueHolder) rememberedValue;
			providedValues[0] = SaverSupport.provider.provide(savedValueHolder);
			providedValues[1] = RestoreSupport.provider.provide(savedValueHolder);
			// Forwards the content's change bits from dirty to the provider.
			ProviderHelper.provide(providedValues, content, composer, dirty & 0x70 | 8);
			boolean zChanged = composer.changed(this) | composer.changed(key) | composer.changed(savedValueHolder);
			Object rememberedValue2 = composer.rememberedValue();
			// The callback is rebuilt when this holder, the key or the SavedValueHolder changed,
			// or when nothing has been remembered yet.
			if (zChanged || rememberedValue2 == empty) {
				CallbackDispatcher2 dispatchingFunction0 = new CallbackDispatcher2(11, this, key, savedValueHolder);
				composer.updateRememberedValue(dispatchingFunction0);
				rememberedValue2 = dispatchingFunction0;
			}
			Function1 function = (Function1) rememberedValue2;
			EffectHelper.effect(UnitValue.INSTANCE, function, composer);
			// Clears reuse mode once the reader's parent is the group being reused.
			if (composer.reusing && composer.reader.parent == composer.reusingGroup) {
				composer.reusingGroup = -1;
				composer.reusing = false;
			}
			composer.end(false);
		} else {
			// Nothing changed, so the group's remembered state is kept untouched.
			composer.skipToGroupEnd();
		}
		ScopeUpdate endRestartGroup = composer.endRestartGroup();
		if (endRestartGroup != null) {
			// The restart block re-runs render with the same key, content and original change
			// bits.
			endRestartGroup.block = new RenderBlock(this, key, content, changed);
		}
	}
}
