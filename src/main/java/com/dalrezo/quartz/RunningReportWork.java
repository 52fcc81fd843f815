/*
 * Job entry whose work empties both request-limit maps held by CacheHashMap, resetting the tracked
 * limits.
 */
package com.dalrezo.quartz;

import com.dalrezo.comm.CacheHashMap;

public class RunningReportWork {
	public void work(){
		cleanRequestLimitCache();
	}
	
	/*
	 * 清除 请求限起hashmap
	 */
	public void cleanRequestLimitCache(){
		CacheHashMap.getLimitMap().clear();
		CacheHashMap.getTimeMap().clear();
	}
}
