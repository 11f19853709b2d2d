package com.syrerio.uif.core;

/**
 * Thrown by UFBeanLoader when a bean cannot be loaded.
 */
public class UFLoaderException extends Exception {

	public UFLoaderException(String message) {

		super(message);

	}

} // UFLoaderException
