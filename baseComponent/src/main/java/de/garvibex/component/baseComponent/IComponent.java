/*
 * Declares a component's lifecycle calls, get and set access to its IEIBData, and a maintenance
 * hook that takes IMaintenanceData.
 */
package de.garvibex.component.baseComponent;

import de.garvibex.component.baseComponent.maintenance.annotations.MaintenancePublisher;
import de.garvibex.core.commonData.IEIBData;
import de.garvibex.core.maintainanceData.IMaintenanceData;

import java.util.Hashtable;

import org.dom4j.Document;

public interface IComponent {

	/**
	 * Receives dom4j XML documents in a Hashtable, each keyed by a String.
	 */
	void start(Hashtable<String, Document> files);

	void run();

	void stop();

	void destroy();

	IEIBData getEibData();

	void setEibData(IEIBData eibData);

	@MaintenancePublisher
	void maintenance(IMaintenanceData event);
}
