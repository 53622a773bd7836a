/*
 * Carries the bitstream identifier of a file-delete request and converts it to and from XML. toXml
 * builds a fileDelete root holding one bitstreamIdentification child, and createFromXml reads that
 * child back, so the two methods round-trip through the same element names.
 */
package org.quamevex.external.interfaces.remoteManager.objects;

import java.io.StringReader;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.dom4j.tree.BaseElement;
import org.dom4j.tree.DefaultDocument;
import org.xml.sax.SAXException;

/**
 * Represents the input to a "fileDelete" Remote Manager request.
 *
 */
public class FileDelete {
	
	private String bitstreamIdentification;
	
	public FileDelete(String fileId) {
		this.bitstreamIdentification = fileId;
	}

	public String getBitstreamIdentification() {
		return bitstreamIdentification;
	}

	public String toXml() {
		Document document = new DefaultDocument();
		Element fileDeleteElement = new BaseElement("fileDelete");
		document.add(fileDeleteElement);
		
		Element fileIdElement = new BaseElement("bitstreamIdentification");
		fileIdElement.setText(bitstreamIdentification);
		fileDeleteElement.add(fileIdElement);
		return document.asXML();
	}
	
	/**
	 * A parse failure or an unsupported parser feature surfaces as an unchecked RuntimeException.
	 * The root's name is not checked, and only its bitstreamIdentification child is read. That
	 * child must exist: element returns null when it is absent, and getText would then throw
	 * NullPointerException.
	 */
	public static FileDelete createFromXml(String xml) {
		Document document;
		try {
			// DOCTYPE declarations are rejected to prevent external entity resolution
			SAXReader reader = new SAXReader();
			reader.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			document = reader.read(new StringReader(xml));
		} catch (DocumentException | SAXException e) {
			throw new RuntimeException(e);
		}
		Element fileDeleteElement = document.getRootElement();
		String fileId = fileDeleteElement.element("bitstreamIdentification").getText();
		return new FileDelete(fileId);
	}

}
