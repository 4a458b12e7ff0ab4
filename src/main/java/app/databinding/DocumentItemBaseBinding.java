/*
 * Holds a document line item, its row click handler and the three text views of a document body
 * row for a subclass to fill. Passing 0 to ViewDataBinding means nothing is observed, so views
 * update only when a variable is set again.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.document2.DocumentBodyAdapter;
import ru.quaralix.seonsoft.rkeym.room.DocumentBodyItem;

public abstract class DocumentItemBaseBinding extends ViewDataBinding {

  public DocumentBodyItem item;
  public DocumentBodyAdapter.OnRowClickListener handler;
  public final TextView titleView;
  public final TextView subtitleView;
  public final TextView valueView;

  public DocumentItemBaseBinding(Object DataBindingComponent, View root, TextView titleView, TextView subtitleView, TextView valueView) {
    super(DataBindingComponent, root, 0);
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.valueView = valueView;
  }
}
