/*
 * Spring service for product pictures that forwards each call to ProdPictureMapper, covering
 * single and batch writes, lookup by picture or product ID, and filtered count and find.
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

		return pictureMapper.insert(pic);
	}

	@Override
	public int update(ProdPicture pic) {
		
		return pictureMapper.update(pic);
	}

	@Override
	public ProdPicture findOne(long picId) {

		return pictureMapper.findOne(picId);
	}

	/**
	 * Batch methods pass the whole list in one mapper call and return its single count, rather
	 * than looping over insert or update.
	 */
	@Override
	public int batchInsert(List<ProdPicture> pics) {
		
		return pictureMapper.batchInsert(pics);
	}

	@Override
	public int batchUpdate(List<ProdPicture> pics) {
		
		return pictureMapper.batchUpdate(pics);
	}

	@Override
	public int delete(long picId) {
		
		return pictureMapper.delete(picId);
	}

	@Override
	public List<ProdPicture> fetchProd(long prodId) {
		
		return pictureMapper.fetchProd(prodId);
	}

	/**
	 * count and find share ProdCondition, so the total and the rows for one filter come from the
	 * same criteria.
	 */
	@Override
	public long count(ProdCondition cond) {
		
		return pictureMapper.count(cond);
	}

	@Override
	public List<ProdPicture> find(ProdCondition cond) {
		
		return pictureMapper.find(cond);
	}


}
