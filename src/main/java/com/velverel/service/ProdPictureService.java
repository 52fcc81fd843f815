package com.velverel.service;

import com.velverel.build.ProdPicture;
import com.velverel.cond.ProdCondition;

import java.util.List;

/**
 * Product picture service, a direct pass-through to ProdPictureMapper. Batch methods take a list
 * and return the affected-row count; count and find take the same ProdCondition for a total and
 * its rows.
 */
public interface ProdPictureService {
	
	/**
	 * 添加商品图片
	 * @param pic 商品图片
	 * @return 受影响的行数
	 */
	public int insert(ProdPicture pic);
	
	/**
	 * 更新商品图片信息
	 * @param pic 商品图片
	 * @return 受影响的行数
	 */
	public int update(ProdPicture pic);
	
	/**
	 * 查询商品图片信息
	 * @param picId 图片ID
	 * @return 图片信息
	 */
	public ProdPicture findOne(long picId);
	
	/**
	 * 批量添加商品图片信息
	 * @param pics 商品图片列表
	 * @return 受影响的行数
	 */
	public int batchInsert(List<ProdPicture> pics);
	
	/**
	 * 批量更新商品图片信息
	 * @param pics 商品图片列表
	 * @return 受影响的行数
	 */
	public int batchUpdate(List<ProdPicture> pics);
	
	/**
	 * 删除商品图片
	 * @param picId 图片ID
	 * @return 受影响的行数
	 */
	public int delete(long picId);
	
	/**
	 * 查询商品的所有图片
	 * @param prodId
	 * @return 图片列表
	 */
	public List<ProdPicture> fetchProd(long prodId);
	
	/**
	 * 查询满足{@link Condition}条件的结果总数
	 * @param cond 查询条件
	 * @return 符合条件的结果总数
	 */
	public long count(ProdCondition cond);
	
	/**
	 * 查询满足{@link Condition}条件的结果集
	 * @param cond 查询条件
	 * @return  符合条件的结果集
	 */
	public List<ProdPicture> find(ProdCondition cond);

}
