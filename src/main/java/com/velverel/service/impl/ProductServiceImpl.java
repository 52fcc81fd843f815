/*
 * Wraps ProductMapper and caches single products by id in the ebus cache, under keys such as
 * prod_12 for prodId 12. These keys stay distinct from the prod_type_ keys that share the same
 * cache. findOne fills the entry, update evicts it using the product's own prodId, and cleanCache
 * evicts it on request. List, count, SKU and bulk operations go straight to the mapper.
 */
package com.velverel.service.impl;

import com.velverel.build.Product;
import com.velverel.cond.ProdCondition;
import com.velverel.map.ProductMapper;
import com.velverel.service.ProductService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cache.annotation.CacheEvict;
import org.springframework.cache.annotation.Cacheable;
import org.springframework.stereotype.Service;

@Service
public class ProductServiceImpl implements ProductService {
	@Autowired ProductMapper productMapper;
	@Override
	public int insert(Product product) {
		return productMapper.insert(product);
	}
	@Override
	@CacheEvict(value="ebus", key="'prod_'+#product.prodId")
	public int update(Product product) {
		return productMapper.update(product);
	}
	@Override
	@Cacheable(value="ebus", key="'prod_'+#prodId")
	public Product findOne(long prodId) {
		return productMapper.findOne(prodId);
	}
	@Override
	public Product findSku(String sku) {
		return productMapper.findSku(sku);
	}
	@Override
	public int downProduct(String ids) {
		// ids arrives as a single string and is passed unchanged to the mapper; no cache entry is
		// evicted here.
		return productMapper.downProduct(ids);
	}
	/**
	 * @see com.velverel.service.ProductService#cleanCache(long) 
	 */
	@Override
	@CacheEvict(value="ebus", key="'prod_'+#prodId")
	public void cleanCache(long prodId) {
	}
	/** 
	 * @see com.velverel.service.ProductService#count(com.velverel.cond.ProdCondition) 
	 */
	@Override
	public long count(ProdCondition cond) {
		return productMapper.count(cond);
	}
	@Override
	public List<Product> find(ProdCondition cond) {
		return productMapper.find(cond);
	}
	/**
	 * @see com.velverel.service.ProductService#updateSellAmount(java.util.Map) 
	 */
	@Override
	public int updateSellAmount(Map<String, Object> map) {
		return productMapper.updateSellAmount(map);
	}

}
