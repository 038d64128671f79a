package cn.ralverel.minespacex.utils.math;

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
}
