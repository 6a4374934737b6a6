package com.daldario.barcode.engine.data;

// Character codes of the data a DataBar encoder is given
public class BarcodeData {
    private final int[] data;

    public BarcodeData(int[] data) {
        this.data = data;
    }

    // A copy of the codes, or an empty array for none
    public static int[] normalize(int[] data) {
        return data == null ? new int[0] : data.clone();
    }

    public int[] getData(boolean copy) {
        return copy ? data.clone() : data;
    }
}
