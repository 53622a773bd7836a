/*
 * Describes a request to mark one stored file private or not, identified by its bitstream
 * identifier, and converts it to and from XML. toXml emits bitstreamIdentification then
 * privateFile under a filePermissionChange root. createFromXml looks both children up by name, so
 * their order in incoming XML does not matter.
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
 * Represents the input to a "filePermissionChange" Remote Manager request.
 *
 */
public class FilePermissionChange {
	
	/**
	 * Boxed, so the constructor accepts null, but toXml calls toString on it and needs a non-null
	 * value.
	 */
	private Boolean privateFile;
	private String bitstreamIdentification;
	
	public FilePermissionChange(String bitstreamIdentification, Boolean privateFile) {
		this.bitstreamIdentification = bitstreamIdentification;
		this.privateFile = privateFile;
	}

	public String getBitstreamIdentification() {
		return bitstreamIdentification;
	}
	
	public Boolean isPrivateFile() {
		return privateFile;
	}

	public String toXml() {
		Document document = new DefaultDocument();
		Element filePermissionChangeElement = new BaseElement("filePermissionChange");
		document.add(filePermissionChangeElement);
		
		Element fileIdElement = new BaseElement("bitstreamIdentification");
		fileIdElement.setText(bitstreamIdentification);
		filePermissionChangeElement.add(fileIdElement);
		
		Element privateFileElement = new BaseElement("privateFile");
		// Boolean.toString gives "true" or "false", which Boolean.valueOf in createFromXml reads
		// back unchanged.
		privateFileElement.setText(privateFile.toString());
		filePermissionChangeElement.add(privateFileElement);

		return document.asXML();
	}
	
	public static FilePermissionChange createFromXml(String xml) {
		Document document;
		try {
			// DOCTYPE declarations are rejected to prevent external entity resolution
			SAXReader reader = new SAXReader();
			reader.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			document = reader.read(new StringReader(xml));
		} catch (DocumentException | SAXException e) {
			throw new RuntimeException(e);
		}
		Element filePermissionChangeElement = document.getRootElement();
		String fileId = filePermissionChangeElement.element("bitstreamIdentification").getText();
		// Boolean.valueOf is true only for "true" in any letter case, so "yes", "1" or an empty
		// element all give false. Both children must be present, or getText is called on null.
		Boolean privateFile = Boolean.valueOf(filePermissionChangeElement.element("privateFile").getText());
		return new FilePermissionChange(fileId, privateFile);
	}

}
