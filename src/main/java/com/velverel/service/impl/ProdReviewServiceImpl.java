/*
 * Spring service for product reviews that forwards calls to ProdReviewMapper; only insert adds a
 * step, stamping the creation time.
 */
package com.velverel.service.impl;

import com.dalrezo.comm.build.Condition;
import com.velverel.build.ProdReview;
import com.velverel.map.ProdReviewMapper;
import com.velverel.service.ProdReviewService;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ProdReviewServiceImpl implements ProdReviewService {

	@Autowired
	ProdReviewMapper prodReviewMapper;

	@Override
	public int insert(ProdReview review) {
		
		// The creation time is set on the server at insert, replacing any time the caller put on
		// the review.
		review.setCreateTime(new Date());
		
		return prodReviewMapper.insert(review);
	}

	@Override
	public int update(ProdReview review) {

		return prodReviewMapper.update(review);
	}

	@Override
	public int delete(ProdReview review) {
		
		return prodReviewMapper.delete(review);
	}

	/**
	 * count and findList take one Condition, giving the total and the rows for the same filter.
	 */
	@Override
	public long count(Condition cond) {
		return prodReviewMapper.count(cond);
	}

	@Override
	public List<ProdReview> findList(Condition cond) {
		
		return prodReviewMapper.findList(cond);
	}

	

}
