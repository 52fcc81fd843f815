package com.dalrezo.flow.map;

import com.dalrezo.flow.build.FlowEntity;

import java.util.Map;

public interface FlowMapper {

	/**
	 * 保存一个流程记录
	 * @param flow
	 * @return
	 */
	public int insert(FlowEntity flow);
	/**
	 * 删除一个流程记录
	 * @param id
	 * @return
	 */
	public int remove(long id);
	
	public FlowEntity fetch(Map<String, String> map);
}
