package com.syrerio.uif.core;

/**
 * An object that broadcasts UFEvents keeps its listeners in a UFEventTracker, which it hands out
 * here.
 */
public interface UFEventSource {

	/**
	 * Returns the tracker that keeps the listeners of this source.
	 */
	public UFEventTracker getEventTracker();

} // UFEventSource
