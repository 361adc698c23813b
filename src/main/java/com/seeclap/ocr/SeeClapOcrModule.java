package com.seeclap.ocr;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.WritableMap;

import kotlin.Unit;

import unnamed.OcrResult;

/**
 * Hands the outcome of a text recognition to JS.
 */
public final class SeeClapOcrModule {
    private SeeClapOcrModule() {
    }

    /** Resolves promise with a map whose "text" is the recognized text. */
    public static Unit resolveOcrResult(Promise promise, OcrResult result) {
        WritableMap map = Arguments.createMap();
        map.putString("text", result.text);
        promise.resolve(map);
        return Unit.INSTANCE;
    }
}
