package com.milania.service;

import com.milania.build.AdvertPost;
import com.milania.query.AdvertCondition;

import java.util.List;

/**
 * Contract for advert posts; AdvertPostServiceImpl hands every call to a mapper.
 */
public interface AdvertPostService {
	void insert(AdvertPost advertPost);
	void update(AdvertPost advertPost);
	AdvertPost findOne(long postId);
	List<AdvertPost> findAll();
	/**
	 * count and find take one condition type, so a total and its rows can share one filter.
	 */
	long count(AdvertCondition cond);
	List<AdvertPost> find(AdvertCondition cond);
}
