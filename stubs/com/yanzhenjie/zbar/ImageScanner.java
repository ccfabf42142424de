/*
 * Stand-in for the ZBar Android binding (com.yanzhenjie.zbar): no registry serves it and its
 * native scanner can't load on the JVM. Decoding is done by zxing core's MultiFormatReader.
 * setConfig(symbol type, Config.ENABLE, 0/1) turns code types off and on (type 0 = all types);
 * the density options are accepted and have no effect here.
 */
package com.yanzhenjie.zbar;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ImageScanner {
    private final Set<BarcodeFormat> enabled = EnumSet.allOf(BarcodeFormat.class);
    private List<Symbol> results = Collections.emptyList();

    public void setConfig(int symbol, int config, int value) {
        if (config != Config.ENABLE) {
            return;
        }
        if (symbol == Symbol.NONE) {
            if (value != 0) {
                enabled.addAll(EnumSet.allOf(BarcodeFormat.class));
            } else {
                enabled.clear();
            }
            return;
        }
        BarcodeFormat format = Symbol.formatOf(symbol);
        if (format == null) {
            return;
        }
        if (value != 0) {
            enabled.add(format);
        } else {
            enabled.remove(format);
        }
    }

    /** Returns the number of codes found (0 for none); getResults() then lists them. */
    public int scanImage(Image image) {
        results = Collections.emptyList();
        byte[] lum = image.luminance();
        int w = image.getWidth(), h = image.getHeight();
        if (lum == null || enabled.isEmpty() || lum.length < w * h) {
            return 0;
        }
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, EnumSet.copyOf(enabled));
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        MultiFormatReader reader = new MultiFormatReader();
        reader.setHints(hints);
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(
            new PlanarYUVLuminanceSource(lum, w, h, 0, 0, w, h, false)));
        List<Symbol> found = new ArrayList<>();
        try {
            Result[] decoded = new GenericMultipleBarcodeReader(reader).decodeMultiple(bitmap, hints);
            for (Result r : decoded) {
                found.add(new Symbol(Symbol.typeOf(r.getBarcodeFormat()), r.getText()));
            }
        } catch (NotFoundException e) {
            // nothing found
        } catch (RuntimeException e) {
            return 0;
        }
        results = found;
        return found.size();
    }

    public SymbolSet getResults() {
        return new SymbolSet(results);
    }
}
