/*
 * Declares the operations on article reviews: insert, update, delete by id, and counting or
 * listing reviews that match a CmsCondition.
 */
package com.cms.service;

import com.cms.build.ArticleReview;
import com.cms.query.CmsCondition;

import java.util.List;

public interface ArticleReviewService {

	void insert(ArticleReview review);

	void update(ArticleReview review);

	void delete(long reviewId);

	long count(CmsCondition cond);

	List<ArticleReview> find(CmsCondition cond);

}
