package com.velverel.service;

import com.velverel.build.ProdType;

import java.util.List;

/**
 * Category service. Besides the mapper operations it offers cleanCache, which clears the ProdType
 * cache for one parent ID. findChild returns the direct children; findChildTree returns every
 * descendant, nested as a tree.
 */
public interface ProdTypeService {
	
	/**
	 * 添加商品分类
	 * @param tp 商品分类
	 * @return 受影响的行数
	 */
	public int insert(ProdType tp);
	
	
	/**
	 * 更新商品分类
	 * @param tp 商品分类
	 * @return 受影响的行数
	 */
	public int update(ProdType tp);
	
	
	
	/**
	 * 删除商品分类
	 * @param typeId 分类ID
	 * @return 受影响的行数
	 */
	public int delete(long typeId);
	
	
	
	/**
	 * 清空{@link ProdType}缓存
	 * @param parent 上级ID
	 */
	public void cleanCache(long parent);
	
	
	/**
	 * 查询单个分类信息
	 * @param typeId 分类ID
	 * @return 分类信息
	 */
	public ProdType findOne(long typeId);
	
	/**
	 * 查询所有分类列表
	 * @return 分类列表
	 */
	public List<ProdType> findList();
	
	

	/**
	 * 查询子分类集合（级联）
	 * @param parent 上级ID
	 * @return 分类列表
	 */
	public List<ProdType> findChild(long parent);
	
	/**
	 * 查询全部子分类集合(树形结构)
	 * @param parent 上级ID
	 * @return 分类列表的集合结构
	 */	
	public List<ProdType> findChildTree(long parent);
	
	
}
