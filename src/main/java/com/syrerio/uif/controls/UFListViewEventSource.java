/*
 * Event source that delivers UFListViewEvents to listeners registered and removed through its two
 * methods.
 */
package com.syrerio.uif.controls;

import com.syrerio.uif.core.UFEventSource;

/**
 * The source of UFListViewEvents.
 */
public interface UFListViewEventSource extends UFEventSource
{
   public void addUFListViewListener(UFListViewListener listener);

   public void removeUFListViewListener(UFListViewListener listener);
}
