/*
 * Search filter read from the JSON body of each /search endpoint below, adding id, flag, location
 * and level fields to the inherited Condition.
 */
package com.edu.cond;

import com.dalrezo.comm.build.Condition;

import lombok.Data;

@Data
public class EduQueryCondtion extends Condition {
	
	private static final long serialVersionUID = -2157105960156422253L;
	
	/**
	 * An id of 0 means no filter value was given.
	 */
	private long typeId;
	private long schoolId;
	private long courseId;
	private long teachId;
	
	private String recmm;
	private String pay;
	private String give;
	private String province;
	private String city;
	private String district;
	
	private String level;
}
