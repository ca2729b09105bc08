/*
 * Turns numeric strings into display text, or into values rounded to two decimals.
 */
package com.bratelix.app.utils;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Locale;

public class MoneyFormatUtil {
    public static String StringFormatWithYuan(String initialMoney){
        Double d = Double.valueOf(initialMoney);
        NumberFormat nf = NumberFormat.getInstance(Locale.US);
        // The US format keeps at most three decimals, so "1234.5678" gives "1,234.568", and the
        // commas are then stripped to "1234.568".
        String result = nf.format(d);
        result = result.replace(",","").trim();
        return result;
    }

    public static double roundHalfUp(String initialMoney) {
        // Rounds half-up at two places, so "2.345" becomes 2.35.
        BigDecimal bigDecimal = new BigDecimal(initialMoney).setScale(2, BigDecimal.ROUND_HALF_UP);
        return bigDecimal.doubleValue();
    }

}
