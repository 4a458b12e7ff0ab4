/*
 * Renders one DocumentBodyItem as a row with a title, a quantity-times-price subtitle and a total,
 * and reports row clicks to an OnRowClickListener. Setting the item or the handler marks a dirty
 * bit and requests a rebind. executeBindings builds the three strings from the item's fields and
 * dims the row when its quantity is zero. The click callback on the row container reads handler
 * and item at click time, so the listener attached on the first pass keeps working after either
 * one is replaced.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.callback.ClickCallback;
import app.document2.DocumentBodyAdapter;
import app.ui.FormatUtils;
import ru.quaralix.seonsoft.rkeym.R;
import ru.quaralix.seonsoft.rkeym.room.DocumentBodyItem;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class DocumentItemBinding extends DocumentItemBaseBinding implements ClickCallback.ClickListener {

  public static final SparseIntArray viewIds = new SparseIntArray();

  /**
   * Bits: 0x1 handler, 0x2 item, 0x4 full refresh. Bits 0x8 and 0x10 are set only on the local
   * copy inside executeBindings.
   */
  public long dirtyFlags = -1;
  public final LinearLayout linearLayout2;
  public final ClickCallback clickCallback;

  static {
    viewIds.put(R.id.linearLayout, 4);
    viewIds.put(R.id.view, 5);
  }

  public DocumentItemBinding(DataBindingComponent bindingComponent, View root) {
    // Six slots: 0 row container, 1 title, 2 subtitle, 3 value. viewIds places R.id.linearLayout
    // and R.id.view in slots 4 and 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, DocumentItemBinding.viewIds));
  }

  private DocumentItemBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
    super(bindingComponent, root, ((TextView) views[1]), ((TextView) views[2]), ((TextView) views[3]));
    this.titleView.setTag(null);
    this.linearLayout2 = ((LinearLayout) views[0]);
    this.linearLayout2.setTag(null);
    this.subtitleView.setTag(null);
    this.valueView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Built with this binding as listener and source id 1, and attached to the row container on a
    // full refresh.
    this.clickCallback = new ClickCallback(this, 1);
    synchronized (this) {
      this.dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    final DocumentBodyItem item = this.item;
    java.lang.Float itemTotal = null;
    java.lang.Float itemQuant = null;
    java.lang.Integer itemPrecision = null;
    java.lang.Float itemPrice = null;
    java.lang.String itemName = null;
    java.lang.String itemUnit = null;
    java.lang.String titleText = null;
    java.lang.String subtitleText = null;
    java.lang.String valueText = null;
    boolean viewValue = false;
    float value = 0;

    // 0x6 means a new item or a full refresh; a new handler alone (0x1) changes no view.
    if ((dirtyFlags & 0x6L) != 0) {
      if (item != null) {
        itemUnit = item.unit;
        itemTotal = item.sum;
        itemQuant = item.quant;
        itemPrecision = item.weight;
        itemPrice = item.price;
        itemName = item.name;
      }
      // With no item, every safeUnbox yields zero, so the row shows zero values and is dimmed.
      float total = ViewDataBinding.safeUnbox(itemTotal);
      float newValue = ViewDataBinding.safeUnbox(itemQuant);
      // item.weight is passed to FormatUtils.formatFloat as the precision argument for the
      // quantity.
      int precision = ViewDataBinding.safeUnbox(itemPrecision);
      float price = ViewDataBinding.safeUnbox(itemPrice);
      // The title is the name, a space, then the unit in parentheses: name "Milk" and unit "kg"
      // give "Milk (kg)".
      java.lang.String divValue = (itemName + " ");
      // The value view shows the item's stored sum; quantity and price are not multiplied here.
      valueText = FormatUtils.formatDecimal(total);

      // items with zero quantity are shown dimmed
      viewValue = (newValue == (0));
      // The subtitle is the quantity text, " x ", then the price text: quantity text "2" and price
      // text "45.00" give "2 x 45.00".
      java.lang.String quantityText = FormatUtils.formatFloat(newValue, precision);
      java.lang.String priceText = FormatUtils.formatDecimal(price);
      java.lang.String TitleViewConcatRes1Unit = (divValue + "(");
      if ((dirtyFlags & 0x6L) != 0) {
        if (viewValue) {
          dirtyFlags |= 0x10L;
        } else {
          dirtyFlags |= 0x8L;
        }
      }
      // Alpha is 0.5 for a quantity exactly equal to zero and 1 otherwise, so any nonzero quantity
      // stays fully opaque.
      value = (viewValue) ? (0.5f) : (1f);
      java.lang.String stringValueOfDiv = (quantityText + " ");
      java.lang.String TitleViewConcatViewValuePlusOpenParenth = TitleViewConcatRes1Unit + itemUnit;
      java.lang.String notTrivialValue2 = (stringValueOfDiv + "x");
      titleText = (TitleViewConcatViewValuePlusOpenParenth + ")");
      subtitleText = notTrivialValue2 + " " + priceText;
    }
    // batch finished
    if ((dirtyFlags & 0x6L) != 0) {
      TextViewBindingAdapter.setText(this.titleView, titleText);
      TextViewBindingAdapter.setText(this.subtitleView, subtitleText);
      TextViewBindingAdapter.setText(this.valueView, valueText);
      if (ViewDataBinding.getBuildSdkInt() >= 11) {
        this.linearLayout2.setAlpha(value);
      }
    }
    if ((dirtyFlags & 0x4L) != 0) {
      // The listener is attached only on a full refresh, since it reads the variables at click
      // time.
      this.linearLayout2.setOnClickListener(this.clickCallback);
    }
  }

  @Override
  public final boolean setVariable(int variableId, Object object) {
    boolean variableSet = true;
    // Id 2 is the handler and id 5 the item; any other id returns false.
    if (2 == variableId) {
      this.handler = (DocumentBodyAdapter.OnRowClickListener) object;
      synchronized(this) {
        this.dirtyFlags |= 0x1L;
      }
      this.notifyPropertyChanged(2);
      super.requestRebind();
    }
    else if (5 == variableId) {
      this.item = (DocumentBodyItem) object;
      synchronized(this) {
        this.dirtyFlags |= 0x2L;
      }
      this.notifyPropertyChanged(5);
      super.requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // item
    final DocumentBodyItem item = this.item;
    // handler != null
    boolean handlerJavaLangObjectNull = false;
    // handler
    final DocumentBodyAdapter.OnRowClickListener handler = this.handler;

    // Without a handler the click is dropped; the item passed may be null if none was set.
    handlerJavaLangObjectNull = (handler) != (null);
    if (handlerJavaLangObjectNull) {
      handler.onRowClick(item);
    }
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
    // Nothing is observed, so there is never a field change to handle.
    return false;
  }
}
