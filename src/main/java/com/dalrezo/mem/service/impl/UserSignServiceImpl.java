/*
 * Records one sign-in per member per day, where a day is the local date formatted as yyyyMMdd.
 * Both methods ask the mapper's hasSgin for a count of rows matching the host and that date.
 */
package com.dalrezo.mem.service.impl;

import com.dalrezo.mem.build.UserSign;
import com.dalrezo.mem.map.UserSignMapper;
import com.dalrezo.mem.service.UserSignService;
import com.dalrezo.rabbit.utils.DateUtils;

import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class UserSignServiceImpl implements UserSignService {
	@Autowired
	UserSignMapper signMapper;

	@Override
	public int insert(UserSign sign) {
		String signDate = DateUtils.dateToString("yyyyMMdd", new Date());
		sign.setSignDate(signDate);
		long count = signMapper.hasSgin(sign);
		// A count of 1 means the member already signed today, so 0 is returned and no row is
		// inserted.
		if (count == 1) {
			return 0;
		}
		return signMapper.insert(sign);
	}

	@Override
	public boolean hasSign(long hostId) {
		UserSign sign = new UserSign();
		sign.setHostId(hostId);
		String signDate = DateUtils.dateToString("yyyyMMdd", new Date());
		sign.setSignDate(signDate);
		long count = signMapper.hasSgin(sign);
		if (count == 1) {
			return true;
		}
		return false;
	}

}
