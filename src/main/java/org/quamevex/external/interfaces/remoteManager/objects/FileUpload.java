/*
 * Bundles what an upload request needs and converts it to and from XML: the target path of named
 * components, the file's original name, a private flag, and title and author metadata. toXml
 * delegates the path and metadata subtrees to Path and ItemMetadata. createFromXml hands the
 * matching child elements back to their element-reading constructors, so each nested class reads
 * the element names it writes.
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
 * Represents the input to a "fileUpload" Remote Manager request.
 *
 */
public class FileUpload {
	
	private Path path;
	/**
	 * Boxed from a primitive constructor argument, so it is never null here, and both toString in
	 * toXml and the unboxing in isPrivateFile always have a value.
	 */
	private Boolean privateFile;
	private String originalFilename;
	private ItemMetadata itemMetadata;

	public FileUpload(Path path, String originalFilename, boolean privateFile, ItemMetadata itemMetadata) {
		this.path = path;
		this.originalFilename = originalFilename;
		this.privateFile = privateFile;
		this.itemMetadata = itemMetadata;
	}

	public Path getPath() {
		return path;
	}

	public String getOriginalFilename() {
		return originalFilename;
	}

	public ItemMetadata getItemMetadata() {
		return itemMetadata;
	}

	public boolean isPrivateFile() {
		return privateFile;
	}
	
	/**
	 * Children are written in the order path, originalFilename, privateFile, itemMetadata. path
	 * and itemMetadata must be non-null, since their toXmlElement is called directly.
	 */
	public String toXml() {
		Document document = new DefaultDocument();
		Element fileUploadElement = new BaseElement("fileUpload");
		document.add(fileUploadElement);
		
		fileUploadElement.add(path.toXmlElement());
		
		Element originalFilenameElement = new BaseElement("originalFilename");
		originalFilenameElement.setText(originalFilename);
		fileUploadElement.add(originalFilenameElement);

    	Element privateFileElement = new BaseElement("privateFile");
    	privateFileElement.setText(privateFile.toString());
		fileUploadElement.add(privateFileElement);
		
		fileUploadElement.add(itemMetadata.toXmlElement());
		
		return document.asXML();
	}
	
	public static FileUpload createFromXml(String xml) {
		Document document;
		try {
			// DOCTYPE declarations are rejected to prevent external entity resolution
			SAXReader reader = new SAXReader();
			reader.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			document = reader.read(new StringReader(xml));
		} catch (DocumentException | SAXException e) {
			throw new RuntimeException(e);
		}
		Element fileUploadElement = document.getRootElement();
		// Each looked-up child must be present. A missing path or itemMetadata passes null into
		// the nested constructor, which then throws NullPointerException when it iterates the
		// element's children.
		Path path = new Path(fileUploadElement.element("path"));
		String originalFilename = fileUploadElement.element("originalFilename").getText();
		// Any text other than "true" in some letter case, such as "1", parses as false.
		boolean privateFile  = Boolean.valueOf(fileUploadElement.element("privateFile").getText());
		ItemMetadata itemMetadata = new ItemMetadata(fileUploadElement.element("itemMetadata"));
		return new FileUpload(path, originalFilename, privateFile, itemMetadata);
	}
}
