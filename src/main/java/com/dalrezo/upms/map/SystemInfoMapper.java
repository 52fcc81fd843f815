/*
 * Counts server information rows and lists them by int status.
 */
package com.dalrezo.upms.map;

import com.dalrezo.upms.build.ServerInfoForm;

import java.util.List;

public interface SystemInfoMapper {

	long count();

	List<ServerInfoForm> find(int status);

}
