/*
 * Static helpers for null-tolerant string checks, parsing date text in several layouts, formatting
 * dates, building a remaining-time countdown, and cutting a string to a GBK byte budget. The
 * methods share no state, and each call builds its own SimpleDateFormat. DateFormat(Date) and
 * DateTimeFormat delegate to DateFormat(String, Date), and StringFormat(String) delegates to
 * StringFormat(String, String).
 */
package com.huantansheng.easyphotos.utils;

import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class StringUtil {
	
	public static boolean isNotBlank(CharSequence cs) {
        return !isBlank(cs);
	}
	
	/**
	 * Null, empty or all-whitespace input counts as blank; for example "\t " is blank, while " a"
	 * returns false at index 1.
	 */
	public static boolean isBlank(CharSequence cs) {
        int strLen;
        // strLen is only assigned when cs is non-null, so the loop below never sees a null
        // sequence.
        if (cs == null || (strLen = cs.length()) == 0) {
            return true;
        }
        for (int i = 0; i < strLen; i++) {
            if (!Character.isWhitespace(cs.charAt(i))) {
                return false;
            }
        }
        return true;
	}
	
	public static int length(CharSequence cs) {
        return cs == null ? 0 : cs.length();
	}
	
	/**
	 * 转换String
	 * @param paramObject
	 */
	public static String reStr(Object paramObject)
	{
		// Null maps to an empty string rather than the text "null".
		if (paramObject == null)
		{
			return "";
		}else{
			return paramObject.toString();
		}
		
	}
	
	public static boolean StringIsNotNull(String str)
	{
	    // Unlike isBlank, a whitespace-only string such as " " counts as not null here.
	    return (str != null) && (!"".equals(str));
	}


	/**
	 * Tries epoch milliseconds first, then six patterns from second to day precision, dashes
	 * before slashes, and returns null if none matches. The order matters because parse accepts a
	 * matching prefix: tried first, "yyyy-MM-dd" would accept "2017-05-30 9:23:25" and drop the
	 * time.
	 */
	public static Date str2Date(String date){
		// 毫秒
		try{
			// Non-digit text makes Long.valueOf throw, which moves on to the patterns; "1000"
			// becomes one second after the epoch.
			return new Date(Long.valueOf(date));
		}catch (Exception e){
			// 2017-05-30 9:23:25
			try{
				return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(date);
			}catch (Exception e1){
				//2017/05/30 9:23:25
				try {
					return new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").parse(date);
				} catch (Exception e2){
					// 分钟格式 2017-05-30 9:23 、2017/05/30 9:23
					try {
						return new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(date);
					} catch (Exception e3){
						try {
							return new SimpleDateFormat("yyyy/MM/dd HH:mm").parse(date);
						} catch (Exception e4){
							// 天(format  2017-05-30、2017/05/30)
							try {
								return new SimpleDateFormat("yyyy-MM-dd").parse(date);
							} catch (Exception e5){
								try {
									return new SimpleDateFormat("yyyy/MM/dd").parse(date);
								} catch (Exception e6){
									return null;
								}
							}
						}
					}
				}
			}
		}
	}

	public static String DateFormat(String format,Date date){
		SimpleDateFormat df = new SimpleDateFormat(format);
		// A null date gives an empty string, but an invalid pattern has already thrown from the
		// constructor above.
		if(date!=null)
			return df.format(date);
		else
			return "";
	}

	public static String DateFormat(Date date){
		// The catch turns a formatting exception into "N/A"; a null date still yields an empty
		// string.
		try {
			return DateFormat("yyyy-MM-dd", date);
		} catch (Exception e) {
			return "N/A";
		}
	}

	public static String DateTimeFormat(Date date){
		try {
			return DateFormat("yyyy-MM-dd HH:mm", date);
		} catch (Exception e) {
			return "N/A";
		}
	}

	public static Date StringFormat(String dateStr){
		return StringFormat("yyyy-MM-dd HH:mm", dateStr);
	}

	public static Date StringFormat(String pattern,String dateStr){
		// Null or unparseable input returns the current time, not null as str2Date does.
		Date date=new Date();
		SimpleDateFormat format = new SimpleDateFormat(pattern);
		if(dateStr!=null){
			try {
				date=format.parse(dateStr);
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		return date;
	}

	/**
	 * 资源剩余天时
	 * @param endTime 结束时间 毫秒
	 * @return 0天0时0分0秒
	 */
	public static String subTime(Long endTime){
		Long nowTime = new Date().getTime();
		// A missing or already passed end time gives the all-zero text.
		if (endTime == null || endTime <= nowTime){
			return "0天0时0分0秒";
		}
		String surplus = "";
		// Each unit takes the remainder below the next larger unit: 90,061,000 ms left gives 1
		// day, 3,661,000 ms remainder gives 1 hour, then 1 minute and 1 second, so "1天1时1分1秒".
		long day = (endTime - nowTime) / ( 24 * 60 * 60 * 1000);
		long hour = (endTime - nowTime) % ( 24 * 60 * 60 * 1000) / (60 * 60 * 1000);
		long min = (endTime - nowTime)%(60*60*1000) / (60 * 1000);
		long s = (endTime - nowTime)%(60*1000) / (1000);
		surplus += day+"天"+hour+"时"+min+"分"+s+"秒";
		return surplus;
	}

	/**
	 * @desc:判断是否为汉字
	 * @param c
	 * @return
	 * @throws UnsupportedEncodingException
	 */
	public static boolean isChineseChar(char c) throws UnsupportedEncodingException{
		// True when the character needs more than one GBK byte, so ASCII characters give false.
		return String.valueOf(c).getBytes("GBK").length > 1;
	}

	/**
	 * @desc:按字节长度截取字符串
	 * @param param
	 * @param length
	 * @return
	 * @throws UnsupportedEncodingException
	 */
	public static String substring(String param,int length) throws UnsupportedEncodingException{
		if(null == param || "".equals(param) || length <= 0){
			return param;
		}
		byte[] bytes = param.getBytes("GBK");
		// The whole string is kept when the byte budget already covers it.
		if(length >= bytes.length){
			return param;
		}
		StringBuffer sb = new StringBuffer();
		// k starts as the byte budget and drops by one for each multi-byte character, so such a
		// character uses two bytes; with length 3, "中ab" yields "中a".
		int i, k = length;
		for (i = 0; i < k; i++) {
			char c = param.charAt(i);
			sb.append(c);
			if (isChineseChar(c)) {
				k--;
			}
		}
		return new String(sb.toString().getBytes(), "UTF-8");
	}

}
