/*
 * Passes product style operations through to the injected ProdStyleMapper with no caching or
 * validation; insert and update return nothing, while delete returns the mapper's int result.
 */
package com.velverel.service.impl;

import com.velverel.build.ProdStyle;
import com.velverel.map.ProdStyleMapper;
import com.velverel.service.ProdStyleService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ProdStyleServiceImpl implements ProdStyleService {
	@Autowired ProdStyleMapper styleMapper;
	/** 
	 * @see com.velverel.service.ProdStyleService#insert(com.velverel.build.ProdStyle) 
	 */
	@Override
	public void insert(ProdStyle style) {
		styleMapper.insert(style);
	}
	/** 
	 * @see com.velverel.service.ProdStyleService#update(com.velverel.build.ProdStyle) 
	 */
	@Override
	public void update(ProdStyle style) {
		styleMapper.update(style);
	}
	/** 
	 * @see com.velverel.service.ProdStyleService#delete(long) 
	 */
	@Override
	public int delete(long styleId) {
		return styleMapper.delete(styleId);
	}
	@Override
	public List<ProdStyle> fetch(long prodId) {
		// Looks up styles by the owning product's id, so the argument is a product id rather than
		// a style id.
		return styleMapper.fetch(prodId);
	}

}
