/*
 * Serializable product picture record with Lombok-generated accessors, tying a picture id to a
 * host id and a product id along with name, type, level and fpath values.
 */
package com.velverel.build;

import java.io.Serializable;

import lombok.Data;

@Data
/**商品图片*/
public class ProdPicture implements Serializable {

	private static final long serialVersionUID = 4629149377878295242L;
	private long picId;
	private long hostId;
	private String name;
	private String type;
	private long prodId;
	private int level;
	private String fpath;
}
