/*
 * Contract for a queue of uploaded items keyed by unique id; items are added singly or as a list,
 * fetched by id, and listed by id.
 */
package de.garvibex.component.da.server;

import de.garvibex.component.da.server.data.InputData;

import java.util.ArrayList;
import java.util.List;

public interface IInputDataQueue {

	public String getInputDataQueueById(String uniqueId);

	public void removeInputDataQueueById(String uniqueId);

	public ArrayList<InputData> getAllInputData();

	public void setInputData(ArrayList<InputData> inputData);

	public void addToDataQueue(ArrayList<InputData> inputDataSource);

	public void addToDataQueue(InputData inputData);

	public List<IInputData> getAllInputDataForQueue();

	public IInputData getInputData(String uniqueID);

	public void persist();

	public void retrieve();

	/**
	 * Returns the ids of the items held.
	 */
	public ArrayList<String> listIdDataQueue();
}
