/*
 * Turns the gateway's XML reply into a Returnsms object with JAXB. The XML is read through a StAX
 * reader, not handed to the unmarshaller as a raw string, so the factory settings below take
 * effect. Any JAXB or stream error is printed and yields null, which ChanzorMsg.spendCode treats
 * as a failed send.
 */
package com.dalrezo.rabbit.chanzor;

import java.io.StringReader;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * @category 主要是将XML转换为Java对象的工具类
 *
 */
public class JaxbUtils {

	/**
	 * @category 将XML文件转换为Java对象..
	 * @param xmlStr
	 *            XML字符串
	 * @return Returnsms
	 */
	public static Returnsms XMLStringToBean(String xmlStr) {
		try {
			// A new JAXB context is built on every call.
			JAXBContext context = JAXBContext.newInstance(Returnsms.class);
			Unmarshaller unmarshaller = context.createUnmarshaller();
			// 禁用DTD和外部实体
			XMLInputFactory inputFactory = XMLInputFactory.newFactory();
			inputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
			inputFactory.setProperty(XMLInputFactory.SUPPORT_DTD, false);
			// The unmarshaller reads from this configured reader, so the DTD and entity settings
			// apply to the parse.
			XMLStreamReader reader = inputFactory.createXMLStreamReader(new StringReader(xmlStr));
			return (Returnsms) unmarshaller.unmarshal(reader);
		} catch (JAXBException | XMLStreamException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Manual check: parses a sample reply with tabs between its elements, then prints status,
	 * message and successCounts joined by colons.
	 */
	public static void main(String[] args) {
		StringBuilder builder = new StringBuilder();
		builder.append("<?xml version=\"1.0\" encoding=\"utf-8\" ?>");
		builder.append("<returnsms>");
		builder.append("<returnstatus>Success</returnstatus>");
		builder.append("\t<message>操作成功</message>");
		builder.append("\t<remainpoint>17</remainpoint>");
		builder.append("\t<taskID>1511125921357056</taskID>");
		builder.append("\t<successCounts>1</successCounts>");
		builder.append("</returnsms>");

		Returnsms rmsg = XMLStringToBean(builder.toString());
		if (rmsg != null) {
			System.out.print(rmsg.getReturnstatus() + ":" + rmsg.getMessage() + ":" + rmsg.getSuccessCounts());
		}
	}
}
