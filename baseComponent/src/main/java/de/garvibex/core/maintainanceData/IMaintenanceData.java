package de.garvibex.core.maintainanceData;

/**
 * Stand-in for the component framework core's maintenance event type, which is not in this
 * repository. The components here call none of its members.
 */
public interface IMaintenanceData {

}
