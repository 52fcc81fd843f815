package com.elvotec.map;

import com.elvotec.build.RentProd;
import com.elvotec.cond.RentCondition;

import java.util.List;

/**
 * Rent products; insert must write the generated prodId back.
 */
public interface RentProdMapper {

	void insert(RentProd prod);

	void update(RentProd prod);

	RentProd findOne(long prodId);

	long count(RentCondition cond);

	List<RentProd> find(RentCondition cond);
}
