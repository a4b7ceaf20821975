package de.garvibex.component.da.server.data;

import de.garvibex.component.baseComponent.IComponent;
import de.garvibex.component.da.server.DAUploadHandler;
import de.garvibex.component.da.server.IDataAcquisitionComponent;
import de.garvibex.core.commonData.IEIBData;
import de.garvibex.core.maintainanceData.IMaintenanceData;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.dom4j.Document;

public class DataAcquisitionComponent implements IDataAcquisitionComponent,
		IComponent {

	List items = null;
	private int noOfFileUpload;

	/**
	 * Each component has its own handler and therefore its own queue manager, separate from the
	 * one DAServerServlet creates.
	 */
	DAUploadHandler daUploadHandler = new DAUploadHandler();

	/*
	 * (non-Javadoc)
	 * @see
	 * de.garvibex.component.da.server.IDataAcquisitionComponent#recieveData(
	 * javax.servlet.http.HttpServletRequest)
	 */
	public void recieveData(HttpServletRequest request) throws Exception {
		// Here the code to receive data from de DA client plug in
		// The stored number is the handler's static running total over all requests since class
		// load, not the files in this request.
		System.out.println("**************************data acquisition component*****************");
		this.setNoOfFileUpload(daUploadHandler.uploadData(request));
	}
	
	/**
	 * Returns null, so callers must handle a missing checksum.
	 */
	@Override
	public byte[] createChecksum(ArrayList<InputData> inputDataSource) {
		return null;
	}

	@Override
	public void maintenance(IMaintenanceData event) {

	}

	@Override
	public void getClientData(HttpServletRequest request) throws Exception {

	}

	@Override
	public void addDataInQueueManager(Object[] ob) {

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see de.garvibex.component.baseComponent.IComponent#destroy()
	 */
	@Override
	public void destroy() {

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public void run() {

	}

	@Override
	public void start(Hashtable<String, Document> parameter) {

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see de.garvibex.component.baseComponent.IComponent#stop()
	 */
	@Override
	public void stop() {

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see de.garvibex.component.baseComponent.IComponent#getEibData()
	 */
	@SuppressWarnings("static-access")
	@Override
	public IEIBData getEibData() {
		// Always null, so this component exposes no EIB data.
		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see de.garvibex.component.baseComponent.IComponent#setEibData(de.garvibex
	 * .core.commonData.IEIBData)
	 */
	@Override
	public void setEibData(IEIBData eibData) {

	}

	/**
	 * Holds the value last set by recieveData; it is 0 before the first call.
	 */
	public int getNoOfFileUpload() {
		return noOfFileUpload;
	}

	public void setNoOfFileUpload(int noOfFileUpload) {
		this.noOfFileUpload = noOfFileUpload;
	}
}
