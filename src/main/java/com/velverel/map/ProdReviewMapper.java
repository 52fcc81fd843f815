package com.velverel.map;

import com.dalrezo.comm.build.Condition;
import com.velverel.build.ProdReview;

import java.util.List;

/**
 * Mapper for product reviews; count returns how many rows findList would match for the same
 * Condition.
 */
public interface ProdReviewMapper {

	/**
	 * 插入商品评论记录
	 * @param rev
	 * @return 受影响的行数
	 */
	public int insert(ProdReview rev);
	
	/**
	 * 更新商品评论
	 * @param rev
	 * @return 受影响的行数
	 */
	public int update(ProdReview rev);
	
	/**
	 * 删除商品评论记录
	 * @param rev
	 * @return 受影响的行数
	 */
	public int delete(ProdReview rev);
	
	/**
	 * 查询列表数量
	 * @param cond
	 * @return 结果集数量
	 */
	public long count(Condition cond);
	
	/**
	 * 查询列表
	 * @param cond
	 * @return 结果集列表
	 */
	public List<ProdReview> findList(Condition cond);
	
}
