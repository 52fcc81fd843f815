/*
 * Holds one ad placed in a slot by postId, with its image, link, status and creation time.
 */
package com.milania.build;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Id;

import lombok.Data;

/**
 * 广告
 */
@Data
public class Advertment implements Serializable {
	private static final long serialVersionUID = 567357037835893968L;
	@Id
	private long advId;			//广告编号
	private long postId;		//广告位编号
	private String title;		//广告标题
	private String pic;			//广告图片
	private String link;		//广告链接
	private String status;		//状态
	/**
	 * Written in JSON as yyyy/MM/dd HH:mm:ss in GMT+8.
	 */
	@JsonFormat(pattern="yyyy/MM/dd HH:mm:ss", timezone="GMT+8")
	private Date createTime;	//创建时间
}
