/*
 * Contract for adverts: insert, delete and update with int results, lookup by id, and count and
 * list by one AdvertCondition.
 */
package com.milania.service;

import com.milania.build.Advertment;
import com.milania.query.AdvertCondition;

import java.util.List;

public interface AdvertmentService {
	public void insert(Advertment advert);
	public int  delete(long advId);
	public int  update(Advertment advert);
	public Advertment findOne(long advId);
	public long count(AdvertCondition cond);
	public List<Advertment> find(AdvertCondition cond);
}
