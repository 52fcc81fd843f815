package com.cms.build;

import java.io.Serializable;

import javax.persistence.Id;

import lombok.Data;

/**
 * 板块
 */
@Data
public class Board implements Serializable {
	private static final long serialVersionUID = -3128337794264210791L;
	@Id
	private long boardId;		//板块编号
	private long supId;			//上级板块编号
	private String name;		//板块名称
	private String sign;		//板块类型 1公告栏 2资讯 3论坛
	private String prop;		//板块属性 1/2
	private String status;		//状态
	private String path;		//链接路径
}
