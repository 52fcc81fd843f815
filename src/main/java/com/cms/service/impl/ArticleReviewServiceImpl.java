/*
 * Spring service that sends article reviews to the injected ArticleReviewMapper, adding only a
 * timestamp on insert. Every other method forwards its argument unchanged, and the write methods
 * return nothing, so callers get no result from the mapper.
 */
package com.cms.service.impl;

import com.cms.build.ArticleReview;
import com.cms.map.ArticleReviewMapper;
import com.cms.query.CmsCondition;
import com.cms.service.ArticleReviewService;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ArticleReviewServiceImpl implements ArticleReviewService {

	@Autowired
	ArticleReviewMapper reviewMapper;

	@Override
	public void insert(ArticleReview review) {
		// Overwrites any caller-supplied spendTime with the current server time before the row is
		// written.
		review.setSpendTime(new Date());
		reviewMapper.insert(review);
	}

	@Override
	public void update(ArticleReview review) {
		reviewMapper.update(review);
	}

	@Override
	public void delete(long reviewId) {
		reviewMapper.delete(reviewId);
	}

	@Override
	public long count(CmsCondition cond) {
		return reviewMapper.count(cond);
	}

	@Override
	public List<ArticleReview> find(CmsCondition cond) {
		return reviewMapper.find(cond);
	}
}
