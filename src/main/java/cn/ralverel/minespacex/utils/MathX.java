package cn.ralverel.minespacex.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class MathX {
    public static double divisor(double d) {
        return divisor(d, 2, RoundingMode.HALF_EVEN);
    }

    /**
     * Rounds d to scale decimals. new BigDecimal(d) takes the exact binary value, so
     * divisor(2.675) gives 2.67. NaN or infinite d throws NumberFormatException.
     */
    public static double divisor(double d, int scale, RoundingMode roundingMode) {
        return Double.parseDouble(String.valueOf(new BigDecimal(d).setScale(scale, roundingMode)));
    }

    /**
     * The share a of b, to four decimals.
     */
    public static BigDecimal divide(long a, long b) {
        return BigDecimal.valueOf(a).divide(BigDecimal.valueOf(b), 4, RoundingMode.HALF_UP);
    }

    /**
     * A byte count in the largest unit that keeps it at 1 or more, to two decimals: 1536 gives
     * "1.5 KB".
     */
    public static String parseBitSizeToString(long bytes) {
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        double size = bytes;
        int unit = 0;
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return BigDecimal.valueOf(size).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString() + " " + units[unit];
    }
}
