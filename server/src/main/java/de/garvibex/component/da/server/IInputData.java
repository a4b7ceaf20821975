/*
 * Contract for one uploaded item: its bytes, content type, metadata, status and unique id;
 * DAUploadHandler fills bytes and type through InputData.
 */
package de.garvibex.component.da.server;

public interface IInputData {

	public String getInputDataById(String uniqueId);
	public void removeInputDataById(String uniqueId);
	public byte[] getData();
	public void setData(byte[] data);
	public String getDataType();
	public void setDataType(String dataType);
	public IMetaData getMetaData();
	public void setMetaData(IMetaData metaData);
	public String getStatus();
	public void setStatus(String string);
	public String getUniqueId();
	public void setUniqueId(String uniqueId);
}
