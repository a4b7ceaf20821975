package de.garvibex.component.da.server;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class DAServerServlet extends HttpServlet {

	private static final long serialVersionUID = -751726084745451813L;
	
	/**
	 * One handler per servlet instance, so its queue manager is shared by every request.
	 */
	private DAUploadHandler daUploadHandler = null; 

	public void init() throws ServletException {
		daUploadHandler = new DAUploadHandler();
		DAInputQueueManager.SetInputQueueManager(daUploadHandler.getInputQueueManager());
	}

	public void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		// Get the writer for the response
		response.getWriter();
		// Set the content type
		response.setContentType("text/plain");
		// An upload failure is printed, and the client gets status 500.
		try {
			daUploadHandler.uploadData(request);
		} catch (Exception e) {
			e.printStackTrace();
			response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
		}
	}
	
	public void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {

	}
}
