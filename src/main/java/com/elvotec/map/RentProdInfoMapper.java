package com.elvotec.map;

import com.elvotec.build.RentProdInfo;

import java.util.List;

/**
 * Spec rows of a rent product; listed by prodId, deleted by infoId. Insert must write the
 * generated infoId back.
 */
public interface RentProdInfoMapper {

	void insert(RentProdInfo info);

	void update(RentProdInfo info);

	int delete(long infoId);

	List<RentProdInfo> find(long prodId);
}
