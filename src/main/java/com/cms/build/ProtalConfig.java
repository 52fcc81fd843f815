package com.cms.build;

import java.io.Serializable;

import javax.persistence.Id;

import lombok.Data;

/**
 * 站点配置; cached in "system", so it must stay Serializable.
 */
@Data
public class ProtalConfig implements Serializable {
	private static final long serialVersionUID = -6098161692185287842L;
	@Id
	private long configId;		//配置编号
	private String siteName;	//站点名称
}
