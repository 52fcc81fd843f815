package com.velverel.service;

import com.dalrezo.comm.build.Condition;
import com.velverel.build.ProdReview;

import java.util.List;

/**
 * Review service; insert stamps the creation time itself, so any value set by callers is replaced.
 */
public interface ProdReviewService {
	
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
