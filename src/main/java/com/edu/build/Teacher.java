package com.edu.build;

import java.io.Serializable;

import javax.persistence.Id;

import lombok.Data;

/**
 * 教师信息; teachId is supplied by the caller, not generated.
 */
@Data
public class Teacher implements Serializable {
	private static final long serialVersionUID = 7295078563111177223L;
	@Id
	private long teachId;//  教师id
	private long schoolId;//  学校
	private String name;//  姓名
	private String phone;//  联系电话
	private String auth;//  认证状态(0:未认证)
	private String status;//  状态
}
