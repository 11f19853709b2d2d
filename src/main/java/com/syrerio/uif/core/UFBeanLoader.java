/*
 * Instantiates JavaBeans by class name and, when a BeanContext is set, adds them to it as
 * children. Both load methods go through instantiateBean, which turns any instantiation failure
 * into a UFLoaderException. loadBeans adds all loaded beans to the context in one addChildren call
 * and returns them in input order; loadBean does the same for a single bean. The context must be
 * set before loading, because beans loaded without a context are only returned.
 */
package com.syrerio.uif.core;

import com.syrerio.uif.core.beancontext.BeanContext;
import com.syrerio.uif.core.beancontext.ChildVetoException;
import com.syrerio.uif.util.UFExceptionHandler;

import java.beans.Beans;
import java.util.Enumeration;
import java.util.Vector;

/**
* This class is responsible for loading the Beans.  It can load one, or multiple Beans.
*/

public class UFBeanLoader {

	private static final String COPYRIGHT =
	  "Licensed Materials-Property of Example Corp, 5697-B83\n\n" +
	  "(C)Copyright Example Corp 1997,1998,1999\n"+ 
	  "(C)Copyright Sample Software, an Example Corp Co 1997,1998,1999\n\n" + 
	  "All rights reserved\n\n" +
	  "US Government Users Restricted Rights:\n"+
	  "\tUse, duplication, or disclosure restricted\n"+
	  "\tby GSA ADP Schedule Contract with Example Corp";

	/**
	 * UFBeanLoader Class constructor
	 */
	public UFBeanLoader() {

	}

	/**
	 * UFBeanLoader Class constructor
	 */
	public UFBeanLoader(BeanContext context) {

		ivContext = context;

	}

	public BeanContext getContext() {

		return(ivContext);

	}

	public void setContext(BeanContext context) {

		ivContext = context;

	}

	/**
	 * loadBeans( ) Load multiple beans.
	 */
	public Object[] loadBeans(Vector v) throws UFLoaderException, ChildVetoException, Exception {

		// Null names are skipped. The first name that fails to load ends the call with
		// UFLoaderException, so beans loaded before it are neither returned nor added to the
		// context. A null vector yields an empty array and leaves the context untouched.
		int i = 0;
		Vector loaded;
		Enumeration e;
		Object bean = null;
		Object[] retBuf = null;

		try {
			if (v != null) {
				String beanName;
				loaded = new Vector();
				for (e = v.elements(); e.hasMoreElements( );) {
					beanName = (String)e.nextElement( );
					if (beanName == null) continue;
					bean = instantiateBean(beanName);
					if (bean != null) loaded.addElement(bean);
				}
				retBuf = new Object[loaded.size( )];	
				for (i = 0, e = loaded.elements( ); e.hasMoreElements( ); i++) {
					retBuf[i] = e.nextElement( );
				}
				// Runs even when no bean loaded, passing an empty array.
				if (ivContext != null) ivContext.addChildren(retBuf);
			} else {
				System.out.println("No beans to load.");
				retBuf = new Object[0];
			}
		} catch (UFLoaderException ex) {
			throw ex;
		} catch (ChildVetoException ex) {
			throw ex;
		} catch (Exception ex) {
			// Other exceptions are reported through the handler and then rethrown unchanged.
			UFExceptionHandler.GeneralExceptionHandler(ex, true, "UFBeanLoader::loadBeans( ) caught: " + ex);
			throw ex;
		}

		return(retBuf);

	}

	/**
	 * loadBean( ) Loads a single bean.
	 */
	public Object loadBean(String beanName) throws UFLoaderException, ChildVetoException {

		// Returns null for a null name. Unlike loadBeans, exceptions other than UFLoaderException
		// and ChildVetoException are reported and not rethrown, and the object created so far is
		// still returned.
		Object object = null;

		try {
			if (beanName != null) {
				object = instantiateBean(beanName);
				if (ivContext != null && object != null) {
					Object[] obj = new Object[1];
					obj[0] = object;
					ivContext.addChildren(obj);
				}
			}  
		} catch (UFLoaderException ex) {
			throw ex;
		} catch (ChildVetoException ex) {
			throw ex;
		} catch (Exception ex) {
			UFExceptionHandler.GeneralExceptionHandler(ex, true, "UFBeanLoader::loadBeans( ) caught: " + ex);
		}

		return(object);

	}

	private Object instantiateBean(String beanName) throws UFLoaderException, ChildVetoException {

		Object obj = null;
		Object Plugin = null;

		try {
			if (beanName != null) {
				// The class is loaded first so Beans.instantiate uses the class loader that
				// defined it.
				obj = Class.forName(beanName);
				ClassLoader cl = ((Class)obj).getClassLoader();
				Plugin = Beans.instantiate(cl, beanName);
			} 
		} catch (java.lang.Exception ex) {
			// Every failure, including a class that cannot be found, becomes this exception, with
			// only the bean name in the message.
			throw new UFLoaderException("Could not load \"" + beanName + "\" -- (instantiateBean( ) failed)");
		}

		return(Plugin);

	}

	private Vector ivLoadedModules = new Vector();
	private BeanContext ivContext = null;

} // UFBeanLoader
