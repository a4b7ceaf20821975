/*
 * Servlet that, when initialised, picks up the queue manager shared through DAInputQueueManager
 * and prints its id.
 */
package de.garvibex.component.da.server;

import de.garvibex.component.da.server.data.InputQueueManager;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;

public class ClassificationServlet extends HttpServlet{
	
	private static final long serialVersionUID = 1L;
	
	boolean bLastChunk = false;
	int numChunk = 0;
	
	private InputQueueManager inputQueueManager  = null;
	
	public void init() throws ServletException {
		// DAServerServlet.init must have run first; until it does, the getter returns null.
		inputQueueManager = DAInputQueueManager.GetInputQueueManager();
		System.out.println("inputQueueManager id" + inputQueueManager.getUniqueId());
	}
	
}
