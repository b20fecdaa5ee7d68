/*
 * Static helpers for strings and dates. They turn null into an empty string and check for empty or
 * blank text. Date helpers read timestamps or fixed patterns and format dates, while other helpers
 * print the time left until a deadline and cut a string to a GBK byte budget.
 */
package com.dorsara.wisemana.utils;

import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class StringUtil {


    /*
     * 将null转换为空串
     */
    public static String reStr(Object o){
        if(o == null){
            return "";
        }
        return o.toString();
    }

    /**
     * 检查字符串是否不为空(null,"")
     *
     * @return 空:false
     * 非空:true
     */
    public static boolean StringIsNotNull(String s) {
        return (null != s && !"".equals(s));
    }

    /**
     * 字符串转日期
     */
    public static Date str2Date(String date) {
        // Tries each parse in turn and returns the first that succeeds. It starts with epoch
        // milliseconds, then hyphen and slash patterns with seconds, with minutes, and date-only.
        // It returns null when none of them match.
        try {
            return new Date(Long.valueOf(date));
        } catch (Exception e) {
            try {
                return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(date);
            } catch (Exception e1) {
                try {
                    return new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").parse(date);
                } catch (Exception e2) {
                    try {
                        return new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(date);
                    } catch (Exception e3) {
                        try {
                            return new SimpleDateFormat("yyyy/MM/dd HH:mm").parse(date);
                        } catch (Exception e4) {
                            try {
                                return new SimpleDateFormat("yyyy-MM-dd").parse(date);
                            } catch (Exception e5) {
                                try {
                                    return new SimpleDateFormat("yyyy/MM/dd").parse(date);
                                } catch (Exception e6) {
                                    return null;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The pattern is compiled before the null check, so an invalid pattern throws even when d is
     * null. A null date yields "".
     */
    public static String DateFormat(String s, Date d) {
        SimpleDateFormat sdf = new SimpleDateFormat(s);
        if (d != null) {
            return sdf.format(d);
        }
        return "";
    }

    /**
     * Any exception while formatting is reported as "N/A" rather than thrown.
     */
    public static String DateFormat(Date d) {
        try {
            return DateFormat("yyyy-MM-dd", d);
        } catch (Exception e) {
            return "N/A";
        }
    }
    public static String DateTimeFormat(Date d) {
        try {
            return DateFormat("yyyy-MM-dd HH:mm", d);
        } catch (Exception e) {
            return "N/A";
        }
    }

    public static Date StringFormat(String s) {
        return StringFormat("yyyy-MM-dd HH:mm", s);
    }


    /**
     * Falls back to the current time when d is null or does not match pattern s. A ParseException
     * is only printed.
     */
    public static Date StringFormat(String s, String d) {
        SimpleDateFormat sdf = new SimpleDateFormat(s);
        if (d != null) {
            try {
                return sdf.parse(d);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return new Date();
    }

    /**
     * 计算剩余时间
     */
    public static String subTime(Long Time){
        Long now = new Date().getTime();
        if(Time == null){
            return "0天0时0分0秒";
        }
        if (Time <= now){
            return "0天0时0分0秒";
        }
        // Splits the remaining milliseconds into days, hours, minutes and seconds. For 90061000 ms
        // that is 1 day, 3661000 left giving 1 hour, 61000 left giving 1 minute, and 1000 left
        // giving 1 second: "1天1时1分1秒".
        long subM = Time - now;
        long day = subM / (24 * 60 * 60 * 1000);
        long hour = (subM % (24 * 60 * 60 * 1000)) / (60 * 60 * 1000);
        long minute = ((subM % (24 * 60 * 60 * 1000)) % (60 * 60 * 1000)) / (60 * 1000);
        long second = (((subM % (24 * 60 * 60 * 1000)) % (60 * 60 * 1000)) % (60 * 1000)) / 1000;
        return day + "天" + hour + "时" + minute + "分" + second + "秒";
    }

    /**
     * 判断是否不为空白
     */
    public static boolean isNotBlank(CharSequence s){
        return !isBlank(s);
    }

    public static boolean isBlank(CharSequence s) {
        int strLen;
        // Null or zero length counts as blank. Otherwise the text is blank only if every char is
        // whitespace.
        if (s == null || (strLen = length(s)) == 0)
            return true;
        for (int i = 0; i < strLen; i++) {
            if (Character.isWhitespace(s.charAt(i)) == false)
                return false;
        }
        return true;
    }

    /*
     * 获取字符串长度
     */
    public static int length(final CharSequence cs) {
        if(cs == null) {
            return 0;
        }
        return cs.length();
    }

    /**
     * A char counts as Chinese when its GBK encoding takes more than one byte.
     */
    public static  boolean isChineseChar(char c) throws UnsupportedEncodingException{
        return String.valueOf(c).getBytes("GBK").length > 1;
    }


    /**
     * 字符串字节截取
     */
    public static String substring(String str, int pos) throws UnsupportedEncodingException{
        // The limit pos is in GBK bytes, and each wide char uses up one extra byte. For "ab中文"
        // with pos 3 (6 bytes), 'a' and 'b' are kept. At '中', pos drops to 2, and since i is 2 the
        // loop stops, giving "ab" rather than half a character.
        if(str != null && !"".equals(str) && pos > 0){
            byte[] bytes = str.getBytes("GBK");
            if(pos < bytes.length){
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < pos; i++) {
                    char c = str.charAt(i);
                    // 中文字符占两个字节，少取一个字符
                    if (isChineseChar(c)){
                        pos--;
                        if (i >= pos) {
                            break;
                        }
                    }
                    sb.append(c);
                }
                str = sb.toString();
            }
        }
        return str;
    }
}
