/*
 * Turns a LONG_FORMAT timestamp into a Chinese relative-time label measured against the current
 * clock, and falls back to the original text for anything a day or more old.
 */
package com.dalrezo.rabbit.utils;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 时间显示工具类 String
 * 
 * */
public class IntervalUtil {
	
	/**
	 * 返回距当前时间的相对描述
	 * 
	 **/

	public String getInterval(String createtime) {

		String interval = null;
		SimpleDateFormat sd = new SimpleDateFormat(DateUtils.LONG_FORMAT);
		ParsePosition pos = new ParsePosition(0);
		Date d1 = sd.parse(createtime, pos);
		long time = new Date().getTime() - d1.getTime();
		// Tests run in order: under 10 seconds gives "刚刚", 10 to 59 seconds gives seconds, under
		// an hour gives minutes, under a day gives hours; e.g. 125 s gives "2分钟前".
		if (time / 1000 < 10 && time / 1000 >= 0) {
			interval = "刚刚";
		} else if (time / 1000 < 60 && time / 1000 > 0) {
			int se = (int) ((time % 60000) / 1000);
			interval = se + "秒前";
		} else if (time / 60000 < 60 && time / 60000 > 0) {
			int m = (int) ((time % 3600000) / 60000);
			interval = m + "分钟前";
		} else if (time / 3600000 < 24 && time / 3600000 >= 0) {
			int h = (int) (time / 3600000);
			interval = h + "小时前";
		} else {
			interval = createtime;
		}
		return interval;

	}
}
