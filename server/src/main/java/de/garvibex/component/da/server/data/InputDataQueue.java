/*
 * Keeps uploaded items in a Hashtable keyed by each item's unique id, and takes its own id from
 * UniqueIdGenerator when constructed. DAUploadHandler adds items one at a time; callers then list
 * the ids or fetch an item by id.
 */
package de.garvibex.component.da.server.data;

import de.garvibex.component.UniqueIDGeneratorComponent.UniqueIdGenerator;
import de.garvibex.component.da.server.IInputData;
import de.garvibex.component.da.server.IInputDataQueue;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;

public class InputDataQueue implements IInputDataQueue{

	String uniqueId;
	
	/**
	 * Hashtable methods are synchronized, so concurrent requests can add and read items; adding a
	 * second item with the same id replaces the first.
	 */
	public Hashtable <String ,InputData> queueDataMap = new Hashtable <String ,InputData>();
			
	public InputDataQueue (){
		this.uniqueId = UniqueIdGenerator.generateUniqueID("InputDataQueue");
	}

	@Override
	public String getInputDataQueueById(String uniqueID) {
		// Echoes the given id back; neither the map nor this queue's own id is used.
		return uniqueID;
	}

	@Override
	public void removeInputDataQueueById(String uniqueID) {
		
	}

	public ArrayList<String> listIdDataQueue(){
		// Copies the keys into a new list the caller may change freely; Hashtable gives no fixed
		// key order.
		ArrayList<String> uniqueIdList = new ArrayList<String>();
		Enumeration uniqueIDEnum = queueDataMap.keys();
		while  (uniqueIDEnum.hasMoreElements()){
			uniqueIdList.add((String) uniqueIDEnum.nextElement());
		}
		return uniqueIdList;
	}
	@Override
	public void addToDataQueue(ArrayList<InputData> inputDataSource) {
		
	}
	
	@Override
	public void addToDataQueue(InputData inputData) {
		queueDataMap.put(inputData.getUniqueId(), inputData);
	}

	@Override
	public List<IInputData> getAllInputDataForQueue() {
		return null;
	}

	@Override
	public IInputData getInputData(String uniqueId) {
		return queueDataMap.get(uniqueId);
	}

	@Override
	public void persist() {
		
	}

	@Override
	public void retrieve() {
		
	}

	public String getUniqueId() {
		return uniqueId;
	}

	public void setUniqueId(String uniqueId) {
		this.uniqueId = uniqueId;
	}

	@Override
	public ArrayList<InputData> getAllInputData() {
		return null;
	}

	@Override
	public void setInputData(ArrayList<InputData> inputData) {
		
	}
}
