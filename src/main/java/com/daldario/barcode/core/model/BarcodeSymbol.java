package com.daldario.barcode.core.model;

/*
 * A text label of an EAN/UPC symbol over the elements startModule to endModule. textAlign 0
 * centers it on them, 2 puts it outside the symbol on the alignment side; textPos is
 * BarcodeBase.POS_BELOW, 0 above the symbol or -2 above the supplement bars.
 */
public class BarcodeSymbol {
    public static final int TYPE_TEXT = 0;
    public static final int TYPE_LEAD = 1;
    public static final int ALIGN_LEFT = 0;
    public static final int ALIGN_RIGHT = 1;
    public String text;
    public int type;
    public int startModule;
    public int endModule;
    public int textAlign;
    public int textPos;
    public int alignment;
}
