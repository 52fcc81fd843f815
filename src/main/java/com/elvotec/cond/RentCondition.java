/*
 * Holds the filters that the rent order and product search endpoints bind from request parameters;
 * Lombok @Data supplies the accessors, and the inherited init() runs before counting and fetching.
 */
package com.elvotec.cond;

import com.dalrezo.comm.build.Condition;

import lombok.Data;

@Data
public class RentCondition extends Condition{

    private static final long serialVersionUID = -3047392557460166968L;
    private String province;
    private String city;
    private String strict;
    private long typeId;
    private String protol;
    private String rtype;
    private long prodId;
    private long merchId;
    private long custId;
    private int minprice;
    private int maxprice;
    private String beginTime;
    private String endTime;
    private String auth;
    private String state;
    private String status;
}
