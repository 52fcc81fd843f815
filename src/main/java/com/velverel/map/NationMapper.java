/*
 * Declares the lookup that lists region records under a given parent code.
 */
package com.velverel.map;

import com.velverel.build.Nation;

import java.util.List;

public interface NationMapper {
	
	/**
	 * 查询指定上级下的区域
	 * @param parentNO
	 * 
	 * @return
	 */
	public List<Nation> findNationChild(String parentNO);
	
}
