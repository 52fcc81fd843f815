/*
 * Holds one review record that links a product, order, SKU and user to three integer grades,
 * review text and a creation time.
 */
package com.velverel.build;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

@Data
public class ProdReview implements Serializable {
    /**
     * Serialization checks this fixed value when reading stored instances back.
     */
    private static final long serialVersionUID = 6363367590191525484L;
    private long reviewId;                                    //流水号
    private long prodId;                                      //商品编号
    private String ordNum;                                    //订单号
    private String sku;                                       //商品货号
    private long hostId;                                      //评价用户
    private int emsgrade;                                     //评分
    private int qagrade;
    private int sumgrade;
    private String content;                                   //评价内容
    private Date createTime;                                  //评价时间
}
