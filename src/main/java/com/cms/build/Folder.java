/*
 * Holds one folder node; supId links it to its parent folder and hostId to its owner.
 */
package com.cms.build;

import java.io.Serializable;

import javax.persistence.Id;

import lombok.Data;

/**
 * 文件夹
 */
@Data
public class Folder implements Serializable {
	private static final long serialVersionUID = -8318497746620496003L;
	@Id
	private long foldId;		//文件夹编号
	private long supId;			//上级文件夹编号
	private long hostId;		//所有者
	private String name;		//文件夹名称
	private String sys;			//是否系统文件夹
}
