/*
 * Pairs a name with a description for one step of a Path and converts it to and from a
 * pathComponent element with name and description children.
 */
package org.quamevex.external.interfaces.remoteManager.objects;

import org.dom4j.Element;
import org.dom4j.tree.BaseElement;

/**
 * Represents a component of a Path which can be specified in "fileUpload" Remote Manager request.
 *
 */
public class PathComponent {
	private String name;
	private String description;
	
	public PathComponent(String name, String description) {
		this.name = name;
		this.description = description;
	}
	
	/**
	 * The name and description children must both be present: element returns null for a missing
	 * one, and getText then throws NullPointerException. Any other children are ignored.
	 */
	public PathComponent(Element pathComponentElement) {
		this.name = pathComponentElement.element("name").getText();
		this.description = pathComponentElement.element("description").getText();
	}
	
	public String getDescription() {
		return description;
	}
	public String getName() {
		return name;
	}

	public Element toXmlElement() {
		Element pathComponentElement = new BaseElement("pathComponent");
		
		Element nameElement = new BaseElement("name");
		nameElement.setText(name);
        pathComponentElement.add(nameElement);

        Element descriptionElement = new BaseElement("description");
        descriptionElement.setText(description);
        pathComponentElement.add(descriptionElement);
        
		return pathComponentElement;
	}
}
