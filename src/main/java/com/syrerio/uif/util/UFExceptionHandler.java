/*
 * Reports an exception given to the one static method GeneralExceptionHandler and then returns
 * normally, so callers can handle a failure without declaring or rethrowing it. The caller's text,
 * if not null, is printed to System.err first, then the stack trace if asked for. A chain of
 * instanceof tests then sorts the exception by type, but every branch is empty, so the result is
 * the same for any exception type. If ex is null and wantStackTrace is true, printStackTrace
 * throws NullPointerException. If ex is null and the flag is false, every instanceof test is false
 * and the method just returns.
 */
package com.syrerio.uif.util;

/**
 * class UFExceptionHandler -- Provides a static Exception Handling Utility method for use
 * by all general classes we create.  An Exception may be provided or a complete error
 * message and a Yes/No flag set based on whether a traceback is to be printed.
 */

public class UFExceptionHandler {
        
   /**
    * GeneralExceptionHandler -- central failure for method invocations that don't wish to
    * add a throws clause.
    * @param ex java.lang.Exception
    * @param wantStackTrace boolean
    * @param errorText java.lang.String
    */
   public static void GeneralExceptionHandler ( Exception ex, boolean wantStackTrace,
                                                String errorText )
   {
     //-----
     // Print out suppied error text
     //-----
     if ( errorText != null)
         System.err.println( errorText );

     //-----
     // Do stacktrace if requested
     //-----
     if ( wantStackTrace == true )
        ex.printStackTrace( System.err );

     //-----
     // The exception is classified by type, but no type gets any further
     // handling.
     //-----
     if (ex instanceof java.awt.AWTException ) { }
     else if (ex instanceof java.awt.IllegalComponentStateException ) { }
     else if (ex instanceof java.beans.IntrospectionException ) { }
     else if (ex instanceof java.beans.PropertyVetoException ) { }
     else if (ex instanceof java.io.CharConversionException ) { }
     else if (ex instanceof java.io.EOFException ) { }
     else if (ex instanceof java.io.FileNotFoundException ) { }
     else if (ex instanceof java.io.InterruptedIOException ) { }
     else if (ex instanceof java.io.InvalidClassException ) { }
     else if (ex instanceof java.io.InvalidObjectException ) { }
     else if (ex instanceof java.io.IOException ) { }
     else if (ex instanceof java.io.NotActiveException ) { }
     else if (ex instanceof java.io.NotSerializableException ) { }
     else if (ex instanceof java.io.ObjectStreamException ) { }
     else if (ex instanceof java.io.OptionalDataException ) { }
     else if (ex instanceof java.io.StreamCorruptedException ) { }
     else if (ex instanceof java.io.SyncFailedException ) { }
     else if (ex instanceof java.io.UnsupportedEncodingException ) { }
     else if (ex instanceof java.io.UTFDataFormatException ) { }
     else if (ex instanceof java.io.WriteAbortedException ) { }
     else if (ex instanceof java.lang.ArithmeticException ) { }
     else if (ex instanceof java.lang.ArrayIndexOutOfBoundsException ) { }
     else if (ex instanceof java.lang.ArrayStoreException ) { }
     else if (ex instanceof java.lang.ClassCastException ) { }
     else if (ex instanceof java.lang.ClassNotFoundException ) { }
     else if (ex instanceof java.lang.CloneNotSupportedException ) { }
     else if (ex instanceof java.lang.IllegalAccessException ) { }
     else if (ex instanceof java.lang.IllegalArgumentException ) { }
     else if (ex instanceof java.lang.IllegalMonitorStateException ) { }
     else if (ex instanceof java.lang.IllegalStateException ) { }
     else if (ex instanceof java.lang.IllegalThreadStateException ) { }
     else if (ex instanceof java.lang.IndexOutOfBoundsException ) { }
     else if (ex instanceof java.lang.InstantiationException ) { }
     else if (ex instanceof java.lang.InterruptedException ) { }
     else if (ex instanceof java.lang.NegativeArraySizeException ) { }
     else if (ex instanceof java.lang.NoSuchFieldException ) { }
     else if (ex instanceof java.lang.NoSuchMethodException ) { }
     else if (ex instanceof java.lang.NullPointerException ) { }
     else if (ex instanceof java.lang.NumberFormatException ) { }
     else if (ex instanceof java.lang.RuntimeException ) { }
     else if (ex instanceof java.lang.SecurityException ) { }
     else if (ex instanceof java.lang.StringIndexOutOfBoundsException ) { }
     else if (ex instanceof java.net.BindException ) { }
     else if (ex instanceof java.net.ConnectException ) { }
     else if (ex instanceof java.net.MalformedURLException ) { }
     else if (ex instanceof java.net.NoRouteToHostException ) { }
     else if (ex instanceof java.net.ProtocolException ) { }
     else if (ex instanceof java.net.SocketException ) { }
     else if (ex instanceof java.net.UnknownHostException ) { }
     else if (ex instanceof java.net.UnknownServiceException ) { }
     else if (ex instanceof java.rmi.AccessException ) { }
     else if (ex instanceof java.rmi.AlreadyBoundException ) { }
     else if (ex instanceof java.rmi.ConnectException ) { }
     else if (ex instanceof java.rmi.ConnectIOException ) { }
     else if (ex instanceof java.rmi.MarshalException ) { }
     else if (ex instanceof java.rmi.NoSuchObjectException ) { }
     else if (ex instanceof java.rmi.NotBoundException ) { }
     else if (ex instanceof java.rmi.RemoteException ) { }
     else if (ex instanceof java.rmi.ServerException ) { }
     else if (ex instanceof java.rmi.UnexpectedException ) { }
     else if (ex instanceof java.rmi.UnknownHostException ) { }
     else if (ex instanceof java.rmi.UnmarshalException ) { }
     else if (ex instanceof java.rmi.server.ExportException ) { }
     else if (ex instanceof java.rmi.server.ServerCloneException ) { }
     else if (ex instanceof java.rmi.server.ServerNotActiveException ) { }
     else if (ex instanceof java.rmi.server.SocketSecurityException ) { }
     else if (ex instanceof java.security.DigestException ) { }
     else if (ex instanceof java.security.InvalidKeyException ) { }
     else if (ex instanceof java.security.InvalidParameterException ) { }
     else if (ex instanceof java.security.KeyException ) { }
     else if (ex instanceof java.security.KeyManagementException ) { }
     else if (ex instanceof java.security.NoSuchAlgorithmException ) { }
     else if (ex instanceof java.security.NoSuchProviderException ) { }
     else if (ex instanceof java.security.ProviderException ) { }
     else if (ex instanceof java.security.SignatureException ) { }
     else if (ex instanceof java.text.ParseException ) { }
     else if (ex instanceof java.util.EmptyStackException ) { }
     else if (ex instanceof java.util.MissingResourceException ) { }
     else if (ex instanceof java.util.NoSuchElementException ) { }
     else if (ex instanceof java.util.TooManyListenersException ) { }
     else if (ex instanceof java.lang.Exception ) { }
     
     // Nothing is rethrown, so control goes back to the caller right after the call. For example,
     // UFImageLoader.getImage passes ex, true and a "caught:" message, and then returns its image
     // variable, which is still null if the failure came before an image was assigned.
     return;
   }

   static final private String COPYRIGHT = "Licensed Materials-Property of Examplesoft, 5697-B83\n\n" +
                                           "(C)Copyright Examplesoft Corp 1997,1998,1999\n" +
                                           "(C)Copyright Acme Widgets, an Examplesoft Co 1997,1998,1999\n\n" +
                                           "All rights reserved\n\n" +
                                           "US Government Users Restricted Rights:\n" +
                                           "\tUse, duplication, or disclosure restricted\n" +
                                           "\tby GSA ADP Schedule Contract with Examplesoft Corp";
}
