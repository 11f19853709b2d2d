/*
 * Shows a Find dialog with an editable combo box that lists the earlier search texts kept in a
 * UFFindParameters, and reports whether the user confirmed. showFindDialog builds the view,
 * registers the dialog as its own listener and returns the rc flag after show(). When changes are
 * applied, dialogEvent sets that flag and records the chosen text as the newest choice.
 */
package com.syrerio.uif.controls;

import com.syrerio.uif.util.UFImageLoader;

import java.awt.BorderLayout;
import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

/**
 * This class provides a simple implementation of a Find dialog that asks
 * for a text string to search for.
 */
public
class UFFindTextDialog extends UFDialog implements UFDialogListener
{
    private static final String COPYRIGHT =
        "Licensed Materials-Property of Examplesoft, 5697-B83\n\n(C)Copyright Examplesoft Inc 1997,1998,1999\n(C)Copyright Acme Software, an Examplesoft Co 1997,1998,1999\n\nAll rights reserved\n\nUS Government Users Restricted Rights:\n\tUse, duplication, or disclosure restricted\n\tby GSA ADP Schedule Contract with Examplesoft Inc";

    /**
     * Stays false unless dialogEvent receives an apply-changes event.
     */
    public boolean rc = false;

    public JComboBox searchText;
    public JPanel client;
    public UFFindParameters ivFindParms;

    /**
     * Private, so a dialog is only made through showFindDialog, which also wires up the listener.
     */
    private
    UFFindTextDialog( UFFrame parent, UFFindParameters findParms )
    {
        super( parent );
        ivFindParms = findParms;
    }

    public JPanel
    buildView()
    {
        client = new JPanel();
        return client;
    }

    public static boolean
    showFindDialog( UFFrame parent, UFFindParameters findParms )
    {
        UFFindTextDialog dlg = new UFFindTextDialog( parent, findParms );
        // The dialog listens to itself so that dialogEvent can record the choice and set rc.
        dlg.addUFDialogListener( dlg );

        JPanel findPanel = new JPanel();
        findPanel.setLayout( new BorderLayout() );
        findPanel.setBorder( new EmptyBorder( 5, 5, 5, 5 ) );

        JLabel msgText = new JLabel(
            "Enter (or select) the text to search for below: "
        );
        JLabel nullLabel = new JLabel();
        JPanel msgPanel = new JPanel( new BorderLayout() );
        msgPanel.add( msgText, BorderLayout.NORTH );
        msgPanel.add( nullLabel, BorderLayout.SOUTH );
        findPanel.add( msgPanel, BorderLayout.NORTH );
        dlg.searchText = new JComboBox();
        dlg.searchText.setEditable( true );
        // Choices come out newest first, because addChoice puts each new or repeated text at index
        // 0. For example, after searching "a" and then "b", the box lists b, a.
        for (int i = 0; i < findParms.getChoiceCount(); i++) {
            dlg.searchText.addItem( findParms.getChoice( i ) );
        }
        // With no history the box starts empty, since selecting index 0 needs at least one item.
        if (findParms.getChoiceCount() > 0) {
            dlg.searchText.setSelectedIndex( 0 );
        }
        findPanel.add( dlg.searchText );
        dlg.setTitle( "Find" );
        // client is the panel that buildView stored, so it must exist by this point.
        dlg.client.setLayout( new BorderLayout() );
        dlg.client.setBorder( new EmptyBorder( 10, 10, 0, 10 ) );
        Image image = UFImageLoader.getImage(
            "/dat/com/syrerio/uif/Bitmaps/find_m.gif", true
        );

        JLabel dlgIcon = new JLabel( new ImageIcon( image ) );
        dlgIcon.setBorder( new EmptyBorder( 10, 10, 0, 10 ) );
        dlg.client.add( dlgIcon, BorderLayout.WEST );

        dlg.client.add( findPanel, BorderLayout.CENTER );

        dlg.setLocation( parent.getLocation() );
        dlg.pack();
        dlg.show();

        // True only if an apply event reached dialogEvent by the time show() returns.
        return dlg.rc;
    }

    public
    void dialogEvent( UFDialogEvent evt )
    {
        // the dialog was confirmed
        if (evt.getType() == UFDialogEvent.EVT_APPLY_CHANGES) {
            // A repeated text is moved to the front of the history rather than stored twice.
            ivFindParms.addChoice( (String) searchText.getSelectedItem() );
            rc = true;
        }
    }
}
