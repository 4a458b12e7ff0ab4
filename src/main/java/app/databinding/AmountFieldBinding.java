/*
 * Binds a DocumentViewModel to an amount entry row, keeping four text views in step with four
 * StateFlows from the view model and writing edits of the input back. Setters and flow changes set
 * bits in dirtyFlags and request a rebind. executeBindings later takes and clears those bits and
 * updates only the views whose bits are set. Each flow is registered under its own local field id,
 * so an emission comes back through onFieldChange and marks its bit. The input also carries
 * inputListener, which pushes typed text into payText, closing a two-way loop with the input's
 * displayed text.
 */
package app.databinding;

import android.text.InputType;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import app.document.DocumentViewModel;
import app.ui.FormatUtils;
import ru.quaralix.seonsoft.rkeym.R;
import kotlinx.coroutines.flow.StateFlow;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;
import kotlinx.coroutines.flow.MutableStateFlow;


public final class AmountFieldBinding extends AmountFieldBaseBinding {

  public static final SparseIntArray viewIds = new SparseIntArray();

  /**
   * Bits of pending work: 0x1 payText, 0x2 remainder, 0x4 change, 0x8 total, 0x10 view model
   * replaced, 0x20 full refresh. It starts at -1, with every bit set, until the constructor
   * narrows it.
   */
  public long dirtyFlags = -1;

  static {
    viewIds.put(R.id.view2, 5);
  }

  public AmountFieldBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings gathers six views from the layout into an array, and slots 0 to 4 are the views
    // handed to the private constructor.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, AmountFieldBinding.viewIds));
  }

  private AmountFieldBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
    // Slot order fixes which view is which: slot 3 is the label, 4 the input, 2 the prefix and 1
    // the suffix.
    super(bindingComponent, root, ((TextView) views[3]), ((EditText) views[4]), ((TextView) views[2]), ((TextView) views[1]));
    // Clearing each tag removes the marker mapBindings used to find the view.
    this.labelView.setTag(null);
    this.inputView.setTag(null);
    ((LinearLayout) views[0]).setTag(null);
    this.prefixView.setTag(null);
    this.suffixView.setTag(null);
    // Lets DataBindingUtil.getBinding(root) return this binding.
    root.setTag(R.id.dataBinding, this);
    synchronized (this) {
      // 0x20 alone is part of every mask below, so the first executeBindings refreshes every view
      // and attaches the input listener.
      this.dirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    // The pending bits are taken and cleared under the lock, so changes arriving while views
    // update are kept for the next pass.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    final DocumentViewModel viewModel = this.viewModel;
    java.lang.String viewModelPayTextGet = null;
    java.lang.String FormatUtilsFormatDecimalChangeFloat = null;
    java.lang.String FormatUtilsFormatDecimalTotalCents = null;
    java.lang.String FormatUtilsFormatDecimalRemainderRub = null;

    // 0x3f is the union of all six bits. Each inner mask is one flow's bit plus 0x10 and 0x20, so
    // replacing the view model or a full refresh rereads every flow. For example, if only
    // remainder emitted, dirtyFlags is 0x2, only the 0x32 block runs, and only prefixView changes.
    if ((dirtyFlags & 0x3fL) != 0) {

      if ((dirtyFlags & 0x31L) != 0) {
        MutableStateFlow payText = null;
        if (viewModel != null) {
          // read viewModel.payText
          payText = viewModel.payText;
        }
        // Registers payText under local id 0, replacing any earlier registration; with a null
        // flow, as when viewModel is null, the slot watches nothing.
        ViewDataBindingKtx.updateStateFlowRegistration(this, 0, payText);

        // Without a view model or flow the input text is set to null.
        if (payText != null) {
          // read viewModel.payText.value
          viewModelPayTextGet = (java.lang.String) payText.getValue();
        }
      }
      if ((dirtyFlags & 0x32L) != 0) {
        StateFlow remainder = null;
        if (viewModel != null) {
          // read viewModel.remainder
          remainder = viewModel.getRemainderFlow();
        }
        ViewDataBindingKtx.updateStateFlowRegistration(this, 1, remainder);

        // read FormatUtils.formatDecimal(viewModel.remainder.value)
        FormatUtilsFormatDecimalRemainderRub = FormatUtils.formatDecimal(ViewDataBinding.safeUnbox(remainder != null ? (java.lang.Float) remainder.getValue() : null));
      }
      if ((dirtyFlags & 0x34L) != 0) {
        StateFlow change = null;
        if (viewModel != null) {
          // read viewModel.change
          change = viewModel.getChange();
        }
        ViewDataBindingKtx.updateStateFlowRegistration(this, 2, change);

        // read FormatUtils.formatDecimal(viewModel.change.value)
        FormatUtilsFormatDecimalChangeFloat = FormatUtils.formatDecimal(ViewDataBinding.safeUnbox(change != null ? (java.lang.Float) change.getValue() : null));
      }
      if ((dirtyFlags & 0x38L) != 0) {
        StateFlow total = null;
        if (viewModel != null) {
          // read viewModel.total
          total = viewModel.totalFlow;
        }
        ViewDataBindingKtx.updateStateFlowRegistration(this, 3, total);

        // read FormatUtils.formatDecimal(viewModel.total.value)
        FormatUtilsFormatDecimalTotalCents = FormatUtils.formatDecimal(ViewDataBinding.safeUnbox(total != null ? (java.lang.Float) total.getValue() : null));
      }
    }
    // batch finished
    if ((dirtyFlags & 0x34L) != 0) {
      // labelView shows the formatted change value, not a fixed label.
      TextViewBindingAdapter.setText(this.labelView, FormatUtilsFormatDecimalChangeFloat);
    }
    // The input type and text watcher are set only on a full refresh (0x20), since neither depends
    // on the view model.
    if ((dirtyFlags & 0x20L) != 0) {
      if (ViewDataBinding.getBuildSdkInt() >= 3) {
        this.inputView.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
      }
      // Only the after-change callback is supplied: inputListener, which copies the text into
      // payText.
      TextViewBindingAdapter.setTextWatcher(this.inputView, null, null, null, inputListener);
    }
    if ((dirtyFlags & 0x31L) != 0) {
      // A payText emission caused by typing writes that same text back into the input.
      TextViewBindingAdapter.setText(this.inputView, viewModelPayTextGet);
    }
    if ((dirtyFlags & 0x32L) != 0) {
      // prefixView shows the remainder and suffixView shows the total.
      TextViewBindingAdapter.setText(this.prefixView, FormatUtilsFormatDecimalRemainderRub);
    }
    if ((dirtyFlags & 0x38L) != 0) {
      TextViewBindingAdapter.setText(this.suffixView, FormatUtilsFormatDecimalTotalCents);
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 0x20L;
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
    // localFieldId is the id given to updateStateFlowRegistration: 0 payText, 1 remainder, 2
    // change, 3 total. Any other id reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelPayText((StateFlow) object, fieldId);
      case 1 :
        return onChangeViewModelRemainder((StateFlow) object, fieldId);
      case 2 :
        return onChangeViewModelChange((StateFlow) object, fieldId);
      case 3 :
        return onChangeViewModelTotal((StateFlow) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelPayText(StateFlow ViewModelPayText, int fieldId) {
    // Only fieldId 0 counts as a value change; any other id is ignored and returns false.
    if (fieldId == 0) {
      synchronized(this) {
        this.dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelRemainder(StateFlow ViewModelRemainder, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        this.dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelChange(StateFlow ViewModelChange, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        this.dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelTotal(StateFlow ViewModelTotal, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        this.dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object object) {
    boolean variableSet = true;
    // Variable id 6 is the only one accepted; any other id returns false so the caller knows
    // nothing was set.
    if (6 == variableId) {
      setViewModel((DocumentViewModel) object);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setViewModel(DocumentViewModel ViewModel) {
    // Bit 0x10 is part of every flow's mask, so the next pass rereads all four flows and moves
    // their registrations to the new view model.
    this.viewModel = ViewModel;
    synchronized(this) {
      this.dirtyFlags |= 0x10L;
    }
    this.notifyPropertyChanged(6);
    super.requestRebind();
  }

    // writes the edited text back into viewModel.payText
    public InverseBindingListener inputListener = new InverseBindingListener(){
        // The view model is read at change time, so edits after setViewModel go to the current
        // one. With no view model or no payText flow, the typed text is dropped.
        @Override
        public void onChange() {
            // read the current text of inputView
            java.lang.String payTextGet = TextViewBindingAdapter.getTextString(inputView);

            // read viewModel
            final DocumentViewModel viewModel = AmountFieldBinding.this.viewModel;
            // read viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // read viewModel.payText
                final MutableStateFlow viewModelPayText1 = viewModel.payText;

                if (viewModelPayText1 != null) {
                    viewModelPayText1.setValue(payTextGet);
                }
            }
        }
    };
}
