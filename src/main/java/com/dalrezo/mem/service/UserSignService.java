/*
 * Records sign entries and checks whether a given hostId has signed.
 */
package com.dalrezo.mem.service;

import com.dalrezo.mem.build.UserSign;

public interface UserSignService {

	int insert(UserSign sign);

	boolean hasSign(long hostId);

}
