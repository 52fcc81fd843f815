/*
 * Serializable style variant of a product, linked by prodId, carrying its own name and picture.
 */
package com.velverel.build;

import java.io.Serializable;

import javax.persistence.Id;

import lombok.Data;

@Data
public class ProdStyle implements Serializable {
    private static final long serialVersionUID = -4066605601091077505L;
    @Id
    private long styleId;                                    //类型编号
    private long prodId;                                      //商品编号
    private String name;                                      //类型名称
    private String pic;                                       //类型图片
}
