/*
 * Carries folder and file query filters; Lombok generates accessors, and equality ignores the
 * Condition parent's fields.
 */
package com.cms.query;

import com.dalrezo.comm.build.Condition;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 文件夹和文件查询条件
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class FileCondition extends Condition
{
	private static final long serialVersionUID = 4982761362267649062L;
	private long foldId;
	private String sys;
	private String qry;			//q 查询目录下的子文件夹和文件; f查询所有的文件夹：
}
