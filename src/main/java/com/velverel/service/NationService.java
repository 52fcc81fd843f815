/*
 * Service contract for listing region records under a given parent code.
 */
package com.velverel.service;

import com.velverel.build.Nation;

import java.util.List;

public interface NationService {
	
	/**
	 * 查询指定上级下的区域
	 * @param parentNO
	 * 
	 * @return
	 */
	public List<Nation> findNationChild(String parentNO);
	
}
