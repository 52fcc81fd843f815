package com.cms.query;

import com.dalrezo.comm.build.Condition;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Flags are strings such as "0" or "1". Unset long ids stay 0.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class CmsCondition extends Condition
{
	private static final long serialVersionUID = -4381251170477257158L;
	private long cmutyId;
	private String origin;		// 0 无分类, 1 报道, 2 通知, 3 合影, 4资讯, 5健闻
	private long boardId;		//栏目Id
	private long spendId;		//消费Id
	private String status; 
	private String recmm;		//推荐 0 正常, 1 推荐
	private String top;			//置顶 0 正常, 1 置顶
	private long foldId;		//文件夹Id
	private String prop;		//自己/系统文件夹
	private String ftype;	 	//文件类型
	private String used; 		//是否使用 0 未使用, 1 使用
	private String city; 		//所属城市
	private long eventId;		//活动Id
}
