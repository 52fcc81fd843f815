/*
 * Spring service that forwards rental product info rows to RentProdInfoMapper. Lookup is by the
 * owning product id, and deletion by info id hands the mapper's int result back to the caller.
 */
package com.elvotec.service.impl;

import com.elvotec.build.RentProdInfo;
import com.elvotec.map.RentProdInfoMapper;
import com.elvotec.service.RentProdInfoService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class RentProdInfoServiceImpl implements RentProdInfoService {

	@Autowired
	RentProdInfoMapper rentProdInfoMapper;

	@Override
	public void insert(RentProdInfo info) {
		rentProdInfoMapper.insert(info);
	}

	@Override
	public void update(RentProdInfo info) {
		rentProdInfoMapper.update(info);
	}

	@Override
	public int delete(long infoId) {
		// The int is the mapper's own return value, passed on unchanged.
		return rentProdInfoMapper.delete(infoId);
	}

	@Override
	public List<RentProdInfo> find(long prodId) {
		return rentProdInfoMapper.find(prodId);
	}

}
