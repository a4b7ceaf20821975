/*
 * Contract for an item's metadata: checksum and data size as strings, a date, and start and end
 * times as java.sql.Time values.
 */
package de.garvibex.component.da.server;

import java.sql.Time;
import java.util.Date;

public interface IMetaData {
	
	public String getChecksum();
	public void setChecksum(String checksum);

	public String getDataSize();
	public void setDataSize(String dataSize);

	public Date getDate();
	public void setDate(Date date);

	public Time getEndTime();	
	public void setEndTime(Time endTime);

	public Time getStartTime();
	public void setStartTime(Time startTime);

}
