/*
 * Serializable dictionary entry keyed by dictId (JPA @Id), pointing to its parent by parentId;
 * Lombok @Data generates the accessors.
 */
package com.dalrezo.upms.build;

import java.io.Serializable;

import javax.persistence.Id;

import lombok.Data;

@Data
public class DictType implements Serializable {

	private static final long serialVersionUID = -1294894240153191808L;
	
	@Id
	private long dictId;
	private long parentId;
	private String code;
	private String value;
	private String lable;
}
