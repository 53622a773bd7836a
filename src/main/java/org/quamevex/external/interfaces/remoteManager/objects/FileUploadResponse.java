/*
 * Holds the outcome of an upload: either an error message or a descriptor of the stored file,
 * since each constructor sets one field and nulls the other. toXml writes whichever is set under a
 * fileUploadResponse root. createFromXml checks for an error child first and otherwise parses an
 * uploadedFileDescriptor child through UploadedFileDescriptor's element constructor.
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
 * Represents the output from a "fileUpload" Remote Manager request.
 *
 */
public class FileUploadResponse {
	private String error;
	private UploadedFileDescriptor uploadedFileDescriptor;
	
	public FileUploadResponse(String error) {
		this.error = error;
		this.uploadedFileDescriptor = null;
	}
	
	public FileUploadResponse(UploadedFileDescriptor uploadedFileDescriptor) {
		this.error = null;
		this.uploadedFileDescriptor = uploadedFileDescriptor;
	}
	public String getError() {
		return this.error;
	}
	
	public UploadedFileDescriptor getUploadedFileDescriptor() {
		return this.uploadedFileDescriptor;
	}
	
	public String toXml() {
		Document document = new DefaultDocument();
		Element rootElement = new BaseElement("fileUploadResponse");
		document.add(rootElement);
		// A non-null error takes precedence. Otherwise the descriptor is serialised, and it must
		// be non-null because its toXmlElement is called directly.
		if (error != null) {
			Element errorElement = new BaseElement("error");
			errorElement.setText(error);
			rootElement.add(errorElement);
		} else {
			Element uploadedFileDescriptorElement = getUploadedFileDescriptor().toXmlElement();
	        rootElement.add(uploadedFileDescriptorElement);
		}
		return document.asXML();
	}
	
	public static FileUploadResponse createFromXml(String requestXml) {
		Document document;
		try {
			// DOCTYPE declarations are rejected to prevent external entity resolution
			SAXReader reader = new SAXReader();
			reader.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			document = reader.read(new StringReader(requestXml));
		} catch (DocumentException | SAXException e) {
			throw new RuntimeException(e);
		}
		Element uploadResponseElement = document.getRootElement();
		String error = null;
		UploadedFileDescriptor uploadedFileDescriptor = null;
		Element errorElement = uploadResponseElement.element("error");
		// Returning early means a reply carrying both children is read as a failure, and the
		// descriptor is ignored.
		if (errorElement != null) {
			error = errorElement.getText();
			return new FileUploadResponse(error);
		}
		// Without an error this child must be present. element returns null otherwise, and the
		// descriptor constructor throws NullPointerException when it iterates its children.
		Element uploadedFileDescriptorElement = uploadResponseElement.element("uploadedFileDescriptor");
		uploadedFileDescriptor = new UploadedFileDescriptor(uploadedFileDescriptorElement);
		return new FileUploadResponse(uploadedFileDescriptor);
	}
}
