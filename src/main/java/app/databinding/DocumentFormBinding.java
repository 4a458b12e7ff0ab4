/*
 * Binds a document form to a DocumentViewModel: each pass reads the current document from
 * documentFlow and the total from totalFlow, fills three text inputs, a date field and a total
 * row, and makes the inputs editable or read-only from the document's editable flag. Typed text
 * goes back through three inverse listeners that write into the current document object.
 * setViewModel, invalidateAll and the two flow callbacks set dirtyFlags bits under a lock and
 * request a rebind. executeBindings then takes and clears those bits and refreshes only the views
 * whose bits are set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;

import java.util.Date;

import adapters.BindingAdapters;
import app.document.DocumentViewModel;
import flow.MutableStateValue;
import flow.StateValue;
import app.ui.FormatUtils;
import ru.quaralix.seonsoft.rkeym.R;
import ru.quaralix.seonsoft.rkeym.room.DocumentWithBody;
import androidx.databinding.ViewDataBindingKtx;

public final class DocumentFormBinding extends DocumentFormBaseBinding {

    /**
     * Maps layout views that have no binding expression to slots 7 to 14 of the 15-slot array that
     * mapBindings fills; the constructor casts slots 0 to 6 itself.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();
    /**
     * Copies the first input's text into the current document's clientName. If the view model, its
     * documentFlow or the document is null, the edit is dropped. It assigns a field on the
     * existing object and sets no new value on the flow.
     */
    public InverseBindingListener firstTextListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String firstInputText = BindingAdapters.getTextString(DocumentFormBinding.this.firstInput);
            DocumentViewModel viewModel = DocumentFormBinding.this.viewModel;
            if (viewModel != null) {
                StateValue documentFlow = viewModel.documentFlow;
                if (documentFlow != null) {
                    DocumentWithBody document = (DocumentWithBody) documentFlow.getValue();
                    if (document != null) {
                        document.clientName = firstInputText;
                    }
                }
            }
        }
    };
    /**
     * Same path as firstTextListener, but the second input's text goes to the document's num
     * field.
     */
    public InverseBindingListener secondTextListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String secondInputText = BindingAdapters.getTextString(DocumentFormBinding.this.secondInput);
            DocumentViewModel viewModel = DocumentFormBinding.this.viewModel;
            if (viewModel != null) {
                StateValue documentFlow = viewModel.documentFlow;
                if (documentFlow != null) {
                    DocumentWithBody document = (DocumentWithBody) documentFlow.getValue();
                    if (document != null) {
                        document.num = secondInputText;
                    }
                }
            }
        }
    };
    /**
     * Same path again, writing the third input's text into the document's comments field.
     */
    public InverseBindingListener thirdTextListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String thirdInputText = BindingAdapters.getTextString(DocumentFormBinding.this.thirdInput);
            DocumentViewModel viewModel = DocumentFormBinding.this.viewModel;
            if (viewModel != null) {
                StateValue documentFlow = viewModel.documentFlow;
                if (documentFlow != null) {
                    DocumentWithBody document = (DocumentWithBody) documentFlow.getValue();
                    if (document != null) {
                        document.comments = thirdInputText;
                    }
                }
            }
        }
    };
    /**
     * Pending-work bits: 0x1 means documentFlow changed, 0x2 means totalFlow changed, 0x4 means
     * the view model was replaced and 0x8 means a full rebind.
     */
    public long dirtyFlags = -1L;
    public final TextInputEditText firstInput;
    public final TextInputEditText secondInput;
    public final TextInputEditText thirdInput;

    static {
        sViewIds.put(R.id.linearLayout7, 7);
        sViewIds.put(R.id.totalDevider2, 8);
        sViewIds.put(R.id.linearLayout2, 9);
        sViewIds.put(R.id.tab_layout, 10);
        sViewIds.put(R.id.view_pager_2, 11);
        sViewIds.put(R.id.documentHeaderTopSheet, 12);
        sViewIds.put(R.id.receiptHeaderConstraintLayout, 13);
        sViewIds.put(R.id.tilReceiptDate, 14);
    }

    public DocumentFormBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 15, null, sViewIds));
    }

    private DocumentFormBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root
            , (FrameLayout) bindings[12]
            , (LinearLayout) bindings[1]
            , (CoordinatorLayout) bindings[0]
            , (TabLayout) bindings[10]
            , (TextInputEditText) bindings[3]
            , (TextView) bindings[2]
            , (ViewPager2) bindings[11]
            );
        // mapBindings found each bound view by its tag, so the tag is cleared once the view is
        // held in a field.
        totalLayout.setTag(null);
        this.firstInput = (TextInputEditText) bindings[4];
        firstInput.setTag(null);
        this.secondInput = (TextInputEditText) bindings[5];
        secondInput.setTag(null);
        this.thirdInput = (TextInputEditText) bindings[6];
        thirdInput.setTag(null);
        coordinatorLayout.setTag(null);
        dateInput.setTag(null);
        totalText.setTag(null);
        // Storing the binding on the root lets DataBindingUtil.getBinding return this object for
        // that view.
        root.setTag(R.id.dataBinding, this);
        // The initial -1 is replaced by 0x8, so the first pass refreshes every view and installs
        // the text listeners. requestRebind schedules that pass rather than running it here.
        synchronized (this) {
            this.dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The bits are copied and cleared under the same lock the setters use. A change that
        // arrives during this pass therefore sets fresh bits and triggers another pass instead of
        // being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        DocumentViewModel viewModel = this.viewModel;
        String secondText;
        String thirdText;
        String dateText;
        int dateInputType;
        String firstText;
        String totalString;
        int totalVisibility;
        int textInputType;
        if ((dirtyFlags & 0xfL) != 0L) {
            // 0xd stands for a documentFlow change, a view model change or a full rebind. A pass
            // with only 0x2 set skips this block and leaves the inputs untouched.
            long documentFlags = dirtyFlags & 0xdL;
            if (documentFlags != 0L) {
                StateValue documentFlow;
                if (viewModel != null) {
                    documentFlow = viewModel.documentFlow;
                } else {
                    documentFlow = null;
                }
                // Registers documentFlow under local field id 0, which onFieldChange routes to
                // onChangeDocumentFlow. Passing null removes the earlier registration, so an old
                // view model's flow stops updating the form.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, documentFlow);
                DocumentWithBody document;
                if (documentFlow != null) {
                    document = (DocumentWithBody) documentFlow.getValue();
                } else {
                    document = null;
                }
                Date date;
                // With no document, all three texts are null and textInputType is 0, so the inputs
                // come out empty and read-only.
                if (document != null) {
                    date = document.date;
                    textInputType = document.editable ? 1 : 0;
                    firstText = document.clientName;
                    secondText = document.num;
                    thirdText = document.comments;
                } else {
                    secondText = null;
                    thirdText = null;
                    textInputType = 0;
                    firstText = null;
                    date = null;
                }
                if (documentFlags != 0L) {
                    if (textInputType != 0) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                    }
                }
                dateText = FormatUtils.formatDate(date);
                // input type 1 is plain text and 4 is date/time; 0 leaves the field read-only
                dateInputType = textInputType != 0 ? 4 : 0;
            } else {
                dateText = null;
                dateInputType = 0;
                secondText = null;
                thirdText = null;
                textInputType = 0;
                firstText = null;
            }
            // 0xe stands for a totalFlow change, a view model change or a full rebind; totalFlow
            // is observed under local field id 1.
            long totalFlags = dirtyFlags & 0xeL;
            if (totalFlags != 0L) {
                StateValue totalFlow;
                if (viewModel != null) {
                    totalFlow = viewModel.totalFlow;
                } else {
                    totalFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, totalFlow);
                // safeUnbox turns a missing flow or a null value into 0f, which then hides the
                // total row.
                float total = ViewDataBinding.safeUnbox(totalFlow != null ? (Float) totalFlow.getValue() : null);
                totalString = FormatUtils.formatCurrency(total);
                // Only a strictly positive total shows the row. For example, 12.5 gives visibility
                // 0 (View.VISIBLE), while 0 or any negative value gives 8 (View.GONE).
                boolean hasTotal = total > 0.0F;
                if (totalFlags != 0L) {
                    dirtyFlags |= hasTotal ? 0x20L : 0x10L;
                }
                totalVisibility = hasTotal ? 0 : 8;
            } else {
                totalVisibility = 0;
                totalString = null;
            }
        } else {
            textInputType = 0;
            dateText = null;
            dateInputType = 0;
            firstText = null;
            secondText = null;
            thirdText = null;
            totalVisibility = 0;
            totalString = null;
        }
        // Each group of views is written only when its own bits are set, so a document change does
        // not reformat the total, and a total change does not touch the inputs.
        if ((dirtyFlags & 0xeL) != 0L) {
            this.totalLayout.setVisibility(totalVisibility);
            BindingAdapters.setText(this.totalText, totalString);
        }
        if ((dirtyFlags & 0xdL) != 0L) {
            // The setInputType calls run only on platform level 3 or higher, and each input's type
            // is set before its text.
            if (ViewDataBinding.getBuildSdkInt() >= 3) {
                this.firstInput.setInputType(textInputType);
                this.secondInput.setInputType(textInputType);
                this.thirdInput.setInputType(textInputType);
                this.dateInput.setInputType(dateInputType);
            }
            BindingAdapters.setText(this.firstInput, firstText);
            BindingAdapters.setText(this.secondInput, secondText);
            BindingAdapters.setText(this.thirdInput, thirdText);
            BindingAdapters.setText(this.dateInput, dateText);
        }
        // Text listeners are installed only on a 0x8 pass, at creation or after invalidateAll, and
        // not on every document change.
        if ((dirtyFlags & 0x8L) != 0L) {
            BindingAdapters.setTextWatcher(this.firstInput, firstTextListener);
            BindingAdapters.setTextWatcher(this.secondInput, secondTextListener);
            BindingAdapters.setTextWatcher(this.thirdInput, thirdTextListener);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is documentFlow and 1 is totalFlow, the same ids given to
        // updateStateFlowRegistration; any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeDocumentFlow((MutableStateValue) object, fieldId);
            case 1:
                return onChangeTotalFlow((MutableStateValue) object, fieldId);
        }
        return false;
    }

    private boolean onChangeDocumentFlow(MutableStateValue documentFlow, int fieldId) {
        // Only field id 0, a change of the whole value, marks the document group dirty. Returning
        // true tells the base class to schedule a rebind; false leaves the views alone.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTotalFlow(MutableStateValue totalFlow, int fieldId) {
        // Same rule as onChangeDocumentFlow, but it sets bit 0x2 for the total group.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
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
        if (3 == variableId) {
            setViewModel((DocumentViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(DocumentViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }
}
