/*
 * Holds the gateway's XML reply; fields map by name to child elements, all kept as strings.
 */
package com.dalrezo.rabbit.chanzor;

import javax.xml.bind.annotation.XmlRootElement;

import lombok.Data;

@Data
@XmlRootElement
public class Returnsms {
	private String returnstatus;

	private String message;

	private String remainpoint;

	private String taskID;

	private String successCounts;

}
