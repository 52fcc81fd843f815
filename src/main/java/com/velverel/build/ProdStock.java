/*
 * Tracks stock count, cost and sale price for one SKU at one merchant, as a serializable Lombok
 * bean with generated accessors and value equality.
 */
package com.velverel.build;

import java.io.Serializable;

import lombok.Data;

@Data
public class ProdStock implements Serializable {
    private static final long serialVersionUID = -5564963713713619286L;
    private String sku;                                       //货号
    private long merchId;                                     //商家编号
    private String merch;                                     //商家名称
    private String name;                                      //商品名称
    private int stock;                                        //库存
    /**
     * Cost and price are ints, so they hold whole units only, with no fractional part.
     */
    private int cost;                                         //成本
    private int price;                                        //售价
    private String pic;                                       //图片
}
