/*
 * Stores sign records and counts the existing ones that match a given UserSign.
 */
package com.dalrezo.mem.map;

import com.dalrezo.mem.build.UserSign;

public interface UserSignMapper {
	int insert(UserSign sign);
	
	long hasSgin(UserSign sign);
}
