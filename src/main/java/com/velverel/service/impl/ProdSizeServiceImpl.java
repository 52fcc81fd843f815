/*
 * Delegates product size operations straight to the injected ProdSizeMapper, one call per method,
 * with no caching or extra checks; sizes are inserted, updated and deleted one at a time and
 * listed per product.
 */
package com.velverel.service.impl;

import com.velverel.build.ProdSize;
import com.velverel.map.ProdSizeMapper;
import com.velverel.service.ProdSizeService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ProdSizeServiceImpl implements ProdSizeService {
	@Autowired ProdSizeMapper sizeMapper;
	/**
	 * @see com.velverel.service.ProdSizeService#insert(com.velverel.build.ProdSize) 
	 */
	@Override
	public void insert(ProdSize size) {
		sizeMapper.insert(size);
	}
	/** 
	 * @see com.velverel.service.ProdSizeService#update(com.velverel.build.ProdSize) 
	 */
	@Override
	public void update(ProdSize size) {
		sizeMapper.update(size);
	}
	/**
	 * @see com.velverel.service.ProdSizeService#delete(long) 
	 */
	@Override
	public int delete(long sizeId) {
		// Returns the mapper's int result unchanged, so callers see exactly what the mapper
		// reports for this sizeId.
		return sizeMapper.delete(sizeId);
	}
	@Override
	public List<ProdSize> fetch(long prodId) {
		// Lists sizes by the owning product's id, not by a size id as delete uses.
		return sizeMapper.fetch(prodId);
	}

}
