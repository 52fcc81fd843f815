/*
 * Data access for ads: int-returning writes, lookup by advId, and count and list by
 * AdvertCondition.
 */
package com.milania.map;

import com.milania.build.Advertment;
import com.milania.query.AdvertCondition;

import java.util.List;

public interface AdvertmentMapper {

	int insert(Advertment advert);

	int update(Advertment advert);

	int delete(long advId);

	Advertment findOne(long advId);

	long count(AdvertCondition cond);

	List<Advertment> find(AdvertCondition cond);
}
