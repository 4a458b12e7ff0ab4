/*
 * Shows the progress held in a MainViewModel on two progress bars and two labels. Six state values
 * are each observed under a local field id from 0 to 5: the products total and count, the
 * documents total and count, a message and a status. A change to one of them sets bit 1 << id,
 * setState sets 0x40 and invalidateAll sets 0x80. executeBindings then re-reads and re-registers
 * only the values whose own bit or a shared bit is set, and writes only the matching views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;
import app.exchange.MainViewModel;
import flow.MutableStateValue;
import flow.SharedStateValue;
import flow.StateValue;
import ru.quaralix.seonsoft.rkeym.R;
import androidx.databinding.ViewDataBindingKtx;

public final class ProductsProgressBindingImpl extends ProductsProgressBinding {

    /**
     * Gives the view with id progressBarDocsProducts slot 5 of the six-slot array that mapBindings
     * fills.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();
    /**
     * Pending-work bits: 0x1 totalProducts, 0x2 currentDocuments, 0x4 overallMessage, 0x8
     * totalDocuments, 0x10 currentProducts, 0x20 overallStatus, 0x40 a new state and 0x80 a full
     * rebind.
     */
    public long dirtyFlags = -1L;

    static {
        sViewIds.put(R.id.progressBarDocsProducts, 5);
    }

    public ProductsProgressBindingImpl(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, null, sViewIds));
    }

    private ProductsProgressBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Slot 0 is the root layout, 1 the products bar, 2 the status text, 3 the documents bar
        // and 4 the message text.
        super(component, root
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (ProgressBar) bindings[3]
            , (ProgressBar) bindings[1]
            );
        overallMessage.setTag(null);
        overallStatus.setTag(null);
        productsOverallProgressBar.setTag(null);
        progressBarDocuments.setTag(null);
        progressBarProducts.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // 0x80 alone selects every group, so the first pass reads all six values and registers on
        // each of them.
        synchronized (this) {
            this.dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlagsOrigin;
        // The bits are taken and cleared under the lock, so a value that changes mid-pass sets
        // fresh bits and schedules another pass.
        synchronized (this) {
            dirtyFlagsOrigin = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        MainViewModel state = this.state;
        int productsMax;
        int documentsProgress;
        String statusText;
        int productsProgress;
        String messageText;
        int documentsMax;

        // 0xff is every bit, and each group below tests its own bit plus 0xc0, the new-state and
        // full-rebind bits. For example, a pass with only 0x2 set reads currentDocuments alone and
        // updates only the documents bar's progress.
        if ((dirtyFlagsOrigin & 0xffL) != 0L) {
            if ((dirtyFlagsOrigin & 0xc1L) != 0L) {
                StateValue totalProducts;
                if (state != null) {
                    totalProducts = state.totalProducts;
                } else {
                    totalProducts = null;
                }
                // Local id 0 must match case 0 of onFieldChange. With a null state, null is
                // registered and the max reads 0.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, totalProducts);
                // safeUnbox turns a missing flow or a null value into 0.
                productsMax = ViewDataBinding.safeUnbox(totalProducts != null ? (Integer) totalProducts.getValue() : null);
            } else {
                productsMax = 0;
            }
            if ((dirtyFlagsOrigin & 0xc2L) != 0L) {
                StateValue currentDocuments;
                if (state != null) {
                    currentDocuments = state.currentDocuments;
                } else {
                    currentDocuments = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, currentDocuments);
                documentsProgress = ViewDataBinding.safeUnbox(currentDocuments != null ? (Integer) currentDocuments.getValue() : null);
            } else {
                documentsProgress = 0;
            }
            if ((dirtyFlagsOrigin & 0xc4L) != 0L) {
                StateValue overallMessageFlow;
                if (state != null) {
                    overallMessageFlow = state.overallMessage;
                } else {
                    overallMessageFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, overallMessageFlow);
                // The texts are cast without unboxing, so a missing flow leaves the label text
                // null rather than 0.
                if (overallMessageFlow != null) {
                    messageText = (String) overallMessageFlow.getValue();
                } else {
                    messageText = null;
                }
            } else {
                messageText = null;
            }
            if ((dirtyFlagsOrigin & 0xc8L) != 0L) {
                StateValue totalDocuments;
                if (state != null) {
                    totalDocuments = state.totalDocuments;
                } else {
                    totalDocuments = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, totalDocuments);
                documentsMax = ViewDataBinding.safeUnbox(totalDocuments != null ? (Integer) totalDocuments.getValue() : null);
            } else {
                documentsMax = 0;
            }
            if ((dirtyFlagsOrigin & 0xd0L) != 0L) {
                StateValue currentProducts;
                if (state != null) {
                    currentProducts = state.currentProducts;
                } else {
                    currentProducts = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, currentProducts);
                productsProgress = ViewDataBinding.safeUnbox(currentProducts != null ? (Integer) currentProducts.getValue() : null);
            } else {
                productsProgress = 0;
            }
            if ((dirtyFlagsOrigin & 0xe0L) != 0L) {
                StateValue overallStatusFlow;
                if (state != null) {
                    overallStatusFlow = state.overallStatus;
                } else {
                    overallStatusFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 5, overallStatusFlow);
                if (overallStatusFlow != null) {
                    statusText = (String) overallStatusFlow.getValue();
                } else {
                    statusText = null;
                }
            } else {
                statusText = null;
            }
        } else {
            productsProgress = 0;
            productsMax = 0;
            documentsProgress = 0;
            documentsMax = 0;
            messageText = null;
            statusText = null;
        }
        if ((dirtyFlagsOrigin & 0xc4L) != 0L) {
            BindingAdapters.setText(this.overallMessage, messageText);
        }
        if ((dirtyFlagsOrigin & 0xe0L) != 0L) {
            BindingAdapters.setText(this.overallStatus, statusText);
        }
        // On each bar the max is written before the progress, because ProgressBar clamps progress
        // to its current max. With an old max of 10, a new max of 50 and a progress of 30, setting
        // the progress first would leave it at 10.
        if ((dirtyFlagsOrigin & 0xc8L) != 0L) {
            this.progressBarDocuments.setMax(documentsMax);
        }
        if ((dirtyFlagsOrigin & 0xc2L) != 0L) {
            this.progressBarDocuments.setProgress(documentsProgress);
        }
        if ((dirtyFlagsOrigin & 0xc1L) != 0L) {
            this.progressBarProducts.setMax(productsMax);
        }
        if ((dirtyFlagsOrigin & 0xd0L) != 0L) {
            this.progressBarProducts.setProgress(productsProgress);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers are the local ids used in executeBindings. Ids 0 and 3 are cast to
        // SharedStateValue and the rest to MutableStateValue, so these casts must match the types
        // of those MainViewModel fields.
        switch (localFieldId) {
            case 0:
                return onChangeTotalProducts((SharedStateValue) object, fieldId);
            case 1:
                return onChangeCurrentDocuments((MutableStateValue) object, fieldId);
            case 2:
                return onChangeOverallMessage((MutableStateValue) object, fieldId);
            case 3:
                return onChangeTotalDocuments((SharedStateValue) object, fieldId);
            case 4:
                return onChangeCurrentProducts((MutableStateValue) object, fieldId);
            case 5:
                return onChangeOverallStatus((MutableStateValue) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTotalProducts(SharedStateValue totalProducts, int fieldId) {
        // Only field id 0, a change of the whole value, sets the bit; returning true tells the
        // base class to schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCurrentDocuments(MutableStateValue currentDocuments, int fieldId) {
        // Sets 0x2, which refreshes only the documents bar's progress.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeOverallMessage(MutableStateValue overallMessage, int fieldId) {
        // Sets 0x4, which refreshes only the message text.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTotalDocuments(SharedStateValue totalDocuments, int fieldId) {
        // Sets 0x8, which refreshes only the documents bar's max.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCurrentProducts(MutableStateValue currentProducts, int fieldId) {
        // Sets 0x10, which refreshes only the products bar's progress.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeOverallStatus(MutableStateValue overallStatus, int fieldId) {
        // Sets 0x20, which refreshes only the status text.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        // Resets the bits to 0x80 alone, which every group mask includes.
        synchronized (this) {
            this.dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // True while any bit is set, including one from a value change that has not been bound
        // yet.
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // Variable id 6 is the state, matching notifyPropertyChanged(6) in setState; other ids
        // return false.
        if (6 == variableId) {
            setState((MainViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setState(MainViewModel state) {
        // Setting 0x40 makes the next pass re-register all six values on the new object. A null
        // state gives both bars 0 and both labels null text.
        this.state = state;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }
}
