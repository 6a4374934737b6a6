/*
 * Turns a 14-digit string into one row of 46 bar and space modules. normalize accepts only 14
 * digits that begin with '0' or '1'. encode allocates the row, then makes three drawPattern calls
 * that share one position counter: the two-module left guard, the widths that
 * Numeric14Pattern.widths derives from the digits, and the two-module right guard. Colour depends
 * only on row position, so even positions get color 1 and odd positions color 0 across the whole
 * row. buildSymbols is separate from drawing: it wraps the data in a single BarcodeSymbol through
 * SymbolBuilder.
 */
package com.daldario.barcode.symbology.variant;

import com.daldario.barcode.engine.model.BarcodeSymbol;
import com.daldario.barcode.engine.model.ModuleRow;
import com.daldario.barcode.engine.data.BarcodeData;
import com.daldario.barcode.engine.symbology.Symbology;
import com.daldario.barcode.engine.symbology.support.SymbolBuilder;

/**
 * Single-row encoder for exactly 14 digits whose first digit is 0 or 1. The
 * symbol is drawn with 46 modules.
 * 
 */
public class Numeric14Encoder extends Symbology {
    /**
     * Both guard widths are 1, so each guard is a pair of unit-width modules; the guard arrays
     * read these fields during static initialization, so the fields must stay declared above them
     * or the arrays would pick up 0.
     */
    private static int firstBarWidth = 1;
    private static int secondBarWidth = 1;
    // The guard codes
    private static int[] leftGuard = { Numeric14Encoder.secondBarWidth,
            Numeric14Encoder.firstBarWidth };

    // When nonzero, the drawing loops stop after their first pass
    public static int verboseFlag = 0;

    /**
     * Uses the same order as the left guard, second width then first; with both widths at 1 the
     * two guards are identical.
     */
    private static int[] rightGuard = { Numeric14Encoder.secondBarWidth,
            Numeric14Encoder.firstBarWidth };

    // The number of digits supported by this encoder
    private static final int digitCount = 14;

    /**
     * ID 48 sets this encoder apart from the stacked subclasses (49, 50) and the other variants
     * here (51 to 53); both sides start at BAR_START and end at BAR_END.
     */
    public Numeric14Encoder() {
        // Assign symbology ID
        this.symbologyId = 48;
        // Disable automatic checksum calculation
        this.autoChecksum = false;
        // Bar left start
        this.leftBarStart = BAR_START;
        // Bar left end
        this.leftBarEnd = BAR_END;
        // Bar right start
        this.rightBarStart = BAR_START;
        // Bar right end
        this.rightBarEnd = BAR_END;
        // Additional margins taken by barcode
        this.topMargin = 0;
        this.bottomMargin = 0;
    }

    // Only the digits '0' to '9' are accepted
    protected boolean isValidChar(int val) {
        // 0x30 to 0x39 are the ASCII codes of '0' to '9', so a letter such as 'A' (0x41) is
        // rejected.
        return (val >= 0x30) && (val <= 0x39);
    }

    /**
     * Normalizes the input data and accepts it only if it has exactly 14
     * characters and starts with '0' or '1'.
     * 
     * @param data
     *            Input data
     * @return Array containing only valid data or null if the input data is
     *         invalid
     */
    public final int[] normalize(int[] data) {
        // Normalization runs first, so the length and first-digit checks apply to the normalized
        // array rather than the raw input.
        int[] data2 = BarcodeData.normalize(data);
        // null is the rejection result and stays so unless both checks pass; for example, 13
        // digits or a leading '2' (0x32) return null.
        int[] ndata = null;
        // Validate input length and first digit
        if ((data2.length == Numeric14Encoder.digitCount)
                && ((data2[0] == 0x30) || (data2[0] == 0x31))) {
            // Copy data
            ndata = new int[Numeric14Encoder.digitCount];
            // data2 already has exactly 14 entries here, so the whole of it is copied into a fresh
            // array of that length.
            System.arraycopy(data2, 0, ndata, 0,
                    Numeric14Encoder.digitCount);
        }
        return ndata;
    }

    /**
     * Returns the values of the given barcode data.
     * 
     * @param data
     *            Barcode data
     */
    public int[] extractBits(BarcodeData data) {
        // The digits pass through without mapping, unlike the ASCII encoders, which map their data
        // through AsciiCodec.toCodes.
        return data.getData(true);
    }

    /**
     * Numeric14Encoder doesn't perform any prep of data
     * 
     * @param data
     *            Data to prepare
     * @return Data without modifications
     */
    public int[] prepareData(int[] data) {
        return data;
    }

    /**
     * Encodes the specified data stream and returns resulting module rows.
     * 
     * @param data
     *            Data to encode
     */
    public ModuleRow[] encode(int[] data) {
        // verboseFlag is read once into k, so the same setting governs the whole call.
        int k = Numeric14Encoder.verboseFlag;
        // The row length is fixed at 46 whatever the input, so it is filled exactly when
        // Numeric14Pattern.widths returns 42 values; more would run past the array in drawPattern.
        ModuleRow[] rows = new ModuleRow[getModuleCount()];
        // Init row data
        for (int i = 0; i < rows.length; i++) {
            rows[i] = new ModuleRow();
            if (k != 0)
                break;
        }
        // Total amount of modules that were added
        int dataStart = 0;
        // Add left guard
        dataStart = drawPattern(rows, dataStart, Numeric14Encoder.leftGuard, false);
        // Prepare data
        int[] widths = Numeric14Pattern.widths(data);
        // Draw encoded pattern
        dataStart = drawPattern(rows, dataStart, widths, false);
        // Add right guard
        dataStart = drawPattern(rows, dataStart, Numeric14Encoder.rightGuard, true);
        return rows;
    }

    /**
     * Returns the amount of modules needed
     * 
     * @return int
     */
    private int getModuleCount() {
        // 46 = 2 left-guard modules + 42 data widths + 2 right-guard modules.
        return 46;
    }

    /**
     * Draws the specified pattern to the target row data object
     * 
     * @param row
     *            Target ModuleRow
     * @param dataStart
     *            Target position within row
     * @param pattern
     *            Pattern to draw
     * @param lastPattern
     *            Indicates that this is the only or last pattern to draw
     * @return int
     */
    private int drawPattern(ModuleRow[] row, int dataStart, int[] pattern, boolean lastPattern) {
        int k = Numeric14Encoder.verboseFlag;
        int j = dataStart;
        // Draw specified pattern
        for (int i = 0; i < pattern.length; i++) {
            // Colour alternates by the absolute position j, not by i, so it stays correct across
            // the three calls; here every pattern starts at an even position (0, 2, 44) and so
            // opens with color 1.
            if (j % 2 == 1) {
                row[j].setColor(0);
                if (k != 0)
                    row[j].setColor(1);
            } else {
                row[j].setColor(1);
            }
            // Each pattern entry fills one module, so the row holds one entry per width, not per
            // unit.
            row[j].setWidth(pattern[i]);
            row[j].setGuard(false);
            // Shift bar positions
            j++;
            if (k != 0)
                return j;
        }
        // The next free position, which the caller passes as dataStart to the next pattern.
        return j;
    }

    /**
     * Builds symbols from input data
     * 
     * @param data
     *            Input barcode data
     * @param bind
     *            Indicates that prepareData() may be applied to the data
     */
    public BarcodeSymbol[] buildSymbols(int[] data, boolean bind) {
        // Always exactly one symbol; prepareData returns its input, so the data reach
        // SymbolBuilder.build unchanged whatever bind and prepareInput are.
        BarcodeSymbol sym[] = new BarcodeSymbol[1];
        sym[0] = new BarcodeSymbol();
        // Prepare data
        if ((bind) && (this.prepareInput)) {
            data = prepareData(data);
        }
        // Set encoded values
        sym[0].encodedData = SymbolBuilder.build(data);
        // Attach symbol type
        sym[0].symbolType = this.symbolType;
        return sym;
    }
} // Numeric14Encoder
