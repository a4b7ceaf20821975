package de.garvibex.component.da.server.data;

import de.garvibex.component.UniqueIDGeneratorComponent.UniqueIdGenerator;
import de.garvibex.component.da.server.IInputData;
import de.garvibex.component.da.server.IMetaData;

/**
 * One received item. Its own id comes from UniqueIdGenerator at construction, so it can be keyed in
 * an InputDataQueue.
 */
public class InputData implements IInputData{

	String uniqueId;
	byte[] data;
	String dataType;
	IMetaData metaData;
	String status;

	public InputData (){
		this.uniqueId = UniqueIdGenerator.generateUniqueID("InputData");
	}

	/**
	 * Returns the argument unchanged, as InputDataQueue.getInputDataQueueById does.
	 */
	@Override
	public String getInputDataById(String uniqueID) {
		return uniqueID;
	}

	@Override
	public void removeInputDataById(String uniqueID) {
		
	}

	public byte[] getData() {
		return data;
	}

	public void setData(byte[] data) {
		this.data = data;
	}

	public String getDataType() {
		return dataType;
	}

	public void setDataType(String dataType) {
		this.dataType = dataType;
	}

	public IMetaData getMetaData() {
		return metaData;
	}

	public void setMetaData(IMetaData metaData) {
		this.metaData = metaData;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getUniqueId() {
		return uniqueId;
	}

	public void setUniqueId(String uniqueId) {
		this.uniqueId = uniqueId;
	}
}
