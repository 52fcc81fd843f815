/*
 * Formats, parses and measures java.util.Date values with SimpleDateFormat and Calendar. Spans are
 * cut into whole days, hours and minutes by countDaysHoursMinutes, which dateSubtractDate and
 * dateBetwendDate share along with the millisecond constants. cacluteDateMin divides instead, and
 * checkCodeUsed builds on it. The month helpers read the current clock, so their results depend on
 * when they are called.
 */
package com.dalrezo.rabbit.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.apache.commons.lang3.StringUtils;

public class DateUtils {
	public final static String LONG_FORMAT = "yyyy-MM-dd HH:mm:ss";
	/**
	 * Milliseconds per unit; each int product fits in an int before it is widened to long.
	 */
	private static final long Day = 24 * 60 * 60 * 1000;
	private static final long Hour = 60 * 60 * 1000;
	private static final long Minute = 60 * 1000;
	/**
	 * 日期转换为字符串<br>
	 * 格式样例：2007-10-10 10:10:10或2007-10-10
	 * */
	public static String dateToString(String format, Date date) {
		// A null date yields the empty string, not an exception.
		String dateValue = "";
		if (date != null) {
			// A new formatter per call means no formatter state is shared between threads.
			SimpleDateFormat dateFormat = new SimpleDateFormat(format);
			dateValue = dateFormat.format(date);
		}
		return dateValue;
	}

	/**
	 * 计算日期之内的时间 开始日期和结束日期 返回值的格式是 XX天XX小时XX分钟
	 * @throws Exception
	 */
	public static String dateSubtractDate(Date fromDate, Date toDate)
			throws Exception {

		StringBuffer result = new StringBuffer();
		int days = 0;
		int hours = 0;
		int minutes = 0;
		if (fromDate != null && toDate != null) {
			// Example: 90061000 ms gives 1 day, leaving 3661000 ms, which gives 1 hour, leaving
			// 61000 ms, which gives 1 minute, so the result is "1天1小时1分钟"; leftover seconds are
			// dropped.
			long milliseconds = toDate.getTime() - fromDate.getTime();
			days = countDaysHoursMinutes(milliseconds, Day);
			milliseconds = milliseconds - days * Day;

			hours = countDaysHoursMinutes(milliseconds, Hour);
			milliseconds = milliseconds - hours * Hour;

			minutes = countDaysHoursMinutes(milliseconds, Minute);
		}
		// Zero parts are left out, so exactly two hours gives "2小时". A span under one minute, a
		// negative span or a null date gives "".
		if (days>0 ) {
			result.append(days).append("天");
		}
		if (hours>0) {
			result.append(hours).append("小时");
		}
		if (minutes >0) {
			result.append(minutes).append("分钟");
		}
		return result.toString();
		
	}
	/**
	 * 计算日期间隔，开始日期和结束日期之间间隔多少天
	 */
	public static int dateBetwendDate(Date fromDate, Date toDate){
		int days = 0;
		if (fromDate != null && toDate != null) {
			long milliseconds = toDate.getTime() - fromDate.getTime();
			// Whole days, rounded down; a negative span counts as 0.
			days = countDaysHoursMinutes(milliseconds, Day);
		}
		return days;
	}

	/**
	 * 计算天 时 分
	 */
	public static int countDaysHoursMinutes(long milliseconds, long unit) {
		int result = 0;
		// Counts up one unit at a time until the next unit would pass the total, so the result is
		// the floor of milliseconds/unit, and 0 for zero or negative spans; e.g. 3661000 ms with
		// unit Hour stops at 1.
		while ((result + 1) * unit <= milliseconds) {
			result++;
		}
		return result;
	}

	/**
	 * 计算日期之间的时间，返回 XX分钟
	 * */
	public static long cacluteDateMin(Date fromDate, Date toDate) {
		long between = (toDate.getTime() - fromDate.getTime());// 得到两者的毫秒数

		// The whole minutes of the span in total, e.g. 1h05m gives 65.
		return between / Minute;
	}

	/**
	 * 日期之间的分钟数是否不超过 usedMin
	 */
	public static boolean checkCodeUsed(Date fromDate, Date toDate,long usedMin) {
		// Compares those whole minutes against usedMin.
		long mid = DateUtils.cacluteDateMin(fromDate, toDate);
		if (mid <= usedMin) {
			return true;
		}
		return false;
	}
	/**
	 * 字符串转换为日期<br>
	 * 格式样例：yyyyMMddHHmmss
	 * @throws Exception
	 * */
	public static Date convertStrToDate(String format,String dateStr) throws Exception{
		Date convertDate = null;
		// A blank format or blank string returns null without parsing; text that does not match
		// the format makes parse throw.
		if (StringUtils.isNotBlank(format) && StringUtils.isNotBlank(dateStr)) {
			SimpleDateFormat dateFormat = new SimpleDateFormat(format);
			convertDate = dateFormat.parse(dateStr);
		}
		return convertDate;
	}
	/**
	 * 获得本月第一天
	 * 
	 * @return
	 */
	public static Date thisMonthFirstDay() {
		Calendar c = Calendar.getInstance();
		// Adding zero months leaves the date unchanged, and the time of day stays the current one.
		c.add(Calendar.MONTH, 0);
		c.set(Calendar.DAY_OF_MONTH, 1);//设置为1号,当前日期既为本月第一天 
		return c.getTime();
	}
	/**
	 * 获取上个月最后一天
	 * @return
	 */
	public static Date preMonthLastDay(){
		Calendar c = Calendar.getInstance();
		c.add(Calendar.MONTH, 0);
		// Day 0 rolls back under the default lenient calendar to the last day of the previous
		// month, so any day in March becomes the end of February; milliseconds are not reset.
		c.set(Calendar.DAY_OF_MONTH, 0);//设置为0号,即上个月最后一天 
		c.set(Calendar.HOUR_OF_DAY, 23);
		c.set(Calendar.MINUTE, 59);
		c.set(Calendar.SECOND, 59);
		return c.getTime();
	}
	/**
	 * 本月最后一天
	 * @return
	 */
	public static Date thisMonthLastDay() {
		Calendar ca = Calendar.getInstance();
		// getActualMaximum gives the real month length, 28 to 31; the current time of day is kept.
		ca.set(Calendar.DAY_OF_MONTH, ca.getActualMaximum(Calendar.DAY_OF_MONTH));
		return ca.getTime();
	}
	
	public static void main(String[] args) {
		try {
			// Stripping '-', ':' and ' ' from LONG_FORMAT gives "yyyyMMddHHmmss". The two times
			// are 9 min 57 s apart, which is 9 whole minutes, so checkCodeUsed with 10 prints
			// true.
			Date fromDate = DateUtils.convertStrToDate(DateUtils.LONG_FORMAT.replaceAll("-", StringUtils.EMPTY).replaceAll(":", StringUtils.EMPTY).replaceAll(" ", StringUtils.EMPTY), "20151112104035");
			Date toDate = DateUtils.convertStrToDate(DateUtils.LONG_FORMAT.replaceAll("-", StringUtils.EMPTY).replaceAll(":", StringUtils.EMPTY).replaceAll(" ", StringUtils.EMPTY), "20151112105032");
			System.out.println(DateUtils.checkCodeUsed(fromDate, toDate, 10));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
