/*
 * Rounds prices half up to two decimals and multiplies price by quantity through BigDecimal.
 */
package com.ixbeto.ynfl.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** prices: exact products and two-decimal text */
public class MyBigDecimal {
    public static String BigDecimal(double value) {
        // String.valueOf keeps the shortest decimal form, so 2.345 stays 2.345 and rounds to
        // "2.35".
        return new BigDecimal(String.valueOf(value)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    public static String BigDecimal(String value) {
        // Non-numeric text throws NumberFormatException.
        return new BigDecimal(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    public static double mul(double price, int count) {
        // For example, 19.9 times 3 gives exactly 59.7.
        return new BigDecimal(String.valueOf(price)).multiply(new BigDecimal(count)).doubleValue();
    }
}
