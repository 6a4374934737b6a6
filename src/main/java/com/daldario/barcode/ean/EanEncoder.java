package com.daldario.barcode.ean;

import com.daldario.barcode.core.input.BarcodeData;
import com.daldario.barcode.core.linear.BarcodeBase;
import com.daldario.barcode.core.linear.util.SymbolBuilder;
import com.daldario.barcode.core.model.ModuleRow;
import com.daldario.barcode.core.model.BarcodeSymbol;

public abstract class EanEncoder extends BarcodeBase {
    protected static int narrowBar = 1;
    protected static int bar2 = 2;
    protected static int bar3 = 3;
    protected static int bar4 = 4;
    protected static int narrowSpace = 1;
    protected static int space2 = 2;
    protected static int space3 = 3;
    protected static int space4 = 4;
    protected static int digitModules = 4;
    protected static char[] digits = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9'};
    protected static int[] startGuard = new int[]{narrowBar, narrowSpace, narrowBar};
    protected static int[] centerGuard = new int[]{narrowSpace, narrowBar, narrowSpace, narrowBar, narrowSpace};
    protected static int[] guard6 = new int[]{narrowSpace, narrowBar, narrowSpace, narrowBar, narrowSpace, narrowBar};
    protected static int[] supplementStart = new int[]{narrowBar, narrowSpace, bar2};
    protected static int[] digitSeparator = new int[]{narrowSpace, narrowBar};
    protected static int[][] oddCodes = new int[][]{{space3, bar2, narrowSpace, narrowBar}, {space2, bar2, space2, narrowBar}, {space2, narrowBar, space2, bar2}, {narrowSpace, bar4, narrowSpace, narrowBar}, {narrowSpace, narrowBar, space3, bar2}, {narrowSpace, bar2, space3, narrowBar}, {narrowSpace, narrowBar, narrowSpace, bar4}, {narrowSpace, bar3, narrowSpace, bar2}, {narrowSpace, bar2, narrowSpace, bar3}, {space3, narrowBar, narrowSpace, bar2}};
    protected static int[][] evenCodes = new int[][]{{narrowSpace, narrowBar, space2, bar3}, {narrowSpace, bar2, space2, bar2}, {space2, bar2, narrowSpace, bar2}, {narrowSpace, narrowBar, space4, narrowBar}, {space2, bar3, narrowSpace, narrowBar}, {narrowSpace, bar3, space2, narrowBar}, {space4, narrowBar, narrowSpace, narrowBar}, {space2, narrowBar, space3, narrowBar}, {space3, narrowBar, space2, narrowBar}, {space2, narrowBar, narrowSpace, bar3}};
    protected static int[][] rightCodes = new int[][]{{bar3, space2, narrowBar, narrowSpace}, {bar2, space2, bar2, narrowSpace}, {bar2, narrowSpace, bar2, space2}, {narrowBar, space4, narrowBar, narrowSpace}, {narrowBar, narrowSpace, bar3, space2}, {narrowBar, space2, bar3, narrowSpace}, {narrowBar, narrowSpace, narrowBar, space4}, {narrowBar, space3, narrowBar, space2}, {narrowBar, space2, narrowBar, space3}, {bar3, narrowSpace, narrowBar, space2}};
    protected static int zeroBit = 0;
    protected static int oneBit = 1;
    private static int[][] parityTable = new int[][]{{oneBit, oneBit, zeroBit, zeroBit, zeroBit}, {oneBit, zeroBit, oneBit, zeroBit, zeroBit}, {oneBit, zeroBit, zeroBit, oneBit, zeroBit}, {oneBit, zeroBit, zeroBit, zeroBit, oneBit}, {zeroBit, oneBit, oneBit, zeroBit, zeroBit}, {zeroBit, zeroBit, oneBit, oneBit, zeroBit}, {zeroBit, zeroBit, zeroBit, oneBit, oneBit}, {zeroBit, oneBit, zeroBit, oneBit, zeroBit}, {zeroBit, oneBit, zeroBit, zeroBit, oneBit}, {zeroBit, zeroBit, oneBit, zeroBit, oneBit}};
    private static float barHeightScale = 0.95F;
    public static boolean reversed;

    public EanEncoder() {
        this.narrowRatio = 0.892057F;
        this.inverted = false;
        this.drawText = true;
        this.hasDescription = false;
        this.hasGuard = false;
    }

    protected boolean isDigit(int code) {
        return code >= 48 && code <= 57;
    }

    public int[] toBits(BarcodeData data) {
        return data.getData(true);
    }

    protected int encodeDigits(ModuleRow[] rows, int start, int[] widths, boolean trailing, boolean invertColors) {
        boolean flag = reversed;
        int index = start;
        int i = 0;

        while(i < widths.length) {
            if (i % 2 == 0) {
                rows[index].setColor(invertColors ? 0 : 1);
                if (flag) {
                    rows[index].setColor(invertColors ? 1 : 0);
                }
            } else {
                rows[index].setColor(invertColors ? 1 : 0);
            }

            rows[index].setModules(widths[i]);
            rows[index].setExpanded(false);
            ++index;
            ++i;
            if (flag) {
                break;
            }
        }

        return index;
    }

    protected void setBarSizes(ModuleRow[] rows, int from, int to, int mode, float value) {
        boolean flag = reversed;
        int index = from;

        while(index < to) {
            switch(mode) {
                case 3:
                    rows[index].setWidth(value);
                    if (!flag) {
                        break;
                    }
                case 4:
                    rows[index].setHeight(value);
                    if (!flag) {
                        break;
                    }
                case 2:
                    rows[index].setOffset(value);
                    if (!flag) {
                        break;
                    }
                default:
                    rows[index].setScale(1.0F);
            }

            ++index;
            if (flag) {
                break;
            }
        }

    }

    protected ModuleRow[] encodeSupp2(String text) {
        boolean flag = reversed;
        if (text == null) {
            return null;
        } else {
            ModuleRow[] rows = new ModuleRow[this.symbolLength(text)];

            int i = 0;
            while(i < rows.length) {
                rows[i] = new ModuleRow();
                ++i;
                if (flag) {
                    break;
                }
            }

            int pos = this.encodeDigits(rows, 0, supplementStart, false, true);
            int first = text.charAt(0) - 48;
            int second = text.charAt(1) - 48;
            int value = first * 10 + second;
            int dataStart = pos;
            // The parity of both digits is chosen by the value modulo 4
            if (((first >= 0 ? 1 : 0) | (first <= 9 ? 1 : 0)) != 0) {
                if (value % 4 < 2) {
                    pos = this.encodeDigits(rows, pos, oddCodes[first], false, false);
                    if (flag) {
                        pos = this.encodeDigits(rows, pos, evenCodes[first], false, false);
                    }
                } else {
                    pos = this.encodeDigits(rows, pos, evenCodes[first], false, false);
                }
            }

            pos = this.encodeDigits(rows, pos, digitSeparator, false, false);
            if (((second >= 0 ? 1 : 0) | (second <= 9 ? 1 : 0)) != 0) {
                if (value % 2 == 0) {
                    pos = this.encodeDigits(rows, pos, oddCodes[second], true, false);
                    if (flag) {
                        pos = this.encodeDigits(rows, pos, evenCodes[second], true, false);
                    }
                } else {
                    pos = this.encodeDigits(rows, pos, evenCodes[second], true, false);
                }
            }

            this.setBarSizes(rows, dataStart, pos - 1, 4, barHeightScale);
            return rows;
        }
    }

    protected ModuleRow[] encodeSupp5(String text) {
        boolean flag = reversed;
        if (text == null) {
            return null;
        } else {
            ModuleRow[] rows = new ModuleRow[this.symbolLength(text)];

            int i = 0;
            while(i < rows.length) {
                rows[i] = new ModuleRow();
                ++i;
                if (flag) {
                    break;
                }
            }

            int pos = this.encodeDigits(rows, 0, supplementStart, false, true);
            // Weighted sum (3 and 9) selects the parity pattern
            int sum = 0;
            i = 0;
            while(i < 5) {
                int digit = text.charAt(i) - 48;
                sum += i % 2 == 0 ? digit * 3 : digit * 9;
                ++i;
                if (flag) {
                    break;
                }
            }

            int parity = sum % 10;
            int dataStart = pos;
            i = 0;
            while(i < 4) {
                int digit = text.charAt(i) - 48;
                if (((digit >= 0 ? 1 : 0) & (digit <= 9 ? 1 : 0)) != 0) {
                    if (parityTable[parity][i] == zeroBit) {
                        pos = this.encodeDigits(rows, pos, oddCodes[digit], false, false);
                        if (flag) {
                            pos = this.encodeDigits(rows, pos, evenCodes[digit], false, false);
                        }
                    } else {
                        pos = this.encodeDigits(rows, pos, evenCodes[digit], false, false);
                    }
                }

                pos = this.encodeDigits(rows, pos, digitSeparator, false, false);
                ++i;
                if (flag) {
                    break;
                }
            }

            this.setBarSizes(rows, dataStart, pos, 4, barHeightScale);
            int last = text.charAt(4) - 48;
            if (((last >= 0 ? 1 : 0) | (last <= 9 ? 1 : 0)) != 0) {
                if (parityTable[parity][4] == zeroBit) {
                    pos = this.encodeDigits(rows, pos, oddCodes[last], true, false);
                    if (!flag) {
                        return rows;
                    }
                }

                this.encodeDigits(rows, pos, evenCodes[last], true, false);
            }

            return rows;
        }
    }

    private int symbolLength(String text) {
        return supplementStart.length + digitSeparator.length * (text.length() - 1) + text.length() * digitModules;
    }

    public BarcodeSymbol[] getSupplementTextRegions(int[] codes, boolean showText, int mode) {
        if (codes != null && codes.length != 0) {
            String text = SymbolBuilder.toDigitString(codes);
            if (text != null && text.length() != 0) {
                BarcodeSymbol[] labels = new BarcodeSymbol[]{new BarcodeSymbol()};
                labels[0].text = text;
                labels[0].type = BarcodeSymbol.TYPE_TEXT;
                labels[0].startModule = supplementStart.length;
                if (text.length() == 2) {
                    labels[0].endModule = supplementStart.length + digitSeparator.length * (text.length() - 1) + text.length() * digitModules - 1;
                }

                if (text.length() == 5) {
                    labels[0].endModule = supplementStart.length + digitSeparator.length * (text.length() - 1) + text.length() * digitModules - 3;
                }

                labels[0].textAlign = 0;
                labels[0].textPos = -2;
                return labels;
            } else {
                return null;
            }
        } else {
            return null;
        }
    }
}
