package com.velverel.build;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.Id;

import lombok.Data;

/**
 * 商品分类; cached in "ebus", so it must stay Serializable.
 */
@Data
public class ProdType implements Serializable {
	private static final long serialVersionUID = 6453510456694616167L;
	@Id
	private long typeId;		//分类ID
	private long supId;			//上级ID
	private String name;		//分类名称
	private List<ProdType> children = new ArrayList<>(0);	//下级分类
}
