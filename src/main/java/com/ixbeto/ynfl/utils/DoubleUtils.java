/*
 * Formats and subtracts money values through BigDecimal, reading unparsable text as 0.
 */
package com.ixbeto.ynfl.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** money arithmetic in BigDecimal, shown with two decimals */
public class DoubleUtils {
    public static String getMoney(double money) {
        return BigDecimal.valueOf(money).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    public static String getMoney(String money) {
        return getMoney(parse(money));
    }

    /** a - b */
    public static double subDouble(double a, double b) {
        // valueOf goes through Double.toString, so 0.3 minus 0.1 gives 0.2 rather than
        // 0.19999999999999998.
        return BigDecimal.valueOf(a).subtract(BigDecimal.valueOf(b)).doubleValue();
    }

    public static double subDouble(String a, String b) {
        return subDouble(parse(a), parse(b));
    }

    /**
     * Null or non-numeric text both become 0, so getMoney("abc") gives "0.00".
     */
    private static double parse(String s) {
        try {
            return Double.parseDouble(s);
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
