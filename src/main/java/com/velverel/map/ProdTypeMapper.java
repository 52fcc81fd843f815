package com.velverel.map;

import com.velverel.build.ProdType;

import java.util.List;

/**
 * Mapper for product categories arranged by parent ID. findChild returns the direct children,
 * findChildTree every descendant as a flat list (the service nests it).
 */
public interface ProdTypeMapper {
	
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
	 * 查询单个分类信息
	 * @param typeId 分类ID
	 * @return 分类信息
	 */
	public ProdType findOne(long typeId);
	
	/**
	 * 查询全部子分类
	 * @param parent 上级ID
	 * @return 分类列表
	 */
	public List<ProdType> findChild(long parent);
	
	
	
	/**
	 * 查询全部子分类集合
	 * @param parent 上级ID
	 * @return 分类列表的集合结构
	 */	
	public List<ProdType> findChildTree(long parent);
	
	
	
	/**
	 * 查询全部分类列表
	 * @return 分类列表
	 */	
	public List<ProdType> findList();
	

}
