/*
 * Holds one student's signup for a course, with Lombok @Data generating the accessors, equals,
 * hashCode and toString.
 */
package com.edu.build;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * 报名学习 
 */
@Data
public class CourseMate implements Serializable {
	/**
	 * A fixed serialVersionUID keeps serialized instances readable after the class is recompiled.
	 */
	private static final long serialVersionUID = 8181832441674052936L;
    private long mateId;
   /**课程*/
    private long courseId;
    /**主讲*/
    private long hostId;
    /**学生*/
    private String uname;
    /**报名时间*/
    private Date signTime;
    /**订单号*/
    private String ordNum;
    /**是否付款(0:否，1:是)*/
    private String payed;
    /**金额*/
    private int payAmt;
    /**状态((0:未付款，1:付款，2:学习中，3:完成学习))*/
    private String status;
}
