/*
 * Static holder that lets servlets share one queue manager: DAServerServlet sets it at init, and
 * other code reads it and looks up queues and items by id.
 */
package de.garvibex.component.da.server;

import de.garvibex.component.da.server.data.InputQueueManager;

public class DAInputQueueManager {

	private static InputQueueManager inputQueueManager = null;
	
	public static InputQueueManager GetInputQueueManager() {
		return inputQueueManager;
	}

	public static void SetInputQueueManager(InputQueueManager inputQueueManager) {
		DAInputQueueManager.inputQueueManager = inputQueueManager;
	}
	
	public static IInputDataQueue GetInputQueue(String uniqueIdQueue) {
		return inputQueueManager.getInputDataQueue(uniqueIdQueue);
	}
	
	/**
	 * Both lookups go through Hashtable.get, so an unknown queue id yields null and the chained
	 * call throws.
	 */
	public static IInputData GetInputData (String uniqueIDQueue, String uniqueIdData) {
		return inputQueueManager.getInputDataQueue(uniqueIDQueue).getInputData(uniqueIdData);
	}
}
