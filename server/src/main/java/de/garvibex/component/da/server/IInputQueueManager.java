/*
 * Contract for creating, looking up and clearing input data queues by unique id, and persisting
 * them.
 */
package de.garvibex.component.da.server;

public interface IInputQueueManager {

	public IInputDataQueue createDataQueue();

	public IInputDataQueue getInputDataQueue(String uniqueId);

	public void addDataInQueue(IInputDataQueue iDataQueue, Object[] ob);

	public void clearDataQueue(String uniqueId);

	public void persist();

	public void retrieve();
}
