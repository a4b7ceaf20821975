/*
 * Registers every queue it creates in a Hashtable keyed by the queue's id, and answers lookups and
 * id listings. One instance is made per DAUploadHandler, and DAServerServlet publishes its
 * handler's manager through DAInputQueueManager.
 */
package de.garvibex.component.da.server.data;

import de.garvibex.component.UniqueIDGeneratorComponent.UniqueIdGenerator;
import de.garvibex.component.da.server.IInputDataQueue;
import de.garvibex.component.da.server.IInputQueueManager;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;

public class InputQueueManager implements IInputQueueManager{

	String uniqueId;
	/**
	 * Each Hashtable call is synchronized, so queues created by concurrent requests can be
	 * registered and read from separate threads.
	 */
	public Hashtable <String ,InputDataQueue> queueMap = new Hashtable <String ,InputDataQueue>();
	
	public InputQueueManager (){
		super();
		this.uniqueId = UniqueIdGenerator.generateUniqueID("InputQueueManager");
	}

	@Override
	public InputDataQueue createDataQueue() {
		InputDataQueue inputDataQueue = new InputDataQueue();
		// Registering before returning makes the new queue visible to getInputDataQueue and
		// listIdDataQueue at once.
		queueMap.put(inputDataQueue.getUniqueId(), inputDataQueue);
		return inputDataQueue;
	}

	public ArrayList<String> listIdDataQueue(){
		ArrayList<String> uniqueIdList = new ArrayList<String>();
		Enumeration uniqueIDEnum = queueMap.keys();
		while  (uniqueIDEnum.hasMoreElements()){
			uniqueIdList.add((String) uniqueIDEnum.nextElement());
		}
		return uniqueIdList;
	
	}
	
	@Override
	public IInputDataQueue getInputDataQueue(String uniqueId) {
		// An unknown id gives null.
		return queueMap.get(uniqueId);
	}

	@Override
	public void clearDataQueue(String uniqueId) {
		
	}

	@Override
	public void persist() {
		
	}

	@Override
	public void retrieve() {
		
	}

	@Override
	public void addDataInQueue(IInputDataQueue iDataQueue,
			Object[] ob) {
		
	}

	public String getUniqueId() {
		return uniqueId;
	}

	public void setUniqueId(String uniqueId) {
		this.uniqueId = uniqueId;
	}

}
