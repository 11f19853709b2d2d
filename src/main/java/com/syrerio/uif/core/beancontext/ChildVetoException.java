package com.syrerio.uif.core.beancontext;

/**
 * <p>
 * Thrown when a child may not change its state in a BeanContext.
 * </p>
 */
public class ChildVetoException extends Exception {
}


/* end of file ChildVetoException.java */
