/*
 * Declares the views and view model shared by the amount entry field binding: a label, an editable
 * input, and two text views beside it. The constructor passes 4 to ViewDataBinding as the number
 * of observable fields a subclass may register, with ids 0 to 3.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.document.DocumentViewModel;

public abstract class AmountFieldBaseBinding extends ViewDataBinding {

  public static final int ZERO;
  public DocumentViewModel viewModel;
  public final TextView labelView;
  public final EditText inputView;
  public final TextView prefixView;
  public final TextView suffixView;

  static {
    ZERO = 0;
  }

  public AmountFieldBaseBinding(Object DataBindingComponent, View root, TextView labelView, EditText inputView, TextView prefixView, TextView suffixView) {
    super(DataBindingComponent, root, 4);
    this.labelView = labelView;
    this.inputView = inputView;
    this.prefixView = prefixView;
    this.suffixView = suffixView;
  }

  public abstract void setViewModel(DocumentViewModel DocumentViewModel);
}
