package com.elvotec.service;

import com.elvotec.build.RentOrd;
import com.elvotec.cond.RentCondition;

import java.util.List;

/**
 * Rent orders; insert assigns the order number and creation time itself.
 */
public interface RentOrdService {

	void insert(RentOrd ord);

	void update(RentOrd ord);

	RentOrd findOne(String ordNum);

	long count(RentCondition cond);

	List<RentOrd> find(RentCondition cond);
}
