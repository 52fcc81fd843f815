/*
 * Declares the two ProtalConfig operations: update a config and fetch one by its id.
 */
package com.cms.service;

import com.cms.build.ProtalConfig;

public interface ProtalConfigService {

	void update(ProtalConfig config);

	ProtalConfig fetch(long configId);

}
