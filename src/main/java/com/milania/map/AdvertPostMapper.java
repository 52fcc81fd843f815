package com.milania.map;

import com.milania.build.AdvertPost;
import com.milania.query.AdvertCondition;

import java.util.List;

/**
 * findOne gives null when no row has the id; findAll has no filter.
 */
public interface AdvertPostMapper {

	int insert(AdvertPost advertPost);

	int update(AdvertPost advertPost);

	AdvertPost findOne(long postId);

	List<AdvertPost> findAll();

	long count(AdvertCondition cond);

	List<AdvertPost> find(AdvertCondition cond);
}
