package com.daldario.barcode.engine.model;

// The data a DataBar symbol carries and its type
public class BarcodeSymbol {
    public int[] encodedData;
    public int symbolType;
}
