/*
 * Keeps an ordered list of path components and converts it to and from a path element whose
 * pathComponent children follow list order. FileUpload uses it for the target location of an
 * upload.
 */
package org.quamevex.external.interfaces.remoteManager.objects;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.dom4j.Element;
import org.dom4j.tree.BaseElement;

/**
 * Represents the path of components specified in a "fileUpload" Remote Manager request.
 *
 */
public class Path {

	private List<PathComponent> pathComponents;
	
	public Path() {
		this.pathComponents = new ArrayList<PathComponent>();
	}

	/**
	 * Calls this() first so the list exists before components are appended in document order.
	 * Child names are not checked, so every child is parsed as a pathComponent.
	 */
	public Path(Element pathElement) {
		this();
		Iterator pathComponentElements = pathElement.elementIterator();
		Element pathComponentElement;
		while (pathComponentElements.hasNext()) {
			pathComponentElement = (Element)pathComponentElements.next();
			addPathComponent(new PathComponent(pathComponentElement));
		}
	}
	
	/**
	 * Inserts at index and shifts later components right. For example, index 0 puts a new
	 * component in front. The index must lie between 0 and the current size, or the list throws
	 * IndexOutOfBoundsException.
	 */
	public void add(int index, PathComponent pathComponent) {
		this.pathComponents.add(index, pathComponent);
	}
	
	public void addPathComponent(PathComponent pathComponent) {
		this.pathComponents.add(pathComponent);
	}
	
	/**
	 * Returns the backing list itself, so changes made through it alter this path and its XML.
	 */
	public List<PathComponent> getPathComponents() {
		return this.pathComponents;
	}
	
	public Element toXmlElement() {
		Element pathElement = new BaseElement("path");
		
		for (PathComponent pathComponent : pathComponents) {
			pathElement.add(pathComponent.toXmlElement());
		}
		return pathElement;
	}
}
