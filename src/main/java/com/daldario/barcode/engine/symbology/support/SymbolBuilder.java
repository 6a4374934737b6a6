package com.daldario.barcode.engine.symbology.support;

public class SymbolBuilder {
    // The encoded values of a symbol, copied from its data
    public static int[] build(int[] data) {
        return data.clone();
    }
}
