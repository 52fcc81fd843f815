/*
 * Holds one specification row, a title and its content, that belongs to the rent product
 * identified by prodId.
 */
package com.elvotec.build;

import java.io.Serializable;

import javax.persistence.Id;

import lombok.Data;

/**
 * 租赁产品规格明细
 */
@Data
public class RentProdInfo implements Serializable {
	private static final long serialVersionUID = 5650090272844437269L;
	@Id
	private long infoId;		//明细编号
	private long prodId;		//产品编号
	private String title;		//规格名称
	private String info;		//规格内容
}
