package com.syrerio.uif.util;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import javax.swing.JTable;

/**
 * class PgUpPgDnListener binds the Page Up and Page Down keys of a table: each moves the
 * selection one visible page up or down and scrolls to it.
 */

public class PgUpPgDnListener extends KeyAdapter
{
   /**
    * Attaches a new listener to table.
    */
   public PgUpPgDnListener( JTable table )
   {
      table_ = table;
      table.addKeyListener(this);
   }

   public void keyPressed( KeyEvent ev )
   {
      int direction;
      if (ev.getKeyCode() == KeyEvent.VK_PAGE_DOWN)
         direction = 1;
      else if (ev.getKeyCode() == KeyEvent.VK_PAGE_UP)
         direction = -1;
      else
         return;

      // The event is consumed, so the table's own key binding does not move the selection again.
      ev.consume();
      int page = Math.max(1, table_.getVisibleRect().height / table_.getRowHeight());
      int row = Math.min(table_.getRowCount() - 1,
                         Math.max(0, table_.getSelectedRow() + direction * page));
      if (row >= 0)
      {
         table_.setRowSelectionInterval(row, row);
         table_.scrollRectToVisible(table_.getCellRect(row, 0, true));
      }
   }

   private JTable table_;
}
