package unnamed;

import android.os.IBinder;

public final class TextRecognizerProxy extends uec {
    public TextRecognizerProxy(IBinder iBinder) {
        super(iBinder, "com.google.mlkit.vision.text.aidls.ITextRecognizer", 6);
    }
}
