/*
 * Holds two process-wide static HashMaps keyed by String, one with Integer values and one with
 * Long values, shared by every caller.
 */
package com.dalrezo.comm;

import java.util.HashMap;
import java.util.Map;

public class CacheHashMap {

	public static Map<String,Integer> limitMap = new HashMap<>();
	public static Map<String,Long> timeMap = new HashMap<>();
	
	public static Map<String, Integer> getLimitMap() {
		return limitMap;
	}
	public static Map<String, Long> getTimeMap() {
		return timeMap;
	}
	
	
}
