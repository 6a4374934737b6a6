/*
 * Encodes ASCII data as a stack of row groups. Each group has a data row followed, except in the
 * last group, by three separator rows, all made of unit-width modules. encodeRows takes widths
 * from AsciiCodec.widths, splits them into chunks of getModuleCountFor(columns) - 4 per group and
 * expands each width into that many modules. It writes the complement into the separator rows
 * directly above and below, then fills the middle separator row with an alternating pattern.
 * columns can be set only to an even value from 2 to 20 and sets both row width and chunk size;
 * encode returns null.
 */
package com.daldario.barcode.symbology.variant;

import com.daldario.barcode.engine.model.BarcodeSymbol;
import com.daldario.barcode.engine.model.ModuleRow;
import com.daldario.barcode.engine.data.BarcodeData;
import com.daldario.barcode.engine.symbology.Symbology;
import com.daldario.barcode.engine.symbology.support.SymbolBuilder;

/**
 * Stacked encoder for ASCII data, laid out in row groups whose width depends
 * on the number of columns.
 * 
 */
public class StackedRowEncoder extends Symbology {
	
	private static int maxRows = 17;
	private static int rowHeightCode = 15;
	/**
	 * Modules per pair of columns; numCols is (columns / 2) * 49 + 4.
	 */
	private static int moduleCountBase = 49;
	
	private static int firstBarWidth = 1;
	
	private static int secondBarWidth = 1;
	// The guard codes
	private static int[] leftGuard = { StackedRowEncoder.secondBarWidth, StackedRowEncoder.firstBarWidth };

	private static int[] rightGuard = { StackedRowEncoder.secondBarWidth, StackedRowEncoder.firstBarWidth };
	
	/**
	 * Cell values in encodedRows are 1 dark, 0 light and 2 padding after the end of the last data
	 * row; drawRow gives color 0 only to 1, so padding draws like light.
	 */
	private static int darkValue = 1;
	
	private static int lightValue = 0;
	
	private static int padValue = 2;
	
	/**
	 * Defaults to 2 in the constructor and changes only through setColumns.
	 */
	private int columns;
	
	public StackedRowEncoder() {
		// Assign symbology ID
		this.symbologyId = 53;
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
		this.columns = 2;
	}

	// Only ASCII characters are supported
	protected boolean isValidChar(int val) {
		return (val >= 0) && (val <= 127);
	}

	public final int[] normalize(int[] data) {
		return BarcodeData.normalize(data);
	}

	/**
	 * Returns the values of the given barcode data mapped by AsciiCodec.
	 *
	 * @param data Barcode data
	 */
	public int[] extractBits(BarcodeData data) {
		return AsciiCodec.toCodes(data.getData(true));
	}

	/**
	 * StackedRowEncoder doesn't perform any prep of data
	 * 
	 * @param data Data to prepare
	 * @return Data without modifications
	 */
	public int[] prepareData(int[] data) {
		return data;
	}
	
	public ModuleRow[] encode(int[] data) {
			return null;
		
	} // encode
	
	public ModuleRow[][] encodeRows(int[] data) {
		int k = Numeric14Encoder.verboseFlag;
		
		// Null or empty input returns null instead of a stack with no rows.
		if ( (data == null ) || (data.length == 0)) return null;
		
		// With the default 2 columns and 4 data values, (4+1)/2 = 2 groups; the remainder of 1
		// sets extraRow and raises rowGroups to 3.
		int rowGroups = (data.length + 1) / columns;
		boolean extraRow = ((data.length + 1) % columns != 0); // extra row needed for leftover chars
		if (extraRow) rowGroups++;
		
		// Every row group but the last has a data row and three separator rows
		int numRows = rowGroups * 4 - 3 ;
		// 3 groups give 3*4 - 3 = 9 rows, with data rows at 0, 4 and 8; default 2 columns give
		// 1*49 + 4 = 53 modules per row and 4 columns give 102.
		int numCols = (columns / 2) * StackedRowEncoder.moduleCountBase + 4;
		// getModuleCountFor(2) = 16 + 5 + 4 = 25, so each group takes 25 - 4 = 21 of the
		// widths.
		int groupModuleCount = getModuleCountFor(columns);
		
		// Prepare rows
		ModuleRow[][] rows = new ModuleRow[numRows][numCols];
		// The arrays start zero-filled, so any cell never written reads as light.
		int[][] encodedRows = new int[numRows][numCols];
		
		// Each slot gets its own ModuleRow, because drawRow calls setters on every cell of a row.
		for (int i = 0; i < rows.length; i++) {
			rows[i] = new ModuleRow[numCols];
			for (int j = 0; j < rows[i].length; j++) {
				rows[i][j] = new ModuleRow();
				if (k != 0) break;
			}
			encodedRows[i] = new int[numCols];
			if (k != 0) break;
		}
		
		int[] widths = AsciiCodec.widths(data);
        for (int c = 0; c < rowGroups; c ++) {
        	// When columns is a multiple of 4, odd-numbered groups are written from the right edge
        	// inward; with 2, 6, 10 and so on, every group runs left to right.
        	boolean rtl = false;
        	boolean finalPartialRow = false;
        	// we need to call drawRow on each row but all encoding will take place
        	// in encodedRows array for all rows
        	
        	if (columns % 4 == 0) {
        		rtl = (c % 2 != 0);
        	}
        	
        	// A final group that exists only because of extraRow and would run right to left runs
        	// left to right instead and gets its own start pattern.
        	if (c == rowGroups - 1) {
        		if (extraRow && rtl) { 
        			rtl = false;
        			finalPartialRow = true;
        		}
        	}
        	
        	// Start pair: even groups begin light then dark and odd groups dark then light, so
        	// data starts at column 2.
        	encodedRows[c * 4][0] = ((c % 2 == 0) ? lightValue : darkValue);
        	encodedRows[c * 4][1] = ((c % 2 == 0) ? darkValue : lightValue);
        	
        	int row1Data = 2;
        	
        	// The partial final row instead opens light, light, dark, and its data begins at
        	// column 3.
        	if (finalPartialRow) {
        		encodedRows[c * 4][0] = lightValue;
    			encodedRows[c * 4][1] = lightValue;
    			encodedRows[c * 4][2] = darkValue;
    			row1Data++;
        	}
        	
        	for (int p = 0; p < groupModuleCount - 4; p ++) {
        		int erow = c * 4;
        		
        		// The global width index is c*21 + p by default; once it reaches widths.length the
        		// rest of the chunk writes nothing, which is how the last group ends early.
        		if (c * (groupModuleCount - 4) + p < widths.length) {
        			int val = widths[c * (groupModuleCount - 4) + p];
        			// Each width val becomes val adjacent unit modules, light at even and dark at odd
        			// positions of the whole stream, so a group after an odd count of widths opens dark.
        			for (int bitc = 0; bitc < val; bitc ++) {
        				
        				// In rtl groups the counter is mirrored; for example, row1Data 2 in a
        				// 53-column row maps to column 50.
        				int colIdx = (rtl ? (numCols - 1 -(row1Data++)) : (row1Data++));
        				
        				encodedRows[erow][colIdx] = (c * (groupModuleCount - 4) + p) % 2;
        				
        				// Separator rows that touch this data row get its complement: the row
        				// below unless this is the last group, and the row above unless it is the
        				// first.
        				if (c != rowGroups - 1) {
        					encodedRows[erow + 1][colIdx] = encodedRows[erow][colIdx] == lightValue ? darkValue : lightValue;
        				}
        				if (c != 0) {
        					encodedRows[erow - 1][colIdx] = encodedRows[erow][colIdx] == lightValue ? darkValue : lightValue;
        				}
        				
        				// at data positions 8, 10 and 32 of every 42 the
        				// separator modules invert their neighbour instead
        				if ( ((((c * (groupModuleCount - 4) + p) % 42) == 8) || (((c * (groupModuleCount - 4) + p) % 42) == 10) || (((c * (groupModuleCount - 4) + p) % 42) == 32) )) {
        					
        					// At these positions the separator cell instead takes the complement
        					// of its neighbour just behind it in writing order: colIdx - 1 when
        					// running left to right and colIdx + 1 when running right to left.
        					int adjacentIdx = (rtl ? (colIdx + 1) : (colIdx - 1));
        					if (c != rowGroups - 1) {
        						encodedRows[erow + 1][colIdx] = 
        							encodedRows[erow + 1][adjacentIdx] == lightValue ? darkValue : lightValue;
        					}
        					if (c != 0) {
        						encodedRows[erow - 1][colIdx] = 
        							encodedRows[erow - 1][adjacentIdx] == lightValue ? darkValue : lightValue;
        					}
        				}
        				
        				if (k != 0) break;
        			}
        		}
        		if (k != 0) break;
        	}
        	
        	// The stop pair continues the alternation from the module before it and is written at
        	// the unmirrored positions row1Data and row1Data + 1, in rtl groups as well.
        	encodedRows[c * 4][row1Data] = encodedRows[c * 4][row1Data - 1] == lightValue ? darkValue : lightValue;
        	encodedRows[c * 4][row1Data + 1] = encodedRows[c * 4][row1Data++] == lightValue ? darkValue : lightValue;
        	
        	if (c == rowGroups - 1) {
        		// this is the last row, so pad the rest of it
        		for (int paddingIdx = row1Data + 1; paddingIdx < numCols; paddingIdx ++) {
        			// Only the final data row is padded; the padding cells make the separator pass
        			// clear cells above them.
        			encodedRows[c * 4][paddingIdx] = padValue;
        			
        			if (k != 0) break;
        		}
        	}
        	
        	// Data rows pass false and so get no setHeight call.
        	drawRow(rows[c * 4], 0, encodedRows[c * 4], false);
        	if (k != 0) break;
        }
        
        // fill the separator rows between the row groups
        
        for (int blc = 0; blc < rowGroups - 1; blc++) {
        	// The three separator rows of group blc sit at blc*4 + 1 to blc*4 + 3, between data
        	// rows blc*4 and blc*4 + 4.
        	for (int ocol = 0; ocol < numCols; ocol ++) {
        		// The four outer columns on each side are set light in all three separator rows;
        		// with verboseFlag at 0 the continue skips the rest, so those columns get no
        		// middle-row pattern.
        		if (ocol < 4 || ocol >= numCols - 4 ) {
        			encodedRows[blc*4 + 1][ocol] = lightValue;
        			encodedRows[blc*4 + 2][ocol] = lightValue;
        			encodedRows[blc*4 + 3][ocol] = lightValue;
        			if (k == 0) continue;
        		}
        		// The middle separator row is light on even columns and dark on odd ones,
        		// overwriting anything written there before.
        		encodedRows[blc * 4 + 2 ][ocol] = (ocol % 2 == 0 ? lightValue : darkValue);
        		
        		// blc*4 + 4 is the next data row; where it holds padding, the lower separator
        		// cells from ocol-3 to ocol are cleared to light.
        		if (encodedRows[blc * 4 + 4][ocol] == padValue) {
        			// clear the four separator modules ending above
        			// the padding of the next row
        			for (int adjustc = 0; adjustc < 4; adjustc ++) {
        				encodedRows[blc*4 + 3][ocol - adjustc] = lightValue;
        				if (k != 0) break;
        			}
        			
        		}
        		
        		if (k != 0) break;
        	}
        	
        	// draw the three separator rows
        	drawRow(rows[blc*4 + 1], 0, encodedRows[blc*4 + 1], true);
    		drawRow(rows[blc*4 + 2], 0, encodedRows[blc*4 + 2], true);
    		drawRow(rows[blc*4 + 3], 0, encodedRows[blc*4 + 3], true);
    		
    		if (k != 0) return rows;
        }
        
		return rows;
	} //encodeRows
	
	private int getModuleCountFor(int columns) {
		// The same formula as AsciiEncoder's, applied to columns; 4 columns give 32 + 10 + 4 = 46.
		return (columns * 8) + ((columns) / 2) * 5 + 2 + 2;
	}
	
	private int drawRow(ModuleRow[] row, int dataStart, int[] pattern, boolean solid) {
		int k = Numeric14Encoder.verboseFlag;
        int j = dataStart;
        // Draw specified pattern
        for (int i = 0; i < pattern.length; i++) {
            // Value 1 maps to color 0; light (0) and padding (2) both map to color 1.
            if (pattern[i] == 1) {
                row[j].setColor(0);
                if (k != 0) row[j].setColor(1);
            } else {
                row[j].setColor(1);
            }
            // Unit width
            row[j].setWidth(1.0f);
            
            if (solid) row[j].setHeight(1.0f);
            row[j].setGuard(false);
            
            // Shift bar positions
            j ++;
            if (k != 0) return j;
        }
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
	
	/**
	 * Returns the number of columns this barcode will take.
	 * 
	 * @return Number of columns
	 */
	public int getColumns() {
		return columns;
	}
	
	/**
	 * Sets the number of columns this barcode should take.
	 * 
	 * @param columns
	 *            Number of columns, an even number from 2 to 20; other
	 *            values are ignored
	 */
	public void setColumns(int columns) {
		// Values out of range or odd, such as 1, 3 or 22, leave the current count unchanged and
		// give no error.
		if ((columns < 2) || (columns > 20)) return;
		if (columns % 2 != 0) return;
		this.columns = columns;
	}

	
}
