/*
 * Product picture service that delegates each operation, single and batch, to ProdPictureMapper
 * and returns the mapper's result as is.
 */
package com.velverel.service.impl;

import com.velverel.build.ProdPicture;
import com.velverel.cond.ProdCondition;
import com.velverel.map.ProdPictureMapper;
import com.velverel.service.ProdPictureService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ProdPictureServiceImpl implements ProdPictureService {

	@Autowired
	ProdPictureMapper pictureMapper;

	@Override
	public int insert(ProdPicture pic) {

		int n = pictureMapper.insert(pic);
		
		return n;
	}

	@Override
	public int update(ProdPicture pic) {
		
		int n = pictureMapper.update(pic);
		
		return n;
	}

	@Override
	public ProdPicture findOne(long picId) {

		ProdPicture picture = pictureMapper.findOne(picId);

		return picture;
	}

	/**
	 * The whole list goes to one mapper call; the int returned is what the mapper reports for the
	 * batch, not a per-item result.
	 */
	@Override
	public int batchInsert(List<ProdPicture> pics) {
		
		int n = pictureMapper.batchInsert(pics);
		
		return n;
	}

	@Override
	public int batchUpdate(List<ProdPicture> pics) {
		
		int n = pictureMapper.batchUpdate(pics);
		
		return n;
	}

	@Override
	public int delete(long picId) {
		
		int n = pictureMapper.delete(picId);
		
		return n;
	}

	/**
	 * Lists pictures by owning product id, unlike findOne, which takes a picture id.
	 */
	@Override
	public List<ProdPicture> fetchProd(long prodId) {
		
		List<ProdPicture> pics = pictureMapper.fetchProd(prodId);
				
		return pics;
	}

	/**
	 * count and find take the same ProdCondition, so the total and the list reflect the same
	 * filter.
	 */
	@Override
	public long count(ProdCondition cond) {
		
		long rowCount = pictureMapper.count(cond);
		
		return rowCount;
	}

	@Override
	public List<ProdPicture> find(ProdCondition cond) {
		
		List<ProdPicture> list = pictureMapper.find(cond);
		
		return list;
	}


}
