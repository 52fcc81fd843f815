package com.velverel.build;

import java.io.Serializable;

import javax.persistence.Id;

import lombok.Data;

/**
 * 区域; cached in "system", so it must stay Serializable.
 */
@Data
public class Nation implements Serializable {
	private static final long serialVersionUID = -7996690388619798027L;
	@Id
	private String nationNo;	//区域编号
	private String name;		//区域名称
	private String parentNo;	//上级区域编号
}
