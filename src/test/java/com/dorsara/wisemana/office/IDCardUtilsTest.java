/*
 * Checks IDCardUtils.validate against a valid number, a wrong check digit, an impossible birth
 * date, a future birth year, a short number, a letter in a digit position and null.
 */
package com.dorsara.wisemana.office;

import com.dorsara.wisemana.utils.IDCardUtils;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The ID number rule 入职申请 rests on: 18 characters, a real birth date, the GB 11643 check digit. */
public class IDCardUtilsTest {

    @Test
    public void acceptsOnlyNumbersWithARealBirthDateAndTheirCheckDigit() {
        assertTrue(IDCardUtils.validate("11010519491231002x"));
        // Valid: the weighted sum of the first seventeen digits is 235, 235 mod 11 is 4, and
        // remainder 4 maps to check digit 8.
        assertTrue(IDCardUtils.validate("330106198503071238"));
        assertFalse(IDCardUtils.validate("330106198503071231"));
        assertFalse(IDCardUtils.validate("11010519491231002X"));
        // The birth date is February 30th, which no month has.
        assertFalse(IDCardUtils.validate("330106198502301230"));
        // The birth year lies in the future.
        assertFalse(IDCardUtils.validate("330106209901011231"));
        assertFalse(IDCardUtils.validate("33010619850307123"));
        assertFalse(IDCardUtils.validate("3301061985030712a0"));
        assertFalse(IDCardUtils.validate(null));
    }
}
