package com.syrerio.uif.controls;

/**
 * A UFWizard page that can keep the wizard on it. Before Next or Finish
 * the wizard asks the page, and stays on it while the answer is false.
 *
 * @see UFWizard
 */
public interface UFValidatableWizardPage
{
   /**
    * Returns true when the page's input allows the wizard to go on.
    */
   public boolean isPageValid();
}
