package de.garvibex.core.commonData;

/**
 * Stand-in for the component framework core's EIB data type, which is not in this repository. The
 * components here call none of its members.
 */
public interface IEIBData {

}
