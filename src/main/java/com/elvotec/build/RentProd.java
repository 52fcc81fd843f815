package com.elvotec.build;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.Id;

import lombok.Data;

/**
 * 租赁产品; details are its RentProdInfo rows, not a column.
 */
@Data
public class RentProd implements Serializable {
	private static final long serialVersionUID = -7563974512267979403L;
	@Id
	private long prodId;		//产品编号
	private long typeId;		//产品分类
	private long merchId;		//服务方Id
	private String merch;		//服务方名称
	private String merchphone;	//服务方电话
	private String name;		//产品名称
	private String rtype;		//所属类型
	private String province;	//省
	private String city;		//市
	private String strict;		//区县
	private String protol;		//租赁协议
	private int price;			//租赁价格
	private String degree;		//成色
	private String state;		//产品状态
	private String auth;		//审核状态
	private String status;		//状态
	private List<RentProdInfo> details = new ArrayList<>(0);	//规格明细
}
