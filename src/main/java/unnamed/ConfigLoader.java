package unnamed;

import com.margelo.nitro.core.ArrayBuffer;

import kotlin.jvm.functions.Function0;

/** Computes a barcode's raw bytes on first use: a copy of what the scanner read, or null. */
public final class ConfigLoader implements Function0 {
    public final HybridBarcodeResult owner;
    /** The tag the barcode gives this loader. */
    public final int kind;

    public ConfigLoader(HybridBarcodeResult owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        byte[] bytes = this.owner.result.getRawBytes();
        if (bytes == null) {
            return null;
        }
        return ArrayBuffer.Companion.copy(bytes);
    }
}
