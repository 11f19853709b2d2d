package com.syrerio.uif.util;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.Vector;

/**
 * Class to send email to an SMTP mail server.
 * This class implements the minimum Simple Mail Transfer Protocol dialogue
 * (HELO, MAIL FROM, RCPT TO, DATA, QUIT) of IETF RFC 821, but does not build
 * RFC 822 messages; the message text is sent as given.
 */
public class SMTPMail {
/**
 * Creates an instance of the SMTPMail class initializing the receipient,
 * sender and message.
 *
 * @param recipient java.lang.String
 * @param sender java.lang.String
 * @param message java.lang.String
 * @param port The port the sendit will be done over.
 */
public SMTPMail(String recipient, String sender, String message, int port)
{
  setRecipient(recipient);
  setSender(sender);
  setMessage(message);
  setMailPort(port);
}
/**
 * Creates an instance of the SMTPMail class initializing the receipient,
 * sender and message.
 *
 * @param recipient java.lang.String
 * @param sender java.lang.String
 * @param message java.lang.String
 */
public SMTPMail(String recipient, String sender, String message)
{
  setRecipient(recipient);
  setSender(sender);
  setMessage(message);
}
/**
 * Creates an instance of the SMTPMail class initializing the receipient and
 * sender. The message must be set via setMessage before sending mail.
 *
 * @param recipient java.lang.String
 * @param sender java.lang.String
 */
public SMTPMail(String recipient, String sender)
{
  setRecipient(recipient);
  setSender(sender);
}
/**
 * Creates an instance of the SMTPMail class with the specified message. Must
 * set the recipient and sender before sending via setRecipient and setSender.
 *
 * @param message java.lang.String
 */
public SMTPMail(String message)
{
  setMessage(message);
}
/**
 * Method that enables extended SMTP logging to System.out
 *
 * @param logMe boolean -- true will enable logging.
 */
public void loggingEnabled(boolean logMe)
{
  isloggingOn = logMe;
}
/**
 * Returns the designated port for sending to the SMTP Server.
 * The default value is 25.
 */
public int getMailPort()
{
  return serverPort;
}
/**
 * Sets the well-known port to a value other than 25 for use with the Remote
 * SMTP Server.
 *
 * @param port int
 */
public void setMailPort(int port)
{
  serverPort = port;
}
/**
 * Sets the recipient of the current message.
 *
 * @param recipient java.lang.String
 */
public void setRecipient(String recipient)
{
  to = recipient;
}
/**
 * Sets the sender for this message.
 *
 * @param sender java.lang.String
 */
public void setSender(String sender)
{
  from = sender;
}
/**
 * Sets the message that is to be sent.
 *
 * @param message java.lang.String
 */
public void setMessage(String message)
{
  messageText = message;
}
/**
 * Sends out the current message. The recipient, sender and message must be
 * set prior to calling sendit. The servers are tried in the order they were
 * added until a connection succeeds. Only the 2xx (Successful) and 3xx
 * (Command Intermediate) replies are accepted. If an error is encountered
 * while talking to the SMTP server, an IOException is thrown. If no server
 * is known or none can be reached, a RuntimeException is thrown.
 *
 */
public void sendit()
  throws java.lang.RuntimeException,
         java.io.UnsupportedEncodingException,
         java.io.IOException,
         java.net.UnknownHostException
{
  Socket socket = null;
  boolean haveServer = false;

  // With no server added, sendit fails before any connection is attempted, with a RuntimeException
  // that carries no message.
  if (smtpServers == null || smtpServers.size() == 0) throw new RuntimeException();

  // The loop stops at the first server that accepts a TCP connection. Later servers are never
  // tried, even if that server then rejects part of the dialogue.
  for (int i=0; i < smtpServers.size() && haveServer == false; i++)
    {
      String smtpServerMachine = (String) smtpServers.elementAt(i);

      try  {
        // Every server is contacted on the same serverPort, which is 25 unless setMailPort changed
        // it.
        socket = new java.net.Socket(smtpServerMachine, serverPort);
        haveServer = true;
      }
      // Unreachable server: try the next one.
      catch (java.io.IOException IOE) {};
    }
  if (!haveServer) throw new RuntimeException();

  // The socket is closed however the dialogue ends, an error reply included.
  try {
  // Both streams use ISO 8859-1, which gives one byte per character. Characters above 255 cannot
  // be sent as themselves.
  receive = new BufferedReader(new InputStreamReader(socket.getInputStream(),"8859_1"));
  send = new BufferedWriter(new OutputStreamWriter(socket.getOutputStream(),"8859_1"));

  // The server's greeting must be read before HELO. A 4xx or 5xx greeting ends the send here with
  // an IOException.
  String dataIn = listenToServer();
  // The host name is resolved once, so HELO and MAIL FROM carry the same name.
  String localHost = determineLocalHostName();
  tellServer(new StringBuffer("HELO ").append(localHost).append("\r\n").toString());
  dataIn = listenToServer();
  // "@" and the local host name are appended to the sender, so from must be a bare local part. For
  // example, "ops" on host "hub" gives MAIL FROM:<ops@hub>. The recipient, by contrast, is sent as
  // given and must be a full address.
  tellServer(new StringBuffer("MAIL FROM:<").append(from).append("@").append(localHost).append(">\r\n").toString());
  dataIn = listenToServer();
  tellServer(new StringBuffer("RCPT TO:<").append(to).append(">\r\n").toString());
  dataIn = listenToServer();
  tellServer("DATA\r\n");
  dataIn = listenToServer();
  // Any header lines must already be part of messageText. A line that begins with a dot gets a
  // second one, which the server drops again, so the line is not read as the end of the data.
  tellServer((messageText.startsWith(".") ? "." : "") + messageText.replace("\n.", "\n.."));
  // The leading CRLF ends the last line of text even when messageText has no trailing newline.
  // ".\r\n" then ends DATA.
  tellServer("\r\n.\r\n");
  dataIn = listenToServer();
  tellServer("QUIT\r\n");
  dataIn = listenToServer();
  } finally {
  socket.close();
  }
}
/**
 * Adds a server to the list of machines to which to attempt to send the
 * message.
 *
 * @param serverName java.lang.String
 */
public void addServer(String serverName) {
  if (smtpServers == null) smtpServers = new Vector();
  smtpServers.addElement(serverName);
}
/**
 * Removes a server from the list of servers
 *
 * @param serverName java.lang.String
 */
public void removeServer(String serverName) {
  if (smtpServers == null) return;
  // Only the first matching entry is removed. Objects.equals lets a null name match a null entry.
  for (int i=0; i < smtpServers.size(); i++)
    if ( java.util.Objects.equals( (String) smtpServers.elementAt(i), serverName ) )
      {
        smtpServers.removeElementAt(i);
        break;
      }
}
/**
 * Determines and returns the host name of the local machine, used in the
 * HELO command and as the domain of the sender address.
 *
 * @return java.lang.String
 */
public String determineLocalHostName()
  throws java.net.UnknownHostException
{
  java.net.InetAddress myHost = java.net.InetAddress.getLocalHost();
  return myHost.getHostName( );
}
/**
 * Reads one reply line and checks only its first character. For example, "250 OK" and "354 Start"
 * pass, while "550 No such user" throws IOException("SMTP Error: 550 No such user").
 */
private String listenToServer()
  throws java.io.IOException
{
  String inputData = receive.readLine();
  if (isloggingOn) System.out.println (inputData);
  // A closed connection (null) or an empty line is an error too.
  if ( inputData == null || inputData.length() == 0
       || ( '2' != inputData.charAt(0) && '3' != inputData.charAt(0) ) )
    throw new IOException( new StringBuffer("SMTP Error: ").append(inputData).toString() );
  return inputData;
}
/**
 * Flushing after every write makes each command reach the server before listenToServer blocks on
 * readLine.
 */
private void tellServer(String words)
  throws java.io.IOException
{
  if (isloggingOn) System.out.println(words);
  send.write(words);
  send.flush();
}

private String messageText = null;
private String to = null;
private String from = null;
private java.util.Vector smtpServers = null;
/**
 * The default is 25 for instances built without a port.
 */
private int serverPort = WELL_KNOWN_SMTP_PORT;
private boolean isloggingOn = false;
/**
 * receive and send are replaced on every sendit call. They belong to the socket of the current
 * call.
 */
private java.io.BufferedReader receive;
private java.io.BufferedWriter send;

private static final int WELL_KNOWN_SMTP_PORT = 25;
static final private String COPYRIGHT = "Licensed Materials-Property of Examplesoft, 5697-B83\n\n" +
                                        "(C)Copyright Examplesoft Corp 1997,1998,1999\n" +
                                        "(C)Copyright Acme Widgets, an Examplesoft Co 1997,1998,1999\n\n" +
                                        "All rights reserved\n\n" +
                                        "US Government Users Restricted Rights:\n" +
                                        "\tUse, duplication, or disclosure restricted\n" +
                                        "\tby GSA ADP Schedule Contract with Examplesoft Corp";
}
