package com.daldario.barcode.ean;

import com.daldario.barcode.core.input.BarcodeData;
import com.daldario.barcode.core.linear.util.SymbolBuilder;
import com.daldario.barcode.core.model.ModuleRow;

public class Ean13Supp5Encoder extends Ean13Encoder {
    private static int dataLength = 12;
    private static int supplementLength = 5;

    public Ean13Supp5Encoder() {
        this.encoderType = 12;
        this.isSupplement = true;
    }

    public final int[] validateDigits(int[] codes) {
        int[] marked = BarcodeData.withMarker(codes, 2752514);
        int[] result = null;
        if (marked.length == dataLength + 1 + supplementLength && marked[dataLength] == 2752514) {
            result = new int[dataLength + 1 + supplementLength];
            System.arraycopy(marked, 0, result, 0, result.length);
        }

        return result;
    }

    public ModuleRow[] encodeSymbol(int[] codes, int mode) {
        return this.encodeSupp5(SymbolBuilder.toDigitString(codes));
    }
}
