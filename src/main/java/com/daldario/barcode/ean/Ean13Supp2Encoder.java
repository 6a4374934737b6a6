package com.daldario.barcode.ean;

import com.daldario.barcode.core.input.BarcodeData;
import com.daldario.barcode.core.linear.util.SymbolBuilder;
import com.daldario.barcode.core.model.ModuleRow;

public class Ean13Supp2Encoder extends Ean13Encoder {
    private static int dataLength = 12;
    private static int supplementLength = 2;

    public Ean13Supp2Encoder() {
        this.encoderType = 11;
        this.isSupplement = true;
    }

    public final int[] validateDigits(int[] codes) {
        int[] marked = BarcodeData.withMarker(codes, 2752513);
        int[] result = null;
        if (marked.length == dataLength + 1 + supplementLength && marked[dataLength] == 2752513) {
            result = new int[dataLength + 1 + supplementLength];
            System.arraycopy(marked, 0, result, 0, result.length);
        }

        return result;
    }

    public String truncateToDataLength(String text, int mode) {
        return text.substring(0, dataLength);
    }

    public ModuleRow[] encodeSymbol(int[] codes, int mode) {
        return this.encodeSupp2(SymbolBuilder.toDigitString(codes));
    }
}
