/*
 * Declares article persistence: insert, update, delete and lookup by id, separate counter
 * increments per article id, and count and list filtered by CmsCondition.
 */
package com.cms.map;

import com.cms.build.Article;
import com.cms.query.CmsCondition;

import java.util.List;

public interface ArticleMapper
{
	int insert(Article record);
	
	int update(Article record);
	
	int increReview(long articleId);
	
	int increRead(long articleId);
	
	int increAgree(long articleId);
	
	int delete(long articleId);
	
	Article findOne(long articleId);
	
	Article findToday();
	
	long count(CmsCondition condition);
	
	List<Article> find(CmsCondition condition);
}
