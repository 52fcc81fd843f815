/*
 * Serializable size option belonging to one product via prodId.
 */
package com.velverel.build;

import java.io.Serializable;

import javax.persistence.Id;

import lombok.Data;

@Data
public class ProdSize implements Serializable {
    private static final long serialVersionUID = 3851130437464933307L;
    @Id
    private long sizeId;                                      //尺寸编号
    private long prodId;                                      //商品编号
    private String zname;                                     //尺寸名称
}
