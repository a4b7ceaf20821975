/*
 * Contract for a component that takes uploads from an HTTP request and records an upload count;
 * DataAcquisitionComponent implements it by delegating to DAUploadHandler.
 */
package de.garvibex.component.da.server;

import de.garvibex.component.baseComponent.IComponent;
import de.garvibex.component.da.server.data.InputData;

import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;

public interface IDataAcquisitionComponent extends IComponent {
	
	public void recieveData(HttpServletRequest request) throws Exception;

	public byte[] createChecksum(ArrayList<InputData> inputDataSource);

	public void addDataInQueueManager(Object[] ob);

	public void getClientData(HttpServletRequest request) throws Exception;
	
	public int getNoOfFileUpload();
	public void setNoOfFileUpload(int file_no);

}
