/*
 * Serializable link row tying one role (roleId) to one resource (resId), keyed by its own id;
 * Lombok generates accessors.
 */
package com.dalrezo.upms.build;

import java.io.Serializable;

import javax.persistence.Id;

import lombok.Data;

@Data
public class RoleResource implements Serializable {

	private static final long serialVersionUID = -7721634515158621560L;
	
	@Id
	private long id;
	private long roleId;
	private long resId;
}
