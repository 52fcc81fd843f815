/*
 * Holds an ad slot: its id, its name and its status.
 */
package com.milania.build;

import java.io.Serializable;

import javax.persistence.Id;

import lombok.Data;

/**
 * 广告位
 */
@Data
public class AdvertPost implements Serializable {
	private static final long serialVersionUID = -3333251514115086380L;
	@Id
	private long postId;		//广告位编号
	private String name;		//广告位名称
	private String status;		//状态
}
