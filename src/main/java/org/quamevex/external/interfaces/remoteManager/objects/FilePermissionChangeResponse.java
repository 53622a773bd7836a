/*
 * Models the reply to a file-permission-change request, where a null error means success. toXml
 * adds an error child only when one is set. createFromXml uses the presence of that child to
 * choose between the error and no-error constructors, so both outcomes round-trip.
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
 * Represents the output from a "filePermissionChange" Remote Manager request.
 *
 */
public class FilePermissionChangeResponse {
	private String error;
	
	public FilePermissionChangeResponse() {
		super();
	}
	
	public FilePermissionChangeResponse(String error) {
		this.error = error;
	}
	public String getError() {
		return this.error;
	}
	
	public String toXml() {
		Document document = new DefaultDocument();
		Element rootElement = new BaseElement("filePermissionChangeResponse");
		document.add(rootElement);
		// An empty filePermissionChangeResponse root means success.
		if (error != null) {
			Element errorElement = new BaseElement("error");
			errorElement.setText(error);
			rootElement.add(errorElement);
		}
		return document.asXML();
	}
	
	public static FilePermissionChangeResponse createFromXml(String requestXml) {
		Document document;
		try {
			// DOCTYPE declarations are rejected to prevent external entity resolution
			SAXReader reader = new SAXReader();
			reader.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			document = reader.read(new StringReader(requestXml));
		} catch (DocumentException | SAXException e) {
			throw new RuntimeException(e);
		}
		// The root element's name is not verified; only the presence of an error child decides the
		// outcome.
		Element filePermissionChangeResponseElement = document.getRootElement();
		String error = null;
		
		Element errorElement = filePermissionChangeResponseElement.element("error");
		// Present but empty, the error child yields an empty, non-null error string, which still
		// counts as a failure reply.
		if  (errorElement != null) {
			error = errorElement.getText();
			return new FilePermissionChangeResponse(error);
		} else {
			return new FilePermissionChangeResponse();
		}
	}
}
