/*
 * Holds a menu resource node; pId points to the parent, and children holds the subtree once built.
 */
package com.dalrezo.upms.build;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.Id;

import lombok.Data;

/**
 * 资源(菜单)
 */
@Data
public class Resource implements Serializable {

	private static final long serialVersionUID = 3390867517271358903L;
	@Id
	private long id;
	private long pId;
	private String name;
	private String resSign;
	/** 0-目录 1-菜单 2-按钮 */
	private String rtype;
	private String url;
	/**
	 * Starts empty rather than null, so tree building can add to it at once.
	 */
	private List<Resource> children = new ArrayList<Resource>();
}
