/*
 * Holds one role: its id, its display name and its sign.
 */
package com.dalrezo.upms.build;

import java.io.Serializable;

import javax.persistence.Id;

import lombok.Data;

/**
 * 角色
 */
@Data
public class Role implements Serializable {

	private static final long serialVersionUID = -7435712938021744417L;
	@Id
	private long roleId;
	private String roleName;
	private String roleSign;
}
