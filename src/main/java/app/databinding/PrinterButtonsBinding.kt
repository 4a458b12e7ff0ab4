/*
 * Wires four buttons of a printer screen to the device's operations. It also turns each press into
 * a deposit dialog, a withdrawal dialog, an X-report request or a Z-report request. Each button
 * gets a ClickCallback carrying an id from 1 to 4, and every press comes back to onButtonClick,
 * which branches on that id. The fragment is held as a variable and read only at click time, so a
 * press with no fragment set does nothing. mDirtyFlags is guarded by synchronized(this): bit 2
 * asks executeBindings to attach the listeners, and any set bit makes hasPendingBindings report
 * true.
 */
package app.databinding

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.databinding.DataBindingComponent as d_2
import app.callback.ClickCallback
import app.common.AmountDialogBinding
import network.JsonRequest
import network.VolleyQueue
import app.printer.AmountDialogListener
import app.printer.DepositDialogListener
import app.printer.ErrorToastListener
import app.printer.NoopResponseListener
import app.printer.PrinterController
import app.printer.ResponseHandler
import app.ui.DecimalInputFilter
import com.android.volley.DefaultRetryPolicy
import ru.quaralix.seonsoft.rkeym.R
import ru.quaralix.seonsoft.rkeym.RKeyMApplication
import ru.quaralix.seonsoft.rkeym.printer.FRFragment

// The binding reads PrinterBinding's views under these names.
private val PrinterBinding.firstButton get() = button1
private val PrinterBinding.secondButton get() = button2
private val PrinterBinding.thirdButton get() = button3
private val PrinterBinding.fourthButton get() = button4
private val PrinterBinding.buttonsLayout get() = rootLayout

class PrinterButtonsBinding private constructor(
    id: d_2?, root: View, views: Array<Any?>
) : PrinterBinding(
    id, root,
    views[1] as Button,
    views[2] as Button,
    views[3] as Button,
    views[4] as Button,
    views[0] as ConstraintLayout
), ClickCallback.Listener {

    /**
     * mapBindings collects five views from the layout. Slot 0 holds the ConstraintLayout and slots
     * 1 to 4 hold the buttons, which matches the casts in the primary constructor.
     */
    constructor(id: d_2?, root: View) : this(id, root, ViewDataBinding.mapBindings(id, root, 5, null, null))

    private val xReportListener: ClickCallback
    private val zReportListener: ClickCallback
    private val depositListener: ClickCallback
    private val withdrawListener: ClickCallback

    /**
     * This -1 is overwritten in init, which runs after this initializer because it is declared
     * later.
     */
    private var mDirtyFlags = -1L

    override fun setFragment(fragment: FRFragment?) {
        this.fragment = fragment
        synchronized(this) {
            // Bit 1 only marks a pending binding, since executeBindings acts on bit 2 alone. The
            // listeners look up `fragment` when pressed, so a new fragment takes effect without
            // re-attaching them.
            mDirtyFlags = mDirtyFlags or 1L
        }
        notifyPropertyChanged(4)
        requestRebind()
    }

    override fun onFieldChange(
        localFieldId: Int, `object`: Any?, fieldId: Int
    ): Boolean {
        // No observable fields are tracked, so a field change never asks for a rebind.
        return false
    }

    /**
     * Only variable id 4, the fragment, is accepted. Any other id returns false so the caller
     * knows it was not set.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (4 == variableId) {
            setFragment(variable as FRFragment?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        // The flags are read and cleared in one locked step, so a flag set by another thread
        // during binding stays for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        // Ids match onButtonClick: button1 deposit (1), button2 withdrawal (2), button3 X report
        // (3), button4 Z report (4).
        if (dirtyFlags and 0x2L != 0L) {
            firstButton.setOnClickListener(depositListener)
            secondButton.setOnClickListener(withdrawListener)
            thirdButton.setOnClickListener(xReportListener)
            fourthButton.setOnClickListener(zReportListener)
        }
    }

    override fun onButtonClick(id: Int, view: View) {
        when (id) {
            1 -> {
                val fr: FRFragment? = fragment
                if (fr != null) {
                    val builder = AlertDialog.Builder(fr.requireContext())
                    val inflater: LayoutInflater = fr.layoutInflater
                    builder.setTitle("Сумма внесения")
                    val binding: AmountDialogBinding = AmountDialogBinding.inflate(inflater)
                    (binding.amountInput as EditText).filters = arrayOf<InputFilter>(DecimalInputFilter(2))
                    builder.setView(binding.root as ConstraintLayout)
                    builder
                        .setPositiveButton(
                            "Внести",
                            DepositDialogListener(binding, fr)
                        )
                    builder.create().show()
                }
            }
            2 -> {
                val fr: FRFragment? = fragment
                if (fr != null) {
                    val builder = AlertDialog.Builder(fr.requireContext())
                    val inflater: LayoutInflater = fr.layoutInflater
                    builder.setTitle("Сумма изъятия")
                    val binding: AmountDialogBinding = AmountDialogBinding.inflate(inflater)
                    (binding.amountInput as EditText).filters = arrayOf<InputFilter>(DecimalInputFilter(2))
                    builder.setView(binding.root as ConstraintLayout)
                    builder
                        .setPositiveButton(
                            "Изъять", AmountDialogListener(binding, fr, 0)
                        )
                    builder.create().show()
                }
            }
            3 -> {
                val fr: FRFragment? = fragment
                if (fr != null) {
                    sendXReportRequest(fr, NoopResponseListener.FIRST)
                }
            }
            4 -> {
                val fr: FRFragment? = fragment
                if (fr != null) {
                    sendZReportRequest(fr)
                }
            }
        }
    }

    companion object {
        /**
         * This function is public, so it can be called outside the button handler. It needs a
         * fragment that is attached, because the application cast fails on a null activity, and
         * one whose binding is set.
         */
        fun sendZReportRequest(
            fr: FRFragment
        ) {
            val controller: PrinterController = PrinterController.getInstance(fr.activity?.application as RKeyMApplication)
            val rl = fr.binding!!.root as ViewGroup
            // A null Bundle from buildParams means no request is sent at all.
            val params: Bundle? = controller.buildParams()
            if (params != null) {
                val url: String = StringBuilder().append("http://")
                    .append(params.getString("fr_url")).append(':')
                    .append(params.getString("fr_port")).append("/zreport.json")
                    .toString()
                val req = JsonRequest(
                    0,
                    url,
                    null,
                    ResponseHandler(controller, rl, 0),
                    ErrorToastListener(controller, 0),
                    params.getString("credentials")!!
                )
                // DefaultRetryPolicy(0, 0, …) sets zero retries, so a failed request goes straight
                // to the error listener.
                req.o = DefaultRetryPolicy(0, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)
                VolleyQueue.getInstance(controller.app).add(req)
            }
        }

        private fun sendXReportRequest(
            fr: FRFragment,
            rl: NoopResponseListener
        ) {
            val controller: PrinterController = PrinterController.getInstance(fr.activity?.application as RKeyMApplication)
            val params: Bundle? = controller.buildParams()
            if (params != null) {
                val url: String = StringBuilder().append("http://")
                    .append(params.getString("fr_url")).append(':')
                    .append(params.getString("fr_port")).append("/xreport.json")
                    .toString()
                // The same URL pattern as the Z report, ending in "/xreport.json". The caller
                // supplies the success listener.
                val req = JsonRequest(
                    0,
                    url,
                    null,
                    rl,
                    ErrorToastListener(controller, 1),
                    params.getString("credentials")!!
                )
                req.o = DefaultRetryPolicy(0, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)
                VolleyQueue.getInstance(controller.app).add(req)
            }
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Setting bit 2 re-attaches all four listeners on the next executeBindings.
            mDirtyFlags = 2L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    init {
        this.firstButton.tag = null
        this.secondButton.tag = null
        this.thirdButton.tag = null
        this.fourthButton.tag = null
        this.buttonsLayout.tag = null
        // Tagging the root with this binding lets the data-binding library find it again from the
        // view.
        root.setTag(R.id.dataBinding, this)
        // listeners
        xReportListener = ClickCallback(this, 3)
        zReportListener = ClickCallback(this, 4)
        depositListener = ClickCallback(this, 1)
        withdrawListener = ClickCallback(this, 2)
        synchronized(this) {
            // The first rebind attaches the listeners, which is why the flag is set before
            // requestRebind.
            mDirtyFlags = 2L
        }
        requestRebind()
    }
}
