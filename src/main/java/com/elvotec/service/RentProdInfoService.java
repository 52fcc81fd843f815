package com.elvotec.service;

import com.elvotec.build.RentProdInfo;

import java.util.List;

/**
 * Spec rows are listed per product ID and deleted per row ID.
 */
public interface RentProdInfoService {

	void insert(RentProdInfo info);

	void update(RentProdInfo info);

	int delete(long infoId);

	List<RentProdInfo> find(long prodId);
}
