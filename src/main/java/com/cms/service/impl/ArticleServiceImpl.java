/*
 * Spring service for articles that forwards each call to the injected ArticleMapper and returns
 * the mapper's result unchanged. Only insert does work of its own, filling in defaults on the
 * article before the mapper sees it. The incre methods and findToday add no logic here.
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
		// Any spendTime the caller set is replaced by the current time.
		article.setSpendTime(new Date());
		// StringUtils.isEmpty is true for both null and "", so either case gets origin "1"; a
		// non-empty value, even whitespace, is kept.
		if (StringUtils.isEmpty(article.getOrigin())) {
			article.setOrigin("1");
		}
		return articleMapper.insert(article);
	}

	@Override
	public int update(Article article) {
		return articleMapper.update(article);
	}

	@Override
	public int delete(long artId) {
		return articleMapper.delete(artId);
	}

	@Override
	public Article findOne(long artId) {
		return articleMapper.findOne(artId);
	}

	@Override
	public long count(CmsCondition cond) {
		return articleMapper.count(cond);
	}

	@Override
	public List<Article> find(CmsCondition cond) {
		return articleMapper.find(cond);
	}

	@Override
	public int increReview(long artId) {
		return articleMapper.increReview(artId);
	}

	@Override
	public int increRead(long artId) {
		return articleMapper.increRead(artId);
	}

	@Override
	public int increAgree(long artId) {
		return articleMapper.increAgree(artId);
	}

	@Override
	public Article findToday() {
		return articleMapper.findToday();
	}

}
