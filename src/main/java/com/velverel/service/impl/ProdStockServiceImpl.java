/*
 * Forwards product stock operations to the injected ProdStockMapper and returns its int results
 * unchanged. Stock records are found and deleted by an SKU string rather than a numeric id, and
 * there are two separate update paths.
 */
package com.velverel.service.impl;

import com.velverel.build.ProdStock;
import com.velverel.map.ProdStockMapper;
import com.velverel.service.ProdStockService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ProdStockServiceImpl implements ProdStockService {
	@Autowired ProdStockMapper stockMapper;
	/**
	 * @see com.velverel.service.ProdStockService#insert(com.velverel.build.ProdStock) 
	 */
	@Override
	public int insert(ProdStock stock) {
		return stockMapper.insert(stock);
	}
	/**
	 * @see com.velverel.service.ProdStockService#update(com.velverel.build.ProdStock) 
	 */
	@Override
	public int update(ProdStock stock) {
		// update goes through the mapper's updtae method, while updateStock below calls a
		// different mapper method; both receive the same ProdStock argument.
		return stockMapper.updtae(stock);
	}
	@Override
	public int updateStock(ProdStock stock) {
		return stockMapper.updateStock(stock);
	}
	/** 
	 * @see com.velverel.service.ProdStockService#delete(java.lang.String) 
	 */
	@Override
	public int delete(String sku) {
		return stockMapper.delete(sku);
	}
	/**
	 * @see com.velverel.service.ProdStockService#findSKU(java.lang.String) 
	 */
	@Override
	public ProdStock findSKU(String sku) {
		// Returns whatever the mapper yields for this sku, with nothing substituted here when no
		// record matches.
		return stockMapper.findSKU(sku);
	}

}
