/*
 * Serializable link row binding one host (hostId) to one role (roleId), keyed by its own id;
 * Lombok generates accessors.
 */
package com.dalrezo.upms.build;

import java.io.Serializable;

import javax.persistence.Id;

import lombok.Data;

@Data
public class UserRole implements Serializable {

	private static final long serialVersionUID = 1388354797262840459L;
	
	@Id
	private long id;
	private long hostId;
	private long roleId;
}
