/*
 * Holds query paging and filter values with Lombok accessors; callers set pageNow and size, then
 * call init to derive the row offset start.
 */
package com.dalrezo.comm.build;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 查询条件封装
 *
 */
@Data
@EqualsAndHashCode
@ToString
public class Condition implements Serializable{
	
	private static final long serialVersionUID = -1636106592404233126L;
	
	/** 主键id */
	private long hostId;
	/** 订单状态 */
	private String status;
	/** 单页显示条数默认10条 */
	private int size = 10;
	/** 当前的页数 */
	private int pageNow;
	/** 计算开始的游标 */
	private int start = 0;
	
	/** 查询关键字 */
	private String kw;
	
	/** 排序字段 */
	private String orderby;
	
	/**
	 * For pageNow 3 and size 10, start becomes (3-1)*10 = 20; pageNow 0 or 1 leaves start
	 * unchanged, which is 0 unless it was set.
	 */
	public void init(){
		if(pageNow>1){
			start=(pageNow-1)*size;
		}
	}


}
