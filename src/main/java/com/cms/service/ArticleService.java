/*
 * Declares article operations: create, change, remove and fetch by id, count or list by a
 * CmsCondition, bump three per-article counters, and fetch one article through findToday.
 */
package com.cms.service;

import com.cms.build.Article;
import com.cms.query.CmsCondition;

import java.util.List;

public interface ArticleService {

	int insert(Article article);

	int update(Article article);

	int delete(long artId);

	Article findOne(long artId);

	long count(CmsCondition cond);

	List<Article> find(CmsCondition cond);

	int increReview(long artId);

	int increRead(long artId);

	int increAgree(long artId);

	Article findToday();
}
