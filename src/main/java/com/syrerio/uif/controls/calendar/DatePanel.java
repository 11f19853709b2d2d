/*
 * Builds a Swing settings panel with five grid rows: a time-zone chooser, a formal date-pattern
 * chooser with a live example, and an informal date-pattern chooser with a live example. The
 * constructor fills the combo boxes from the locale in the shared CalendarPrefs object and
 * preselects the current preferences. Only after that does it register this panel as the item
 * listener. From then on, itemStateChanged writes each new choice straight back into that
 * CalendarPrefs object. The helper methods map a time zone or pattern to a combo index and render
 * today's date with a chosen pattern.
 */
package com.syrerio.uif.controls.calendar;

import com.syrerio.uif.util.GridBagHelper;
import com.syrerio.uif.util.UFResourceLoader;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.text.DateFormat;
import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.ListResourceBundle;
import java.util.TimeZone;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;

/**
 * DatePanel provides a user interface to let the user alter the
 * date/time format.
 *
 */
 
public class DatePanel extends JPanel implements ItemListener{

    private static final String COPYRIGHT = "Licensed Materials-Property of Example Corp, 5697-B83\n\n(C)Copyright Example Corp 1997,1998,1999\n(C)Copyright Sample Systems, an Example Co 1997,1998,1999\n\nAll rights reserved\n\nUS Government Users Restricted Rights:\n\tUse, duplication, or disclosure restricted\n\tby GSA ADP Schedule Contract with Example Corp";

    /**
     * Rows come from getZoneStrings, where column 0 is the zone ID and column 1 the long name.
     * Combo item i is built from row i, and itemStateChanged depends on that one-to-one order.
     */
    private String aTimeZones[][];
    private JComboBox cbTimeZone;
    private JComboBox cbFormalDate;
	private JLabel lFormalDateExample = new JLabel();
    private JComboBox cbInformalDate;
	private JLabel lInformalDateExample = new JLabel();
    /**
     * Shared preferences object that the constructor reads and the listener overwrites field by
     * field (ivCalTZ, ivFormalDateFormat, ivInformalDateFormat), so the holder of cp sees changes
     * immediately with no separate commit step.
     */
    private CalendarPrefs cp;
	
    public DatePanel(CalendarPrefs cp)
    {
        this.cp = cp;

		// load the calendar resource bundle
		ListResourceBundle calRes = UFResourceLoader.getBundle("com.syrerio.uif.Resources.CalendarResources");
			
        // Each section is placed in column 0 at its own grid row, from 0 for the time zone down to
        // 4 for the informal example.
        setLayout(new GridBagLayout());   

        {
            JPanel tzBorder = new JPanel();
            tzBorder.setLayout(new BorderLayout());
            tzBorder.setBorder(new CompoundBorder(
               new TitledBorder(UFResourceLoader.getString(calRes,"calDateTimeZone")),
                new EmptyBorder(0,5,5,5)));
            cbTimeZone = new JComboBox();
            tzBorder.add(cbTimeZone);
    
    		// Zone names are localized for the calendar locale, not the JVM default.
    		DateFormatSymbols dfSymbols = new DateFormatSymbols(cp.ivCalLocale);
			aTimeZones = dfSymbols.getZoneStrings();

            for(int i = 0; i < aTimeZones.length; i++)
            {       
				// A row whose ID is "America/New_York" and long name "Eastern Standard Time"
				// becomes the item "(America/New_York) Eastern Standard Time".
				cbTimeZone.addItem(
					new StringBuffer("(").append(aTimeZones[i][0])
						.append(") ")
						.append(aTimeZones[i][1]).toString());			
			}
			// If the current zone's ID is not in the list, the result is -1 and the combo keeps
			// its default selection, the first item.
			int i = getTimeZoneIndex(cp.ivCalTZ);
   			if (i > 0)
   			   cbTimeZone.setSelectedIndex(i);
    
    		// The listener is added only after preselection, so the setSelectedIndex call above
    		// does not fire a write-back into cp.
    		cbTimeZone.addItemListener(this);
			
         GridBagHelper.addComponent(this, tzBorder,0,0,1,1,0,0,
            GridBagConstraints.HORIZONTAL,GridBagConstraints.WEST);
        }


        {
        // FORMAL DATE FORMAT
            JPanel formalBorder = new JPanel();
            formalBorder.setLayout(new BorderLayout());
            formalBorder.setBorder(new CompoundBorder(
                new TitledBorder(UFResourceLoader.getString(calRes,"calDateFormal")),
                new EmptyBorder(0,5,5,5)));
            cbFormalDate = new JComboBox();
            formalBorder.add(cbFormalDate);
        
    		// The cast throws ClassCastException if the locale's provider returns a DateFormat
    		// that is not a SimpleDateFormat. The four styles FULL, LONG, MEDIUM and SHORT fill
    		// indexes 0 to 3. If two styles share a pattern, the combo holds a duplicate and
    		// getFormatIndex finds the first copy.
    		SimpleDateFormat sdFormat = (SimpleDateFormat)
            DateFormat.getDateInstance(DateFormat.FULL, cp.ivCalLocale);
   		    cbFormalDate.addItem(sdFormat.toPattern());
   		
  		   	sdFormat = (SimpleDateFormat)
            DateFormat.getDateInstance(DateFormat.LONG, cp.ivCalLocale);
   		    cbFormalDate.addItem(sdFormat.toPattern());
   		
  		   	sdFormat = (SimpleDateFormat)
            DateFormat.getDateInstance(DateFormat.MEDIUM, cp.ivCalLocale);
   		    cbFormalDate.addItem(sdFormat.toPattern());
   		
  		   	sdFormat = (SimpleDateFormat)
            DateFormat.getDateInstance(DateFormat.SHORT, cp.ivCalLocale);
   		    cbFormalDate.addItem(sdFormat.toPattern());
   		
            
            GridBagHelper.addComponent(this, formalBorder,0,1,1,1,0,0,
               GridBagConstraints.HORIZONTAL,GridBagConstraints.WEST);
        }
		{
			JPanel formalExampleBorder = new JPanel();
            formalExampleBorder.setLayout(new BorderLayout());
            formalExampleBorder.setBorder(new CompoundBorder(
                new TitledBorder(UFResourceLoader.getString(calRes,"calDateFormalExample")),
                new EmptyBorder(0,5,5,5)));
            formalExampleBorder.add(lFormalDateExample);
                        
            GridBagHelper.addComponent(this, formalExampleBorder,0,2,1,1,0,0,
               GridBagConstraints.HORIZONTAL,GridBagConstraints.WEST);

   			// The combo is preselected only when the stored pattern equals one of the four style
   			// patterns. Otherwise it stays on item 0 and the example label stays empty until the
   			// user picks something.
   			int idx = getFormatIndex(cbFormalDate, cp.ivFormalDateFormat.toPattern());
   			if (idx >= 0)
   			{
   				cbFormalDate.setSelectedIndex(idx);
				lFormalDateExample.setText(setFormatExample(cbFormalDate, idx));
			}
			
    		// This is registered after the preselection for the same reason as the time-zone
    		// listener.
    		cbFormalDate.addItemListener(this);
		}
	
		// initialize informal date fields
        {
   		// INFORMAL DATE FORMAT
            JPanel informalBorder = new JPanel();
            informalBorder.setLayout(new BorderLayout());
            informalBorder.setBorder(new CompoundBorder(
                new TitledBorder(UFResourceLoader.getString(calRes,"calDateInformal")),
                new EmptyBorder(0,5,5,5)));
            cbInformalDate = new JComboBox();
            informalBorder.add(cbInformalDate);
        
    		// Offers the same four locale styles as the formal list, so both combos start with
    		// identical items.
    		SimpleDateFormat sdFormat = (SimpleDateFormat)
            DateFormat.getDateInstance(DateFormat.FULL, cp.ivCalLocale);
   		    cbInformalDate.addItem(sdFormat.toPattern());
   		
  		   	sdFormat = (SimpleDateFormat)
            DateFormat.getDateInstance(DateFormat.LONG, cp.ivCalLocale);
   		    cbInformalDate.addItem(sdFormat.toPattern());
   		
  		   	sdFormat = (SimpleDateFormat)
            DateFormat.getDateInstance(DateFormat.MEDIUM, cp.ivCalLocale);
   		    cbInformalDate.addItem(sdFormat.toPattern());
   		
  		   	sdFormat = (SimpleDateFormat)
            DateFormat.getDateInstance(DateFormat.SHORT, cp.ivCalLocale);
   		    cbInformalDate.addItem(sdFormat.toPattern());
   		
            
            GridBagHelper.addComponent(this, informalBorder,0,3,1,1,0,0,
               GridBagConstraints.HORIZONTAL,GridBagConstraints.WEST);
        }
        {
			JPanel informalExampleBorder = new JPanel();
            informalExampleBorder.setLayout(new BorderLayout());
            informalExampleBorder.setBorder(new CompoundBorder(
                new TitledBorder(UFResourceLoader.getString(calRes,"calDateInformalExample")),
                new EmptyBorder(0,5,5,5)));
            informalExampleBorder.add(lInformalDateExample);
                        
            GridBagHelper.addComponent(this, informalExampleBorder,0,4,1,1,0,0,
               GridBagConstraints.HORIZONTAL,GridBagConstraints.WEST);

			// The same preselection rule applies as for the formal pattern: a stored pattern
			// outside the four styles leaves item 0 shown and no example text.
			int idx = getFormatIndex(cbInformalDate, cp.ivInformalDateFormat.toPattern());
   			if (idx >= 0)
   			{
   				cbInformalDate.setSelectedIndex(idx);
				lInformalDateExample.setText(setFormatExample(cbInformalDate, idx));
			}
	   		cbInformalDate.addItemListener(this);
		}
        
	

    }

    /**
     *  ItemStateChanged listens for events from gui components
     *
     *@param  e  the item event from one of the combo boxes
     */
    public void itemStateChanged(ItemEvent e)
    {
        // All three combo boxes share this one listener, so the branch is chosen by the event
        // source.
        Object source = e.getSource();
        if (source == cbTimeZone)
        {   
            int idx = cbTimeZone.getSelectedIndex();
            // The combo index is used directly as the row into aTimeZones. TimeZone.getTimeZone
            // returns GMT for an ID it does not recognize.
            cp.ivCalTZ = TimeZone.getTimeZone(aTimeZones[idx][0]);
        }
		else if (source == cbFormalDate)
		{
			String str = (String)cbFormalDate.getSelectedItem();
			int idx = cbFormalDate.getSelectedIndex();
			// The example label is refreshed before the stored format is replaced. The new
			// SimpleDateFormat(str) uses the JVM default locale for names such as months, while
			// the listed patterns came from cp.ivCalLocale.
			lFormalDateExample.setText(setFormatExample(cbFormalDate, idx));
   			cp.ivFormalDateFormat = new SimpleDateFormat(str);
		}
		else if (source.equals(cbInformalDate))
		{
			String str = (String)cbInformalDate.getSelectedItem();
			int idx = cbInformalDate.getSelectedIndex();
			lInformalDateExample.setText(setFormatExample(cbInformalDate, idx));
			cp.ivInformalDateFormat =new SimpleDateFormat(str);
		}
    }
    
    //This function will return the index of the given time zone in the zone list, or -1
    public int getTimeZoneIndex(TimeZone tz)
    {
    	int iIndex = 0;
    	// Only the zone ID is compared, against column 0. iIndex advances in step with i, so a
    	// match returns the row number.
    	String sTZ = tz.getID();
    	for (int i=0; i < aTimeZones.length; i++)
    	{
    		if (sTZ.equals(aTimeZones[i][0]))
    			return iIndex;
			iIndex++;			
    	}
    	return -1;
    
    }
    
    //This function takes a combobox and a string associated with a SimpleDateFormat
    //Iterating through the combobox items, it finds the index that is equal to the given
    //string.
    public int getFormatIndex(JComboBox cb, String sdFmt)
    {
  	  // Linear scan with exact string equality. The first match wins, and -1 comes back when the
  	  // combo is empty or has no such pattern.
  	  for (int i=0; i < cb.getItemCount(); i++)
		{
			String t = (String)cb.getItemAt(i);
			if (t.equals(sdFmt))
				return i;
		}
		return -1;  
    }
    
    //This function takes a combobox and an associated index and returns the current
    //date formatted with the pattern at that index.
    public String setFormatExample(JComboBox cb, int idx)
    {
    	String str = null;
		// The example shows the moment of the call, so a label is not updated later as time
		// passes. With the pattern "M/d/yy", it shows today's date, for example "3/7/24".
		Date longDate = new Date();
		String ds = (String)cb.getItemAt(idx);
		SimpleDateFormat df = new SimpleDateFormat(ds);
		ds = df.format(longDate);
		return ds;
    } 
     
}
