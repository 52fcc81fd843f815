/*
 * Collects a product's listing fields together with its picture, style and size lists, the last
 * two holding ProdStyle and ProdSize records that point back through prodId. Lombok @Data supplies
 * accessors and value equality, so setters swap whole lists.
 */
package com.velverel.build;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class Product implements Serializable {
    private static final long serialVersionUID = 7197938159010442878L;
    private long prodId;                                      //商品编号
    private String state;                                     //商品状态
    /**
     * Defaults to 1, so a product built without setting star still counts one star.
     */
    private int star = 1;                                     //红星数量
    private long merchId;                                     //商家编号
    private String merch;                                     //商家名称
    private long typeId;                                      //类型编号
    private String name;                                      //产品名称
    private int price;                                        //产品价格
    private int orig;                                         //原价
    private int freight;                                      //运费
    private String status;                                    //产品状态
    private int amount;                                       //销量
    private String sku;                                       //sku号码
    private String pic;                                       //封面
    private String img;                                       //详情图
    private String info;                                      //规格信息
    /**
     * Lists start empty, not null, until a setter replaces them; 10 and 0 are initial capacities,
     * not size limits.
     */
    private List<ProdPicture> pics = new ArrayList<>(10);     //图列表
    private List<ProdStyle> styles = new ArrayList<>(0);      //类型列表
    private List<ProdSize> sizes = new ArrayList<>(0);        //尺寸列表
}
