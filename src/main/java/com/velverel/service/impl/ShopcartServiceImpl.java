/*
 * Forwards shopping cart operations to ShopcartMapper. insert, update, delete and fetch each take
 * a whole Shopcart as their argument, while find lists carts by a host id.
 */
package com.velverel.service.impl;

import com.velverel.build.Shopcart;
import com.velverel.map.ShopcartMapper;
import com.velverel.service.ShopcartService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ShopcartServiceImpl implements ShopcartService {
	@Autowired ShopcartMapper shopcartMapper;
	@Override
	public int insert(Shopcart cart) {
		return shopcartMapper.insert(cart);
	}
	@Override
	public int update(Shopcart cart) {
		return shopcartMapper.update(cart);
	}
	@Override
	public int delete(Shopcart cart) {
		return shopcartMapper.delete(cart);
	}
	@Override
	public Shopcart fetch(Shopcart cart) {
		// Returns one Shopcart for the given cart used as criteria; which record matches is
		// decided by the mapper.
		return shopcartMapper.fetch(cart);
	}
	@Override
	public List<Shopcart> find(long hostId) {
		return shopcartMapper.find(hostId);
	}
}
