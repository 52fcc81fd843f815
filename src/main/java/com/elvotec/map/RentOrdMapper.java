package com.elvotec.map;

import com.elvotec.build.RentOrd;
import com.elvotec.cond.RentCondition;

import java.util.List;

/**
 * Rent orders, keyed by the String ordNum that the service assigns before insert.
 */
public interface RentOrdMapper {

	void insert(RentOrd ord);

	void update(RentOrd ord);

	RentOrd findOne(String ordNum);

	long count(RentCondition cond);

	List<RentOrd> find(RentCondition cond);
}
