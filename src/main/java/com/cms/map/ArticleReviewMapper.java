/*
 * Declares article review persistence: insert, update and delete by id, plus a count and a list
 * sharing one CmsCondition filter.
 */
package com.cms.map;

import com.cms.build.ArticleReview;
import com.cms.query.CmsCondition;

import java.util.List;

public interface ArticleReviewMapper
{
	int insert(ArticleReview record);
	
	int update(ArticleReview record);
	
	int delete(long reviewId);
	
	long count(CmsCondition condition);
	
	List<ArticleReview> find(CmsCondition condition);
}
