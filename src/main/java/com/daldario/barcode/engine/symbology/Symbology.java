/*
 * Declares the contract the DataBar encoders implement: subclasses keep their settings in the
 * protected fields and implement the abstract steps that carry character codes to element rows and
 * symbols.
 */
package com.daldario.barcode.engine.symbology;

import com.daldario.barcode.engine.data.BarcodeData;
import com.daldario.barcode.engine.model.BarcodeSymbol;
import com.daldario.barcode.engine.model.ModuleRow;

/*
 * Base of the GS1 DataBar encoders: data goes through normalize, extractBits, encode (or the
 * stacked encoders' encodeRows) and buildSymbols.
 */
public abstract class Symbology {
    public static final int BAR_START = 0;
    public static final int BAR_END = 1;
    protected int symbologyId;
    protected boolean autoChecksum;
    protected int leftBarStart;
    protected int leftBarEnd;
    protected int rightBarStart;
    protected int rightBarEnd;
    protected int topMargin;
    protected int bottomMargin;
    protected boolean prepareInput;
    protected int symbolType;

    /**
     * Decides for each character code whether the subclass accepts it.
     */
    protected abstract boolean isValidChar(int val);

    public abstract int[] normalize(int[] data);

    public abstract int[] extractBits(BarcodeData data);

    /**
     * Turns normalized codes into the values that encode consumes.
     */
    public abstract int[] prepareData(int[] data);

    public abstract ModuleRow[] encode(int[] data);

    public abstract BarcodeSymbol[] buildSymbols(int[] data, boolean bind);
}
