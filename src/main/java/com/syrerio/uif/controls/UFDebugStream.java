package com.syrerio.uif.controls;

import java.awt.TextArea;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;

import javax.swing.JTextArea;

/**
    This class extension of OutputStream that redirects output
    to a TextArea component.  This can be usefull for making a
    "log file" window.
*/
public class UFDebugStream extends OutputStream
{
    /******************** Public Methods ******************************/

    /**
	Constructor.
	@param ta  TextArea where stream output will be directed
    */
    public UFDebugStream(JTextArea ta)
    {
        // The target is held as Object, and each write dispatches on its runtime type.
        ivTarget = ta;
    }

    public UFDebugStream(TextArea ta)
    {
        ivTarget = ta;
    }

    public UFDebugStream(PrintStream out)
    {
        ivTarget = out;
    }

    /**
	Output one character to the debug stream
        @param b char to print
    */
    public synchronized void write(int b)
        throws IOException
    {
        // A target matching none of the three types, including null, silently discards the output.
        if(ivTarget instanceof PrintStream)
        {
            ((PrintStream)ivTarget).write(b);
        }
        else if(ivTarget instanceof JTextArea)
        {
            // The int is cast straight to char with no charset decoding.
            String str = "" + (char)b;
            ((JTextArea)ivTarget).append(str);
        }
        else if(ivTarget instanceof TextArea)
        {
            String str = "" + (char)b;
            ((TextArea)ivTarget).append(str);
        }
    }

    /**
	Output one array of bytes to the debug stream
        @param b array of bytes to output
    */
    public synchronized void write(byte b[])
        throws IOException
    {
        try
        {
            if(ivTarget instanceof PrintStream)
            {
                ((PrintStream)ivTarget).write(b);
            }
            else if(ivTarget instanceof JTextArea)
            {
                // Decoded with the default charset, which a PrintStream over this stream uses.
                String res = new String(b);

                ((JTextArea)ivTarget).append(res);
            }
            else if(ivTarget instanceof TextArea)
            {
                // Decoded with the default charset, which a PrintStream over this stream uses.
                String res = new String(b);

                ((TextArea)ivTarget).append(res);
            }
        }
        catch(IOException ex)
        {
            throw ex;
        }
    }

    /**
	Output an array of characters starting at the given offset.
        @param b array of characters to print
        @param off starting offset to print
        @param len number of characters to print
    */
    public synchronized void write(byte b[], int off, int len)
        throws IOException
    {
        if(ivTarget instanceof PrintStream)
        {
            ((PrintStream)ivTarget).write(b, off, len);
        }
        else if(ivTarget instanceof JTextArea)
        {
            // Decoded with the default charset, which a PrintStream over this stream uses. An
            // over-long len is cut at the array end rather than throwing. The PrintStream branch
            // passes the range through unchanged.
            String res = new String(b, off, Math.min(len, b.length - off));

            ((JTextArea)ivTarget).append(res);
        }
        else if(ivTarget instanceof TextArea)
        {
            String res = new String(b, off, Math.min(len, b.length - off));

            ((TextArea)ivTarget).append(res);
        }
    }

    /******************** Private Data ********************************/

    private Object ivTarget;
}
