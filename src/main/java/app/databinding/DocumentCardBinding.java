/*
 * Shows one Document as a clickable card and opens the document screen when the card is tapped.
 * setVariable stores the document or the handler, marks a bit and requests a rebind.
 * executeBindings then writes name, date, number, icon and sum into the views from the document's
 * fields. Clicks arrive in _internalCallbackOnClick, which reads both variables at that moment and
 * navigates with the document's id, state, type and editable flag. The handler feeds no view; it
 * only decides whether a click navigates.
 */
package app.databinding;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.adapters.BindingBitmapAdapters;
import app.callback.ClickCallback;
import app.documents.DocumentViewModel;
import app.ui.FormatUtils;
import ru.quaralix.seonsoft.rkeym.R;
import ru.quaralix.seonsoft.rkeym.room.Document;
import kotlin.jvm.internal.Intrinsics;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class DocumentCardBinding extends DocumentBaseBinding implements ClickCallback.ClickListener {

  /**
   * Bits: 0x1 document set, 0x2 handler set, 0x4 full refresh. Bits 0x8 and 0x10 are set only on
   * the local copy inside executeBindings.
   */
  public long dirtyFlags = -1;
  public final FrameLayout container;
  public final ClickCallback clickCallback;

  public DocumentCardBinding(DataBindingComponent bindingComponent, View root) {
    // The six slots come back in the order the private constructor uses: 0 container, 1 icon, 2
    // date, 3 title, 4 count, 5 name.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
  }

  private DocumentCardBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
    super(bindingComponent, root, ((TextView) views[5]), ((TextView) views[2]), ((TextView) views[3]), ((ImageView) views[1]), ((TextView) views[4]));
    this.container = ((FrameLayout) views[0]);
    this.container.setTag(null);
    this.nameView.setTag(null);
    this.dateView.setTag(null);
    this.titleView.setTag(null);
    this.iconView.setTag(null);
    this.countView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Built with this binding as listener and source id 1, and attached to the container on the
    // first full refresh.
    this.clickCallback = new ClickCallback(this, 1);
    synchronized (this) {
      // 0x5 includes 0x4, so the first pass attaches the click listener and also fills every view.
      // If no document was set yet, the name is hidden, the date shows the current time and the
      // sum shows zero.
      this.dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // handler != null
    boolean handlerJavaLangObjectNull = false;
    // handler
    final DocumentViewModel handler = this.handler;
    // document
    final Document document = this.document;

    // Without a handler the click does nothing. With one, document must be set and its id and type
    // must be non-null, because Intrinsics.checkNotNull throws NullPointerException on null.
    handlerJavaLangObjectNull = (handler) != (null);
    if (handlerJavaLangObjectNull) {
      // open the document screen for the clicked document
      androidx.navigation.NavController navController = androidx.navigation.Navigation.findNavController(callbackArg_0);
      final java.lang.Integer documentA = document.id;
      Intrinsics.checkNotNull(documentA);
      final int documentId = documentA;
      final int documentB = document.state;
      final java.lang.Integer documentK = document.type;
      Intrinsics.checkNotNull(documentK);
      final int documentType = documentK;
      final boolean documentM = document.editable;
      // The values travel as navigation arguments under the keys docId, state, type and editable;
      // a reader must use the same names.
      Bundle bundle = new Bundle();
      bundle.putInt("docId", documentId);
      bundle.putInt("state", documentB);
      bundle.putInt("type", documentType);
      bundle.putBoolean("editable", documentM);
      navController.navigate(R.id.action_documentsFragment_to_documentFragment, bundle, null);
    }
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    final Document document = this.document;
    int viewCompanyViewGone = 0;
    boolean viewCompanyViewNull = false;
    java.util.Date dateOriginal = null;
    java.lang.String company = null;
    java.lang.String docTitle = null;
    java.lang.String viewDate0 = null;
    java.lang.Float view0 = null;
    java.lang.String stringValueOfSumm = null;

    // Only a new document or a full refresh reformats the views. A new handler alone (0x2) changes
    // no view, since the handler is read only on click.
    if ((dirtyFlags & 0x5L) != 0) {
      if (document != null) {
        dateOriginal = document.date;
        company = document.clientName;
        view0 = document.sum;
        docTitle = document.num;
      }

      // SimpleDateFormat uses the default locale and time zone, a two-digit year and a 24-hour
      // clock; a new instance is made on each pass.
      DateFormat dateFormat = new SimpleDateFormat("dd.MM.yy HH:mm");
      // documents without a date show the current time
      if (dateOriginal == null) {
        viewDate0 = dateFormat.format(new Date());
      }
      else {
        viewDate0 = dateFormat.format(dateOriginal);
      }

      viewCompanyViewNull = (company == null);
      // A null sum unboxes to 0f and is shown as formatDecimal(0).
      final float viewSumm = ViewDataBinding.safeUnbox(view0);
      if ((dirtyFlags & 0x5L) != 0) {
        if (viewCompanyViewNull) {
          dirtyFlags |= 0x10L;
        }
        else {
          dirtyFlags |= 0x8L;
        }
      }

      // A card without a client name hides the name view instead of leaving an empty line.
      viewCompanyViewGone = viewCompanyViewNull ? View.GONE : View.VISIBLE;
      stringValueOfSumm = FormatUtils.formatDecimal(viewSumm);
    }
    // batch finished
    if ((dirtyFlags & 0x4L) != 0) {
      // The listener is attached only on a full refresh. It stays valid across document changes
      // because the click reads the variables when it happens.
      this.container.setOnClickListener(this.clickCallback);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      TextViewBindingAdapter.setText(this.nameView, company);
      this.nameView.setVisibility(viewCompanyViewGone);
      TextViewBindingAdapter.setText(this.dateView, viewDate0);
      TextViewBindingAdapter.setText(this.titleView, docTitle);
      // The icon adapter receives the whole document, which may be null.
      BindingBitmapAdapters.setDocumentIcon(this.iconView, document);
      TextViewBindingAdapter.setText(this.countView, stringValueOfSumm);
    }
  }

  @Override
  public final boolean setVariable(int variableId, Object object) {
    boolean variableSet = true;
    // Id 5 is the document and id 1 the handler; any other id returns false.
    if (5 == variableId) {
      this.document = (Document) object;
      synchronized(this) {
        this.dirtyFlags |= 0x1L;
      }
      this.notifyPropertyChanged(5);
      super.requestRebind();
    }
    else if (1 == variableId) {
      this.handler = (DocumentViewModel) object;
      synchronized(this) {
        this.dirtyFlags |= 0x2L;
      }
      this.notifyPropertyChanged(1);
      super.requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so there is never a field change to handle.
    return false;
  }
}
