package com.velverel.map;

import com.velverel.build.Product;
import com.velverel.cond.ProdCondition;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * Mapper for products. downProduct takes several IDs joined by commas in one string, bound as
 * "ids". updateSellAmount reads the keys prodId and amount from its map; MemOrderServiceImpl fills
 * exactly these two keys.
 */
public interface ProductMapper {
	
	/**
	 * 添加商品
	 * @param prod 商品
	 * @return 受影响的行数
	 */
	public int insert(Product prod);
	
	/**
	 * 更新商品信息
	 * @param prod 商品
	 * @return 受影响的行数
	 */
	public int update(Product prod);
	
	/**
	 * 查询商品信息
	 * @param prodId 商品ID
	 * @return 查询到的商品
	 */
	public Product findOne(long prodId);
	
	/**
	 * 查询商品信息
	 * @param sku SKU码
	 * @return 查询到的商品
	 */
	public Product findSku(String sku);
	
	/**
	 * 下架商品
	 * @param ids 商品ID，多个id以逗号分隔
	 * @return 受影响的行数
	 */
	public int downProduct(@Param("ids")String ids);
	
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
	public List<Product> find(ProdCondition cond);
	
	/**
	 * 更新商品销量
	 * @param param 商品ID(prodId)与销售数量(amount)
	 * @return 受影响的行数
	 */
	public int updateSellAmount(Map<String,Object> param);
}
