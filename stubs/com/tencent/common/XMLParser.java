// Stand-in for the WeChat Pay SDK class of the same name: reads a WeChat Pay XML
// reply into a map of the root element's children (name -> text), with the JDK DOM parser.
package com.tencent.common;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class XMLParser {

	public static Map<String, Object> getMapFromXML(String xmlString)
			throws ParserConfigurationException, IOException, SAXException {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		NodeList children = factory.newDocumentBuilder()
				.parse(new ByteArrayInputStream(xmlString.getBytes(StandardCharsets.UTF_8)))
				.getDocumentElement().getChildNodes();
		Map<String, Object> map = new HashMap<>();
		for (int i = 0; i < children.getLength(); i++) {
			Node node = children.item(i);
			if (node.getNodeType() == Node.ELEMENT_NODE) {
				map.put(node.getNodeName(), node.getTextContent());
			}
		}
		return map;
	}
}
