/*
 * Service contract for server information, matching SystemInfoMapper: a total count and a list by
 * status.
 */
package com.dalrezo.upms.service;

import com.dalrezo.upms.build.ServerInfoForm;

import java.util.List;

public interface SystemInfoService {

	public long count();

	public List<ServerInfoForm> find(int status);

}
