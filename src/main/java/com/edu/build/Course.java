package com.edu.build;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * 课程信息 
 */
@Data
public class Course implements Serializable {
	/**
	 * Keep this value fixed, because changing it makes earlier serialized copies unreadable.
	 */
	private static final long serialVersionUID = -6410202780053957143L;

    private long courseId;//   课程id
    private long typeId;//  课程类型
    private String name;//  课程名称
    private long schoolId;//  学校
    private long teachId;//  主讲
    private String recmm;//  课程简介
    /**
     * Flags and status are strings, so compare against "0" or "1", not numbers.
     */
    private String pay;//  是否付费(0:否，1:是)
    private int amt;//  收费金额
    private int num;//  开课期数
    private String pic;//  课程图片
    private String give;//  课程视频
    private String status;//  课程状态(0:未开课，1:在学中，2:完成学习)
    private Date createTime;//  创建时间
    private String info;//  附加信息
}
