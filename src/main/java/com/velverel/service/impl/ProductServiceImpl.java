/*
 * Looks up and changes products through ProductMapper, caching findOne results in the "ebus" cache
 * under "prod_" plus the product id. For example, findOne(42) is stored as "prod_42". A later
 * update of product 42, or cleanCache(42), evicts that entry. Other writes such as downProduct and
 * updateSellAmount leave cached entries as they are.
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
	/**
	 * Injected by Spring, and the cache annotations also need the bean to be called through its
	 * Spring proxy.
	 */
	@Autowired ProductMapper productMapper;
	@Override
	public int insert(Product product) {
		int n = productMapper.insert(product);
		return n;
	}
	@Override
	@CacheEvict(value="ebus", key="'prod_'+#product.prodId")
	public int update(Product product) {
		int n = productMapper.update(product);
		return n;
	}
	@Override
	@Cacheable(value="ebus", key="'prod_'+#prodId")
	public Product findOne(long prodId) {
		// On a cache hit this line does not run, because Spring returns the stored object.
		Product product = productMapper.findOne(prodId);
		return product;
	}
	@Override
	public Product findSku(String sku) {
		// Lookups by SKU bypass the per-id cache.
		Product product = productMapper.findSku(sku);
		return product;
	}
	@Override
	public int downProduct(String ids) {
		// The ids string goes to the mapper unsplit.
		int n = productMapper.downProduct(ids);
		return n;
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
		// The count is a long, separate from the list query find.
		long count = productMapper.count(cond);
		return count;
	}
	@Override
	public List<Product> find(ProdCondition cond) {
		List<Product> list = productMapper.find(cond);
		return list;
	}
	/**
	 * @see com.velverel.service.ProductService#updateSellAmount(java.util.Map) 
	 */
	@Override
	public int updateSellAmount(Map<String, Object> map) {
		// The map is passed to the mapper unchanged.
		int n = productMapper.updateSellAmount(map);
		return n;
	}

}
