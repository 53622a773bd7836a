/*
 * Holds an item's title and author and maps them to and from the itemMetadata element that
 * FileUpload nests in its request XML.
 */
package org.quamevex.external.interfaces.remoteManager.objects;

import java.util.Iterator;

import org.dom4j.Element;
import org.dom4j.tree.BaseElement;

/**
 * Represents the metadata for an item in a "fileUpload" Remote Manager request.
 *
 */
public class ItemMetadata {
	private String title;
	private String author;
	
	public ItemMetadata(String title, String author) {
		this.title = title;
		this.author = author;
	}
	
	/**
	 * Walks the direct children in order, keeping the text of title and author and ignoring any
	 * other name. A missing child leaves its field null, and for a repeated child the last
	 * occurrence wins.
	 */
	public ItemMetadata(Element itemMetadataElement) {
		Iterator childrenIterator = itemMetadataElement.elementIterator();
		Element element;
		while (childrenIterator.hasNext()) {
		    element = (Element)childrenIterator.next();
		    if (element.getName().equals("title")) {
		    	this.title = element.getText();
		    } else if (element.getName().equals("author")) {
		    	this.author = element.getText();
		    }
		}
	}

	public String getAuthor() {
		return author;
	}

	public String getTitle() {
		return title;
	}
	
	/**
	 * Builds a detached element with title first, then author. The caller attaches it where
	 * needed, as FileUpload.toXml does.
	 */
	public Element toXmlElement() {
		Element itemMetadataElement = new BaseElement("itemMetadata");
		
		Element titleElement = new BaseElement("title");
		titleElement.setText(getTitle());
        itemMetadataElement.add(titleElement);
        
        Element authorElement = new BaseElement("author");
        authorElement.setText(getAuthor());
        itemMetadataElement.add(authorElement);
        
		return itemMetadataElement;
	}

}
