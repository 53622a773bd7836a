/*
 * Models the reply to a file-delete request, where a null error means success. toXml writes an
 * error child only when error is set. createFromXml picks the constructor by whether that child is
 * present, so success round-trips as an empty root and failure as a root with one error element.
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
 * Represents the output from a "fileDelete" Remote Manager request.
 *
 */
public class FileDeleteResponse {
	private String error;
	
	public FileDeleteResponse() {
		super();
	}
	
	public FileDeleteResponse(String error) {
		this.error = error;
	}
	public String getError() {
		return this.error;
	}
	
	public String toXml() {
		Document document = new DefaultDocument();
		Element rootElement = new BaseElement("fileDeleteResponse");
		document.add(rootElement);
		// An empty fileDeleteResponse element stands for success, and createFromXml relies on the
		// missing error child to rebuild that case.
		if (error != null) {
			Element errorElement = new BaseElement("error");
			errorElement.setText(error);
			rootElement.add(errorElement);
		}
		return document.asXML();
	}
	
	public static FileDeleteResponse createFromXml(String requestXml) {
		Document document;
		try {
			// DOCTYPE declarations are rejected to prevent external entity resolution
			SAXReader reader = new SAXReader();
			reader.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			document = reader.read(new StringReader(requestXml));
		} catch (DocumentException | SAXException e) {
			throw new RuntimeException(e);
		}
		Element fileDeleteResponseElement = document.getRootElement();
		String error = null;
		
		// The root name is not checked, so any root without an error child yields a response whose
		// error is null.
		Element errorElement = fileDeleteResponseElement.element("error");
		if  (errorElement != null) {
			error = errorElement.getText();
			return new FileDeleteResponse(error);
		} else {
			return new FileDeleteResponse();
		}
	}
}
