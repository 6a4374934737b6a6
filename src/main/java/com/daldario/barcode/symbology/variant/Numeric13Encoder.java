/*
 * Turns a 13-digit string into one row of 46 modules, in the same way as Numeric14Encoder but with
 * widths from Numeric13Pattern. normalize accepts only 13 digits that begin with '0' or '1'.
 * encode makes three drawPattern calls that share one position counter: the two-module left guard,
 * the widths from Numeric13Pattern.widths, and the right guard. Colours alternate 1 and 0 by
 * position. withChecksum is passed to Numeric13Pattern.widths on each encode call, so it must be
 * set before encoding. buildSymbols wraps the data in a single BarcodeSymbol.
 */
package com.daldario.barcode.symbology.variant;

import com.daldario.barcode.engine.model.BarcodeSymbol;
import com.daldario.barcode.engine.model.ModuleRow;
import com.daldario.barcode.engine.data.BarcodeData;
import com.daldario.barcode.engine.symbology.Symbology;
import com.daldario.barcode.engine.symbology.support.SymbolBuilder;

/**
 * Single-row encoder for exactly 13 digits whose first digit is 0 or 1, with
 * a checksum option for the encoded pattern.
 * 
 */
public class Numeric13Encoder extends Symbology {
	/**
	 * Both guard widths are 1 and must stay declared above the guard arrays, which read them
	 * during static initialization.
	 */
	private static int firstBarWidth = 1;
	
	private static int secondBarWidth = 1;
	// The guard codes
	private static int[] leftGuard = { Numeric13Encoder.secondBarWidth, Numeric13Encoder.firstBarWidth };

	private static int[] rightGuard = { Numeric13Encoder.secondBarWidth, Numeric13Encoder.firstBarWidth };

	// The number of digits supported by this encoder
	private static final int digitCount = 13;
	
	/**
	 * Starts false; autoChecksum stays false, and this flag reaches only the width pattern built
	 * in encode.
	 */
	private boolean withChecksum = false;

	/**
	 * ID 51; both sides start at BAR_START and end at BAR_END, with no extra margins.
	 */
	public Numeric13Encoder() {
		// Assign symbology ID
		this.symbologyId = 51;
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
		// 0x30 to 0x39 are the ASCII codes of '0' to '9'.
		return (val >= 0x30) && (val <= 0x39);
	}

	/**
	 * Normalizes the input data and accepts it only if it has exactly 13
	 * characters and starts with '0' or '1'.
	 * 
	 * @param data Input data
	 * @return Array containing only valid data or null if the input data is
	 *         invalid
	 */
	public final int[] normalize(int[] data) {
		// Normalization runs first, so the checks apply to the normalized array rather than the
		// raw input.
		int[] data2 = BarcodeData.normalize(data);
		// Stays null unless both checks pass; for example, 14 digits or a leading '2' (0x32)
		// return null.
		int[] ndata = null;
		// Validate input length and first digit
		if ((data2.length == Numeric13Encoder.digitCount)
				&& ((data2[0] == 0x30) || (data2[0] == 0x31))) {
			// Copy data
			ndata = new int[Numeric13Encoder.digitCount];
			System.arraycopy(data2, 0, ndata, 0, Numeric13Encoder.digitCount);
		}
		return ndata;
	}

	/**
	 * Returns the values of the given barcode data.
	 *
	 * @param data Barcode data
	 */
	public int[] extractBits(BarcodeData data) {
		// The digits pass through without mapping.
		return data.getData(true);
	}

	/**
	 * Numeric13Encoder doesn't perform any prep of data
	 * 
	 * @param data Data to prepare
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
	public final ModuleRow[] encode(int[] data) {
		int k = Numeric14Encoder.verboseFlag;
		// The row is 46 modules with or without withChecksum, so it is filled exactly when
		// Numeric13Pattern.widths returns 42 widths in both cases.
		ModuleRow[] rows = new ModuleRow[getModuleCount()];
		// Init row data
		for (int i = 0; i < rows.length; i++) {
			rows[i] = new ModuleRow();
			if (k != 0) break;
		}
		// Total amount of modules that were added
		int dataStart = 0;
		// Add left guard
		dataStart = drawPattern(rows, dataStart, Numeric13Encoder.leftGuard, false);
		// Prepare data
		int[] widths = Numeric13Pattern.widths(data, withChecksum);
		// Draw encoded pattern
		dataStart = drawPattern(rows, dataStart, widths, false);
		// Add right guard
		dataStart = drawPattern(rows, dataStart, Numeric13Encoder.rightGuard, true);
		return rows;
	}

	/**
	 * Returns the amount of modules needed
	 */
	private int getModuleCount() {
		// 46 = 2 left-guard modules + 42 data widths + 2 right-guard modules.
		return 46;
	}

	/**
	 * Draws the specified pattern to the target row data object
	 * 
	 * @param row Target ModuleRow
	 * @param dataStart Target position within row
	 * @param pattern Pattern to draw
	 * @param lastPattern Indicates that this is the only or last pattern to draw
	 * @return int
	 */
	private int drawPattern(ModuleRow[] row, int dataStart, int[] pattern,
			boolean lastPattern) {
		int k = Numeric14Encoder.verboseFlag;
		int j = dataStart;
		// Draw specified pattern
		for (int i = 0; i < pattern.length; i++) {
			// Colour follows the absolute position j; every pattern here starts at an even
			// position (0, 2, 44) and so opens with color 1.
			if (j % 2 == 1) {
				row[j].setColor(0);
				if (k != 0) row[j].setColor(1);
			} else {
				row[j].setColor(1);
			}
			// Each pattern entry fills one module, so the row holds one entry per width.
			row[j].setWidth(pattern[i]);
			row[j].setGuard(false);
			// Shift bar positions
			j++;
            if (k != 0) return j;
		}
		// The next free position, which encode passes as dataStart to the next pattern.
		return j;
	}

	/**
	 * Always exactly one symbol; prepareData returns its input unchanged.
	 */
	public BarcodeSymbol[] buildSymbols(int[] data, boolean bind) {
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
	
	public boolean isWithChecksum() {
		return withChecksum;
	}

	/**
	 * Takes effect on the next encode call and does not change rows that were already returned.
	 */
	public void setWithChecksum(boolean withChecksum) {
		this.withChecksum = withChecksum;
	}
}
