package com.edu.build;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Id;

import lombok.Data;

/**
 * 学校信息; the key is spelled shoolId, as its callers spell it.
 */
@Data
public class School implements Serializable {
	private static final long serialVersionUID = -5947954768816234852L;
	@Id
	private long shoolId;//  学校id
	private String name;//  学校名称
	private String linkman;//  联系人
	private String phone;//  联系电话
	private String province;//  省
	private String city;//  市
	private String district;//  区县
	private String level;//  学校级别
	private String info;//  学校简介
	private Date createTime;//  创建时间
}
