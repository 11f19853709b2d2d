package com.syrerio.uif.controls;

import com.syrerio.uif.util.GridBagHelper;
import com.syrerio.uif.util.SimpleResHelper;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/** A wrapper class for showing two UFSearchableList components and
    buttons to move text back and forth.
*/
public class UFComboList extends JPanel
    implements ActionListener, ListSelectionListener
{
    protected UFSearchableList current_      = new UFSearchableList( );
    protected UFSearchableList avail_        = new UFSearchableList( );
    
    /**
     * The empty braces make this an anonymous subclass nested in UFComboList rather than a plain
     * SimpleResHelper instance.
     */
    protected SimpleResHelper res_ = new SimpleResHelper( )
	{
	    public String getBundleName( )
	    {
		return "com.syrerio.uif.Resources.ComboListResources";
	    }
	};

    protected JButton moveToCurrentButton_ = new JButton();
    protected JButton moveToAvailButton_ = new JButton();

    /**
     * Both lists are declared above these labels, so they already exist when a caption's text
     * widens them.
     */
    protected JLabel currentCaption_ = new LabelUpdatingMinListWidth( this );
    protected JPanel currentCaptionPanel_ = new JPanel( );
    protected JLabel availCaption_ = new LabelUpdatingMinListWidth( this );
    protected JPanel availCaptionPanel_ = new JPanel( );

    /** Create an empty UFComboList.  The default layout has the
        'current_' list box on the left and the 'avail_' list box
        on the right, with the buttons to move between them in the
        center.
    */
    public UFComboList( )
    {
	setName( "UFComboList" );
	current_.setName( "current" );
	avail_.setName( "avail" );
	moveToCurrentButton_.setName( "moveToCurrentButton" );
	moveToAvailButton_.setName( "moveToAvailButton" );
	currentCaption_.setName( "currentCaption" );
	currentCaptionPanel_.setName( "currentCaptionPanel" );
	availCaption_.setName( "availCaption" );
	availCaptionPanel_.setName( "availCaptionPanel" );

	// These are defaults. A caption wider than 125 pixels raises the minimum width further when
	// its text is set below.
	setVisibleRowCount( 6 );
	setMinListWidth( 125 );

	// Setting the caption text runs the width sync, so this must come after setMinListWidth(125),
	// or the caption width could be lowered back to 125.
	currentCaption_.setText( res_.getString( "DefaultCurrentCaption" ) );

	currentCaptionPanel_.setBorder( new EmptyBorder( 2, 2, 2, 5 ) );
	currentCaptionPanel_.setLayout( new BorderLayout() );
	currentCaptionPanel_.add( currentCaption_, BorderLayout.WEST );

	availCaption_.setText( res_.getString( "DefaultAvailCaption" ) );

	availCaptionPanel_.setBorder( new EmptyBorder( 2, 2, 2, 5 ) );
	availCaptionPanel_.setLayout( new BorderLayout() );
	availCaptionPanel_.add( availCaption_, BorderLayout.WEST );

	moveToCurrentButton_.setIcon(
		new ImageIcon(
		    getClass().getResource(
			"images/combolist-goleft.gif" ) ) );
	// actionPerformed compares commands by reference, so the button must carry this exact constant
	// and not an equal string.
	moveToCurrentButton_.setActionCommand( AVAIL_TO_CURRENT );
	moveToCurrentButton_.addActionListener( this );
	moveToCurrentButton_.setMargin( new Insets( 0, 0, 0, 0 ) );
        moveToCurrentButton_.setToolTipText( res_.getString( "MoveToCurrentButtonTip" ) );

	moveToAvailButton_.setIcon(
		new ImageIcon(
		    getClass().getResource(
			"images/combolist-goright.gif" ) ) );
	moveToAvailButton_.setActionCommand( CURRENT_TO_AVAIL );
	moveToAvailButton_.addActionListener( this );
	moveToAvailButton_.setMargin( new Insets( 0, 0, 0, 0 ) );
        moveToAvailButton_.setToolTipText( res_.getString( "MoveToAvailButtonTip" ) );

        JPanel lrbutnPanel = new JPanel( );
	lrbutnPanel.setName( "lrbutnPanel" );
	lrbutnPanel.setLayout( new GridBagLayout( ) );
	lrbutnPanel.setBorder( new EmptyBorder( 5, 5, 5, 5 ) );

	// The column holds the move-left button, a 5 pixel strut, then the move-right button.
	GridBagHelper.addComponent( lrbutnPanel, moveToCurrentButton_,
		0, 0, 1, 1, 0.0, 0.0,
		GridBagConstraints.NONE, GridBagConstraints.CENTER );
        GridBagHelper.addComponent( lrbutnPanel, Box.createVerticalStrut( 5 ),
		0, 1, 1, 1, 0.0, 0.0,
		GridBagConstraints.NONE, GridBagConstraints.CENTER );
        GridBagHelper.addComponent( lrbutnPanel, moveToAvailButton_,
		0, 2, 1, 1, 0.0, 0.0,
		GridBagConstraints.NONE, GridBagConstraints.CENTER );

	setLayout( new GridBagLayout( ) );

	GridBagHelper.addComponent( this, currentCaptionPanel_,
		0, 0, 1, 1, 0.0, 0.0,
		GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST );
	// Both lists have weightx 0.5 and the button column has 0, so extra width is split evenly
	// between the lists.
	GridBagHelper.addComponent( this, current_,
		0, 1, 1, 1, 0.5, 1.0,
		GridBagConstraints.BOTH, GridBagConstraints.WEST );
	// gridheight 2 centres the buttons across the caption row and the list row.
	GridBagHelper.addComponent( this, lrbutnPanel,
		1, 0, 1, 2, 0.0, 0.0,
		GridBagConstraints.NONE, GridBagConstraints.CENTER );
	GridBagHelper.addComponent( this, availCaptionPanel_,
		2, 0, 1, 1, 0.0, 0.0,
		GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST );
	GridBagHelper.addComponent( this, avail_,
		2, 1, 1, 1, 0.5, 1.0,
		GridBagConstraints.BOTH, GridBagConstraints.WEST );

	// Selection changes in either list re-enable or disable the move buttons.
	current_.getSelectionModel().addListSelectionListener( this );
	avail_.getSelectionModel().addListSelectionListener( this );

	// Nothing is selected yet, so both buttons start disabled.
	resetButtonStates( );
    }

    /** Get a reference to the JLabel that identifies the list of
	available values.
	@return JLabel object that is displayed as a title for the
		list of items that are available to be moved into
		the current list.
    */
    public JLabel getAvailableCaption( )
    {
	return availCaption_;
    }

    /** Get a reference to the JLabel that identifies the list of
	current values.
	@return JLabel object that is displayed as a title for the
		list of items that have been moved into the current
		list.
    */
    public JLabel getCurrentCaption( )
    {
	return currentCaption_;
    }

    /** Set a custom border for both of the caption panels (one for
	the left and right lists, respectively).
	@param cb customized border to apply to both captions.
    */
    public void setCaptionBorders( Border cb )
    {
        currentCaptionPanel_.setBorder( cb );
        availCaptionPanel_.setBorder( cb );
    }

    /** Set the number of rows visible in the left (current) and
	right (available) lists.
	@param rows number of rows to make visible.
    */
    public void setVisibleRowCount( int rows )
    {
	avail_.getList().setVisibleRowCount( rows );
	current_.getList().setVisibleRowCount( rows );
    }

    /** Set the minimum width of the left and right lists to be
	'width' pixels.
	@param width minimum width in pixels.
    */
    public void setMinListWidth( int width )
    {
	current_.setMinListWidth( width );
	avail_.setMinListWidth( width );
    }

    /** Get a list that contains every item that remains in the list
	that is available to be moved into the 'current' box.
	@return UFSearchableList object from which to fetch the available
		items.
    */
    public UFSearchableList getAvailableList( )
    {
	return avail_;
    }

    /** Get a list that contains every item that has been moved into
	the 'current' box.
	@return UFSearchableList object containing all of the items that
		have been moved into the 'current' box.
    */
    public UFSearchableList getCurrentList( )
    {
	return current_;
    }

    /** Diff a set of atomic elements, returning a list of all elements left
	over after removing the second set from the first.
	@param original list of all possible elements.
	@param toberemoved list of elements to be removed from the original set.
	@return list of elements of the original set that are not in the
		second set.
    */
    public static Object[] diff( Object[] original, Object[] toberemoved )
    {
	// Matching uses equals and hashCode. Order and duplicates in original are kept; for example,
	// {a,b,c,b} minus {b} gives {a,c}. A null element in either array throws NullPointerException
	// from Hashtable.
	Hashtable remhash = new Hashtable( );
	for( int i = 0; i < toberemoved.length; i++ )
	{
	    remhash.put( toberemoved[i], "" );
	}

	Vector diffvect = new Vector( );
	for( int i = 0; i < original.length; i++ )
	{
	    if( !remhash.containsKey( original[i] ) )
	    {
		diffvect.addElement( original[i] );
	    }
	}

	Object[] result = new Object[diffvect.size( )];
	diffvect.copyInto( result );

	return result;
    }

    /**
     * Both list models must be EditableListModel, or the casts throw ClassCastException.
     */
    private void moveSelectedItems( JList srcList, JList destList )
    {
	EditableListModel srcModel = (EditableListModel) srcList.getModel();
	EditableListModel destModel = (EditableListModel) destList.getModel();

	int[] sels = srcList.getSelectedIndices();
	int i;
	for( i = 0; i < sels.length; i++ )
	{
	    // Items are appended to the destination in ascending index order.
	    destModel.addElement( srcModel.elementAt( sels[i] ) );
	}
	// Removal runs from the highest index down. With selection [1,3], removing 1 first would shift
	// the item at 3 down to 2.
	for( i = sels.length - 1; i >= 0; i-- )
	{
	    srcModel.removeElementAt( sels[i] );
	}
	// Clearing the selection fires valueChanged, which disables the buttons again.
	srcList.clearSelection( );
	destList.clearSelection( );
    }

    public void actionPerformed( ActionEvent ev )
    {
	String cmd = ev.getActionCommand( );
	// Reference comparison only matches the constants set on the two buttons.
	if( cmd == AVAIL_TO_CURRENT )
	{
	    moveSelectedItems( avail_.getList(), current_.getList() );
	}
	else if( cmd == CURRENT_TO_AVAIL )
	{
	    moveSelectedItems( current_.getList(), avail_.getList() );
	}
	resetButtonStates( );
    }

    public void valueChanged( ListSelectionEvent ev )
    {
	resetButtonStates( );
    }

    private void resetButtonStates( )
    {
	// getMinSelectionIndex returns -1 when nothing is selected.
	moveToCurrentButton_.setEnabled(
		avail_.getList().getMinSelectionIndex() >= 0 );
	moveToAvailButton_.setEnabled(
		current_.getList().getMinSelectionIndex() >= 0 );
    }

    protected static final String AVAIL_TO_CURRENT = "atoc";
    protected static final String CURRENT_TO_AVAIL = "ctoa";

    protected static class LabelUpdatingMinListWidth extends JLabel
    {
	private final UFComboList combo;

	protected LabelUpdatingMinListWidth( UFComboList list )
	{
	    combo = list;
	}

	public void setText( String text )
	{
	    super.setText( text );

	    syncListMinWidth( );
	}

	public void updateUI( )
	{
	    super.updateUI( );

	    syncListMinWidth( );
	}

	protected void syncListMinWidth( )
	{
	    // JLabel's constructor calls setText and updateUI before combo is assigned. At that point
	    // either the UI is null or the text is empty, so combo is never read while still null.
	    if( getUI() != null )
	    {
		String text = getText();
		if( ( text != null )
		    &&
		    !( text.equals( "" ) ) )
		{
		    // Adds 20 pixels of padding to the text width. A 140 pixel caption gives 160, which
		    // exceeds 125, so both lists become 160 wide.
		    int width = getToolkit().getFontMetrics( getFont() ).stringWidth( getText() ) + 20;
		    // The width only ever grows. Only avail_ is checked because setMinListWidth always
		    // sets both lists together.
		    if( width > combo.avail_.getMinListWidth() )
		    {
			combo.setMinListWidth( width );
		    }
		}
	    }
	}
    }

    public static void main( String[] args )
    {
	String usage = "usage: java UFComboList [ -a | -c ] item [ [ -a | -c ] item ... ] ]";
	// Arguments must come in flag/item pairs, so an odd count is rejected.
	if( ( args.length == 0 )
	    ||
	    ( ( args.length % 2 ) != 0 ) )
	{
	    System.err.println( usage );
	    System.exit( 1 );
	}

	int ncurrent = 0;
	int navail = 0;
	int i;
	for( i = 0; i < args.length; i += 2 )
	{
	    if( args[i].equals( "-a" ) )
	    {
		navail++;
	    }
	    else if( args[i].equals( "-c" ) )
	    {
		ncurrent++;
	    }
	    else
	    {
		System.err.println( usage );
		System.exit( 1 );
	    }
	}

	// The first pass only counts the items so these arrays can be sized. The second pass fills
	// them.
	String[] avail = new String[navail];
	String[] current = new String[ncurrent];

	final UFComboList combolist = new UFComboList( );
	combolist.setVisibleRowCount( 8 );

	ncurrent = 0;
	navail = 0;

	for( i = 0; i < args.length; i += 2 )
	{
	    if( args[i].equals( "-a" ) )
	    {
		avail[navail++] = args[i + 1];
		combolist.getAvailableList().getModel().addElement( args[i + 1] );
	    }
	    else if( args[i].equals( "-c" ) )
	    {
		current[ncurrent++] = args[i + 1];
		combolist.getCurrentList().getModel().addElement( args[i + 1] );
	    }
	}

	JFrame f = new JFrame( "UFComboList" );
	WindowAdapter l = new WindowAdapter( )
	{
	    // On close, the final contents of both lists are printed before exiting.
	    public void windowClosing( WindowEvent ev )
	    {
		EditableListModel model;

		System.out.println( "available: " );
		model = combolist.getAvailableList().getModel();
		for( int j = 0; j < model.size(); j++ )
		{
		    System.out.println( "    " + model.elementAt( j ) );
		}

		System.out.println( "current: " );
		model = combolist.getCurrentList().getModel();
		for( int j = 0; j < model.size(); j++ )
		{
		    System.out.println( "    " + model.elementAt( j ) );
		}

		System.exit( 0 );
	    }
	};
	f.addWindowListener( l );
	f.getContentPane().add( combolist );
	f.pack( );
	f.show( );
    }
}
