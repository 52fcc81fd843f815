/*
 * Implements ArticleService as a Spring bean that forwards every call to the injected
 * ArticleMapper and returns its result as is. insert is the one method with logic: it stamps the
 * current time and fills in a default origin before storing. The three incre methods each hand
 * only an article id to the mapper, so no article is read or rewritten here and the change is left
 * to the mapper.
 */
package com.cms.service.impl;

import com.cms.build.Article;
import com.cms.map.ArticleMapper;
import com.cms.query.CmsCondition;
import com.cms.service.ArticleService;

import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ArticleServiceImpl implements ArticleService {

	@Autowired
	ArticleMapper articleMapper;

	@Override
	public int insert(Article article) {
		// Overwrites any spendTime already on the article with the current time.
		article.setSpendTime(new Date());
		// StringUtils.isEmpty is true for both null and "", so either one gets the default "1"; a
		// blank such as " " is not empty and is kept as given.
		if (StringUtils.isEmpty(article.getOrigin())) {
			article.setOrigin("1");
		}
		// insert, update and delete all return the mapper's int result unchanged.
		int n = articleMapper.insert(article);
		return n;
	}

	@Override
	public int update(Article article) {
		int n = articleMapper.update(article);
		return n;
	}

	@Override
	public int delete(long artId) {
		int n = articleMapper.delete(artId);
		return n;
	}

	@Override
	public Article findOne(long artId) {
		Article article = articleMapper.findOne(artId);
		return article;
	}

	@Override
	public long count(CmsCondition cond) {
		long rowCount = articleMapper.count(cond);
		return rowCount;
	}

	@Override
	public List<Article> find(CmsCondition cond) {
		List<Article> articles = articleMapper.find(cond);
		return articles;
	}

	/**
	 * ArticleReviewServiceImpl.insert does not call this, so storing a review and bumping the
	 * article's review counter are separate calls.
	 */
	@Override
	public int increReview(long artId) {
		int n = articleMapper.increReview(artId);
		return n;
	}

	@Override
	public int increRead(long artId) {
		int n = articleMapper.increRead(artId);
		return n;
	}

	@Override
	public int increAgree(long artId) {
		int n = articleMapper.increAgree(artId);
		return n;
	}

	/**
	 * Takes no argument; which article is returned is decided entirely by the mapper's findToday.
	 */
	@Override
	public Article findToday() {
		Article article = articleMapper.findToday();
		return article;
	}

}
