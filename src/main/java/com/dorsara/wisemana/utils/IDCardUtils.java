/*
 * Validates an 18-character ID number in three steps, cheapest first: the pattern, then the birth
 * date in characters 7 to 14, then the check character from a weighted sum of the first 17 digits.
 */
package com.dorsara.wisemana.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 身份证号校验：18位号码（前17位数字，末位为数字或小写x），出生日期须为真实且不晚于今天的日期，末位须与按
 * GB 11643 加权求和得出的校验码一致。调用方先转为小写。
 */
public class IDCardUtils {

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CODES = {'1', '0', 'x', '9', '8', '7', '6', '5', '4', '3', '2'};

    public static boolean validate(String idCard) {
        if (idCard == null || !idCard.matches("\\d{17}[0-9x]")) {
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        // Strict parsing rejects a month 13 or a 30 February instead of rolling it forward.
        format.setLenient(false);
        try {
            Date birth = format.parse(idCard.substring(6, 14));
            if (birth.after(new Date())) {
                return false;
            }
        } catch (ParseException e) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * WEIGHTS[i];
        }
        // sum % 11 picks the expected last character; a remainder of 2 requires 'x', and an
        // uppercase X has already failed the pattern.
        return CHECK_CODES[sum % 11] == idCard.charAt(17);
    }
}
