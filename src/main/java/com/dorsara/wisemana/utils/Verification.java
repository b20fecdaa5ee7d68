/*
 * Checks mainland-style mobile numbers and colours the first match of a substring red in every
 * TextView under a view tree.
 */
package com.dorsara.wisemana.utils;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.regex.Pattern;

public class Verification {
    /**
     * Eleven digits starting with 1, then a digit from 3 to 9; the length check rejects other
     * lengths before the regex runs.
     */
    private static final String REGEX_PHONE_NUMBER = "^1[3-9]\\d{9}$";

    public static boolean isValidPhoneNumber(String phoneNumber) {
        if (phoneNumber == null || phoneNumber.length() != 11) {
            return false;
        }
        // 使用正则表达式进行校验
        return Pattern.matches(REGEX_PHONE_NUMBER, phoneNumber);
    }

    /**
     * 遍历某个控件的子控件，将TextView中含有的特定字符串变红
     */
    public static void setAllRed(ViewGroup root, String red_text){
        // Walks the tree depth-first. TextView subclasses such as buttons and edit fields are
        // recoloured, and other view groups are searched recursively.
        if (root == null) return;
        int count = root.getChildCount();
        for(int i=0;i<count;i++){
            View child = root.getChildAt(i);
            if(child instanceof TextView){
                setRed((TextView) child, red_text);
            }else if(child instanceof ViewGroup){
                setAllRed((ViewGroup) child, red_text);
            }
        }
    }

    public static void setRed(TextView edt, String text){
        // The builder is made from the plain text, so any spans the TextView already had are
        // replaced. Only the first occurrence of text is coloured.
        SpannableStringBuilder style = new SpannableStringBuilder(edt.getText().toString());
        int start = edt.getText().toString().indexOf(text);
        if(start >= 0){
            style.setSpan(new ForegroundColorSpan(Color.parseColor("#E50000")),start,start + text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        edt.setText(style);
    }
}
