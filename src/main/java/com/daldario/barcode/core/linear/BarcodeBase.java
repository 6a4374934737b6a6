package com.daldario.barcode.core.linear;

import com.daldario.barcode.core.model.BarcodeSymbol;
import com.daldario.barcode.core.model.ModuleRow;

/*
 * Base of the EAN/UPC encoders: the fields they set and the methods through which one caller
 * (Linear) drives them all. Digits travel as character codes ('0' is 48).
 */
public abstract class BarcodeBase {
    // Label alignment under the bars and the default text position (below the bars)
    public static final int ALIGN_CENTER = 0;
    public static final int POS_BELOW = 1;
    public static boolean toggleFlag;
    protected static float defaultHorizontalMargin = 10.0F;
    protected static float defaultVerticalMargin = 10.0F;
    public int encoderType;
    public float barHeightRatio = 1.0F;
    public int textPosition = POS_BELOW;
    public boolean isSupplement;
    public int topAlign;
    public int bottomAlign;
    public int topPos;
    public int bottomPos;
    public int textMode;
    public int textOffset;
    public float narrowRatio;
    public boolean inverted;
    public boolean drawText;
    public boolean hasDescription;
    public boolean hasGuard;
    public float leftMargin;
    public float rightMargin;
    public float topMargin;
    public float bottomMargin;
    public float textMargin;
    public int rotation;

    // Returns the accepted data digits, or null when the data is refused
    public abstract int[] validateDigits(int[] codes);

    public abstract int[] appendCheckDigit(int[] codes);

    // Encodes the digits with their check digit into one ModuleRow per bar or space
    public abstract ModuleRow[] encode(int[] codes);

    public abstract BarcodeSymbol[] getTextRegions(int[] codes, boolean showText);

    // Supplement rows and labels; only the supplement encoders give rows
    public ModuleRow[] encodeSymbol(int[] codes, int mode) {
        return null;
    }

    public abstract BarcodeSymbol[] getSupplementTextRegions(int[] codes, boolean showText, int mode);
}
