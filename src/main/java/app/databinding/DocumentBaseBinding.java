/*
 * Holds the five views of a document row and the two variables, a Document and a DocumentViewModel
 * handler, that its subclass binds into them. Passing 0 to ViewDataBinding means no observable
 * fields are watched, so views change only when a variable is set again.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.documents.DocumentViewModel;
import ru.quaralix.seonsoft.rkeym.room.Document;

public abstract class DocumentBaseBinding extends ViewDataBinding {

  public Document document;
  public DocumentViewModel handler;
  public final TextView nameView;
  public final TextView dateView;
  public final TextView titleView;
  public final ImageView iconView;
  public final TextView countView;

  public DocumentBaseBinding(Object DataBindingComponent, View root, TextView nameView, TextView dateView, TextView titleView, ImageView iconView, TextView countView) {
    super(DataBindingComponent, root, 0);
    this.nameView = nameView;
    this.dateView = dateView;
    this.titleView = titleView;
    this.iconView = iconView;
    this.countView = countView;
  }
}
