/*
 * Contract for rent products: insert, update, lookup by prodId, and count and list by condition.
 */
package com.elvotec.service;

import com.elvotec.build.RentProd;
import com.elvotec.cond.RentCondition;

import java.util.List;

public interface RentProdService {

	void insert(RentProd prod);

	void update(RentProd prod);

	RentProd findOne(long prodId);

	long count(RentCondition cond);

	List<RentProd> find(RentCondition cond);
}
