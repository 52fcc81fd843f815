/*
 * Manages product types through ProdTypeMapper and keeps one type tree per parent id in the Spring
 * cache named ebus. findChildTree builds the subtree under a parent id and caches it under the key
 * prod_type_ plus that id. insert and update evict the entry for the changed type's supId, so the
 * next findChildTree call for that parent rebuilds it. The other lookups query the mapper directly
 * and are not cached.
 */
package com.velverel.service.impl;

import com.dalrezo.rabbit.utils.TreeUtils;
import com.velverel.build.ProdType;
import com.velverel.map.ProdTypeMapper;
import com.velverel.service.ProdTypeService;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cache.annotation.CacheEvict;
import org.springframework.cache.annotation.Cacheable;
import org.springframework.stereotype.Service;

@Service
public class ProdTypeServiceImpl implements ProdTypeService {
	private Log logger = LogFactory.getLog(getClass());
	
	@Autowired ProdTypeMapper prodTypeMapper;
	/** 
	 * @see com.velverel.service.ProdTypeService#insert(com.velverel.build.ProdType) 
	 */
	@Override
	@CacheEvict(value="ebus", key="'prod_type_'+#type.supId")
	public int insert(ProdType type) {
		return prodTypeMapper.insert(type);
	}
	/** 
	 * @see com.velverel.service.ProdTypeService#update(com.velverel.build.ProdType) 
	 */
	@Override
	@CacheEvict(value="ebus", key="'prod_type_'+#type.supId")
	public int update(ProdType type) {
		return prodTypeMapper.update(type);
	}
	/** 
	 * @see com.velverel.service.ProdTypeService#delete(long) 
	 */
	@Override
	public int delete(long typeId) {
		// Unlike insert and update, this method carries no eviction; cleanCache can remove a
		// parent's cached tree separately.
		return prodTypeMapper.delete(typeId);
	}
	@Override
	@CacheEvict(value="ebus", key="'prod_type_'+#supId")
	public void cleanCache(long supId) {
		// The body only logs. The eviction comes from the annotation, so it takes effect only when
		// the method is called through the Spring proxy.
		logger.info("产品分类缓存清理");
	}
	/** 
	 * @see com.velverel.service.ProdTypeService#findList() 
	 */
	@Override
	public List<ProdType> findList() {
		return prodTypeMapper.findList();
	}
	@Override
	public List<ProdType> findChild(long supId) {
		return prodTypeMapper.findChild(supId);
	}
	@Override
	public ProdType findOne(long typeId) {
		return prodTypeMapper.findOne(typeId);
	}
	@Override
	@Cacheable(value="ebus", key="'prod_type_'+#supId")
	public List<ProdType> findChildTree(long supId) {
		// For supId 5 the result is stored under the key prod_type_5. The rows the mapper returns
		// are then assembled by TreeUtils into a tree rooted at that id.
		TreeUtils treeUtil = new TreeUtils();
		List<ProdType> list = prodTypeMapper.findChildTree(supId);
		return treeUtil.buildTypeTree(list, supId);
	}

}
