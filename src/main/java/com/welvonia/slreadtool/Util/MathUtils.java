package com.welvonia.slreadtool.Util;

public class MathUtils {
    /**
     * Throws NumberFormatException for text that is not a whole number.
     */
    public static int parseInt(String text) {
        return Integer.parseInt(text.trim());
    }
}
