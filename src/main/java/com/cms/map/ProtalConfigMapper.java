/*
 * Backs the portal configuration: fetch one by config id, update from a full object.
 */
package com.cms.map;

import com.cms.build.ProtalConfig;

public interface ProtalConfigMapper
{
	void update(ProtalConfig config);
	
	ProtalConfig fetch(long configId);
}
