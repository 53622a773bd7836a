/*
 * Describes a stored file as returned by an upload: name, MIME type, checksum with its algorithm,
 * size and bitstream identifier. FileUploadResponse serialises it through toXmlElement and
 * rebuilds it through the element constructor. Both use the same six child names, so the values
 * written by one are the ones read by the other.
 */
package org.quamevex.external.interfaces.remoteManager.objects;

import java.util.Iterator;

import org.dom4j.Element;
import org.dom4j.tree.BaseElement;

/**
 * Represents the metadata for a file in a "fileUpload" Remote Manager response.
 *
 */
public class UploadedFileDescriptor {
	private String filename;
	private String mimeType;
	private String checksum;
	private String checksumAlgorithm;
	/**
	 * A primitive int, so a descriptor parsed from XML without a size child reports 0 rather than
	 * null. Values above Integer.MAX_VALUE cannot be held.
	 */
	private int size;
	private String bitstreamIdentification;
	
	/**
	 * The parameter order is filename, then bitstreamIdentification, then mimeType. This differs
	 * from both the field order and the XML order, so callers must match arguments by position
	 * with care.
	 */
	public UploadedFileDescriptor(String filename, String bitstreamIdentification, String mimeType, String checksum, String checksumAlgorithm, int size) {
		this.filename = filename;
		this.bitstreamIdentification = bitstreamIdentification;
		this.mimeType = mimeType;
		this.checksum = checksum;
		this.checksumAlgorithm = checksumAlgorithm;
		this.size = size;
	}
	
	/**
	 * Matches direct children by exact name, in any order. Unknown names are skipped, a missing
	 * child leaves its field null (or size at 0), and a repeated child overwrites the earlier
	 * value.
	 */
	public UploadedFileDescriptor(Element uploadedFileDescriptorElement) {
		Iterator childrenIterator = uploadedFileDescriptorElement.elementIterator();
		Element element;
		while (childrenIterator.hasNext()) {
		    element = (Element)childrenIterator.next();
		    if (element.getName().equals("filename")) {
		    	this.filename = element.getText();
		    } else if (element.getName().equals("mimeType")) {
		    	this.mimeType = element.getText();
		    } else if (element.getName().equals("checksum")) {
		    	this.checksum = element.getText();
		    } else if (element.getName().equals("checksumAlgorithm")) {
		    	this.checksumAlgorithm = element.getText();
		    } else if (element.getName().equals("bitstreamIdentification")) {
		    	this.bitstreamIdentification = element.getText();
		    } else if (element.getName().equals("size")) {
		    	// Integer.valueOf throws NumberFormatException for text that is not a plain
		    	// decimal int. Examples are "12 " with a trailing space, and "3000000000", which
		    	// exceeds the int range of 2147483647.
		    	this.size = Integer.valueOf(element.getText()).intValue();
		    }
		}
	}
	public String getBitstreamIdentification() {
		return bitstreamIdentification;
	}
	public String getChecksum() {
		return checksum;
	}
	public String getChecksumAlgorithm() {
		return checksumAlgorithm;
	}
	public String getFilename() {
		return filename;
	}
	public String getMimeType() {
		return mimeType;
	}
	public int getSize() {
		return size;
	}
	
	/**
	 * Children are written in a fixed order, ending with bitstreamIdentification and then size.
	 * Size becomes text by string concatenation, so 2048 is written as "2048", which the element
	 * constructor parses back to the same int.
	 */
	public Element toXmlElement() {
		Element uploadedFileElement = new BaseElement("uploadedFileDescriptor");
        Element filenameElement = new BaseElement("filename");
        filenameElement.setText(getFilename());
        uploadedFileElement.add(filenameElement);
        
        Element mimeTypeElement = new BaseElement("mimeType");
        mimeTypeElement.setText(getMimeType());
        uploadedFileElement.add(mimeTypeElement);
        
        Element checksumElement = new BaseElement("checksum");
        checksumElement.setText(getChecksum());
        uploadedFileElement.add(checksumElement);

        Element checksumAlgorithmElement = new BaseElement("checksumAlgorithm");
        checksumAlgorithmElement.setText(getChecksumAlgorithm());
        uploadedFileElement.add(checksumAlgorithmElement);

        Element bitstreamIdentificationElement = new BaseElement("bitstreamIdentification");
        bitstreamIdentificationElement.setText(getBitstreamIdentification());
        uploadedFileElement.add(bitstreamIdentificationElement);
        
        Element sizeElement = new BaseElement("size");
        sizeElement.setText(getSize() + "");
        uploadedFileElement.add(sizeElement);
        
		return uploadedFileElement;
	}
}
