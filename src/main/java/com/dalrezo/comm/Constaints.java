/*
 * Groups the application's shared constants: run modes, response codes, user types and
 * verification flags, status values, payment modes, resource types, order states, flow markers and
 * content board ids. All are public static final compile-time constants, so the compiler copies
 * their values into the classes that use them, and changing a value means recompiling those
 * callers too. Several values repeat across groups, for example "1" is USER_ADMIN, USER_AUTHED,
 * STATUS_ONE, PAY_ALIPAY, RES_MENU and CMS_BOARD_NOTICE, so a bare value does not show which group
 * it came from. Order state values mix letter case, such as "Payed" beside "refund" and
 * "stockout", so comparisons must use the exact spelling.
 */
package com.dalrezo.comm;

/**
 * 系统常量
 *
 */
public class Constaints {

	/** 运行模式 dev-开发模式  qa-测试模式  prod-生产模式 */
	public static final String RUNNING_DEV   = "dev";
	public static final String RUNNING_QA    = "qa";
	public static final String RUNNING_PROD  = "prod";
	/** 默认的字符串屏蔽展示 */
	public static final String DEFAULT_STR = "888888";
	
	/** 商城注册成功获得的积分 */
	public static final int REGIST_GRADE = 50;
	public static final int SIGN_GRADE = 5;
	
	/**通用返回参数过开始----------------------------------------*/
	/** 系统通用的空值返回 */
	public static final String RESP_UNCOND = "0";
	/** 系统通用的String返回 */
	public static final String RESP_HOST   = "1";
	/** 系统通用的Pojo返回 */
	public static final String RESP_POJO   = "2";
	/** 系统通用的list返回 */
	public static final String RESP_LIST   = "3";
	/** 系统通用的分页返回 */
	public static final String RESP_PAGE   = "4";
	/*通用返回参数结束----------------------------------------*/
	
	// 用户类型定义
	/*用户类型定义开始----------------------------------------*/
	/** 管理员 */
	public static final String USER_ADMIN = "1";
	/** 商家    */
	public static final String USER_MERCHANT = "2";
	/** 普通用户 */
	public static final String USER_PERSON = "3";
	
	/** 用户未实名认证 */
	public static final String USER_UNAUTH = "0";
	/** 用户已实名认证 */
	public static final String USER_AUTHED = "1";
	/*用户类型定义结束----------------------------------------*/
	
	/* 通用定义开始----------------------*/
	/** 通用返回码 -- 成功 */
	public static final String SUCCESS = "01";
	/** 通用返回码 -- 失败 */
	public static final String FAILED  = "00";
	/** 返回失败提示信息 */
	public static final String FAILED_MSG = "FAILED";
	
	/** 状态通用 -- 正常 */
	public static final String STATUS_ONE = "1";
	/** 状态通用 -- 异常或是未激活 */
	public static final String STATUS_ZERO = "0";
	
	/**------------------支付模式----------------------*/
	/**  0-未知  1-支付宝 2-微信 3-银行卡 */
	public static final String PAY_UNTYPE = "0";
	public static final String PAY_ALIPAY = "1";
	public static final String PAY_WX     = "2";
	public static final String PAY_BANK   = "3";
	/**
	 * Value "5" lies outside the 0 to 3 codes listed in the comment above, and no constant here
	 * uses "4".
	 */
	public static final String PAY_UNLINE = "5";
	/*------------------支付模式-------------------*/
	
	/* 资源类型 0- 文件夹和全局资源  1- 目录资源 2-按钮权限等操作权限*/
	public static final String RES_FOLD = "0";
	public static final String RES_MENU = "1";
	public static final String RES_BUTTON = "2";
	/* 通用定义结束----------------------*/
	
	/** ----------------订单状态结束开始-----------------*/
	/** 订单字符未支付 */
	public static final String ORDER_UNPAY   = "UnPay";
	/** 未等待商家确认 -- 管理员审核 */
	public static final String MERCHANT_UNCONFIRM = "UnConfirm";
	/** 商家已确认 */
	public static final String MERCHANT_CONFIRM = "HasConfirm";
	/** 已经支付 */
	public static final String HAS_PAYED     = "Payed";
	/** 支付失败 */
	public static final String PAY_FAILED    = "PayFailed";
	
	/** 退款了 -- 退款和退货的最终态 */
	public static final String REFUND        = "refund";
	/** 等待退货 -- 在申请退货成功后，等待退货完成后回收*/
	public static final String WAIT_REFUND   = "WaitRefund";
	
	
	/** 已经发货 */
	public static final String HAS_SHIPPED   = "Shipped";
	/** 等待发货 */
	public static final String WAIT_SHIPPED  = "WaitShipped";
	/** 出库 */
	public static final String STOCK_OUT  = "stockout";
	/** 订单完成状态 */
	public static final String ORDER_FINISHED = "Finished";
	/** 未完成状态 */
	public static final String ORDER_UNFINISHED = "UnFinished";
	/** 已经取消的订单 */
	public static final String ORDER_CANCLE  = "Cancle";
	/** 已经删除的订单 */
	public static final String ORDER_DELETE  = "Delete";
	/** ----------------订单状态结束结束-----------------*/
	
	/** 流程标识 -- 注册、重置密码 */
	public static final String FLOW_REGIST = "regist";
	public static final String FLOW_REPWD  = "repwd";


	
	/** 公告栏，资讯文章，交流论坛文章唯一标识符 */
	public static final String CMS_BOARD_NOTICE = "1";
	/**
	 * Board ids are the strings "1" to "3" in the order notice, portal, forum; compare them with
	 * equals, not ==.
	 */
	public static final String CMS_BOARD_PROTAL = "2";
	public static final String CMS_BOARD_FORUM  = "3";
	
	
}
