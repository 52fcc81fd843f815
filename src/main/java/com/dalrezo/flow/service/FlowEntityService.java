/*
 * Contract for storing, deleting and looking up flow records by type and code.
 */
package com.dalrezo.flow.service;

import com.dalrezo.flow.build.FlowEntity;

public interface FlowEntityService {

	public void save(FlowEntity flow) throws Exception;
	
	public void remove(long id);
	
	public FlowEntity fetch(String flowType,String flowCode);
}
