/*
 * Shows a condition-order form in a bottom-anchored popup that fills the screen, and sends the
 * filled form to the server. The init block inflates the binding, sets the time-condition radio
 * group and default values, and routes every registered view to the one onClick. onClick changes
 * local state (direction, priceCompare, triggerIndex, priceTypeIndex with orderCode, open),
 * updates labels and passes each tap on to two optional listeners, PopupListener and
 * ConditionPopListener. order and order4 both go through send, which mixes the caller's arguments
 * with this popup's orderCode and timeConditionType. send posts only when the context is a
 * LifecycleOwner and closes the popup only on errorCode 0.
 */
package com.peltalix.www.popwindow

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.RadioButton
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.peltalix.www.activity.ConditionPopListener
import com.peltalix.www.bean.Trade3003Bean
import http.ApiClient
import http.call
import kotlinx.coroutines.launch
import androidx.databinding.DataBindingUtil
import com.peltalix.www.R
import com.peltalix.www.app.AppSettings
import com.peltalix.www.databinding.PopConnditionBinding
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.Direction
import razerdp.util.animation.TranslationConfig

/**
 * Takes up the whole window in both directions and acts as the click listener for every view
 * registered in init.
 */
class ConditionPopWindow(mContext: Context):BasePopupWindow(mContext, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT),OnClickListener{
    /**
     * Kept so colours, inflation and the LifecycleOwner cast in send all use the constructor's
     * context.
     */
    private val context = mContext
    /**
     * Inflated on first access, which is setContentView in init, so every later use sees the same
     * view tree; it is inflated without a parent.
     */
    val binding: PopConnditionBinding by lazy { DataBindingUtil.inflate<PopConnditionBinding>(LayoutInflater.from(context), R.layout.c1, null, false) }
    /**
     * Holds 0 when D7 is checked and 2 when F2 is checked; selectTimeCondition can store other
     * values; send passes it as timeConditionType.
     */
    var timeConditionType = 0
    /**
     * One of "N", "B1" or "S1", picked from priceTypeIndex by the y0 click; send passes it as
     * triggerConditionType.
     */
    var orderCode =""
    /**
     * Tracks whether secondFrame, sixthDivider and footerLayout are visible; setOpenState, the i5
     * click and reset keep it in step with footerNote's label.
     */
    var open = false
    /**
     * Every call on it is null-safe, so taps made before a listener is set are dropped.
     */
    var listener:PopupListener?=null
    /**
     * 1 shows "> =" on secondLabel and 2 shows "< ="; the o1 click switches between them.
     */
    var priceCompare = 0
    /**
     * Cycled by the Q3 click; triggerIndex points into it and getDealTriggerConditionType returns
     * that index.
     */
    private val triggerConditions:MutableList<String> = mutableListOf("触发时持仓不足不下单","触发时持仓不足按持仓数下单","触发时按委托数量下单")
    /**
     * init sets this to 1 and reset leaves it alone, so it keeps its value across resets.
     */
    private var triggerIndex = 0
    /**
     * Cycled by the y0 click; each index also picks an orderCode.
     */
    private val priceTypes:MutableList<String> = mutableListOf("最新价","买价","卖价")
    private  var priceTypeIndex = 0

    /**
     * 1 means buy ("买") and 2 means sell ("卖"); the J1 click, directionSuccess and reset change
     * it.
     */
    var direction = 1

    /**
     * Callbacks for the clickable fields of the condition order form.
     */
    interface PopupListener{
        /**
         * Called after J1 switches direction, with the new value 1 or 2.
         */
        fun onDirectionChanged(direction:Int)
        fun onTriggerPriceClick()
        fun onOrderTypeClick()
        fun onPriceSubmit()
        /**
         * Called after the popup has already started dismissing itself on P1 or n0.
         */
        fun dismiss()
        fun onContractClick()
        fun onQuantityClick()
        fun onOrderSubmit()
        fun onSettingsClick()
    }


    /**
     * The popup does not close on outside taps, so only the P1 and n0 clicks in onClick close it
     * from inside the form.
     */
    init {
        setContentView(binding.root)
        setOverlayStatusbar(false)
        setOutSideDismiss(false)
        setPopupGravity(Gravity.BOTTOM)
        // A fully transparent background, so only the content and the overlay mask show.
        setBackgroundColor(Color.parseColor("#00000000"))
        setOverlayMask(true)
        // D7 starts checked, with the drawable, and F2 gets the flat colour; this runs before the
        // listener below is attached.
        binding.choiceGroup.findViewById<RadioButton>(R.id.D7).isChecked = true
        binding.choiceGroup.findViewById<RadioButton>(R.id.D7).setBackgroundResource(R.drawable.P)
        binding.choiceGroup.findViewById<RadioButton>(R.id.F2).isChecked = false
        binding.choiceGroup.findViewById<RadioButton>(R.id.F2).setBackgroundColor(mContext.getColor(R.color.e0))
        // Keeps the background of the checked button and the flat colour of the other in step, and
        // maps D7 to 0 and F2 to 2; any other id changes nothing.
        binding.choiceGroup.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.D7){
                timeConditionType =0
                group.findViewById<RadioButton>(checkedId).isChecked = true
                group.findViewById<RadioButton>(checkedId).setBackgroundResource(R.drawable.P)
                group.findViewById<RadioButton>(R.id.F2).isChecked = false
                group.findViewById<RadioButton>(R.id.F2).setBackgroundColor(context.getColor(R.color.e0))
            }else if (checkedId == R.id.F2){
                timeConditionType = 2
                group.findViewById<RadioButton>(checkedId).isChecked = true
                group.findViewById<RadioButton>(checkedId).setBackgroundResource(R.drawable.P)
                group.findViewById<RadioButton>(R.id.D7).isChecked = false
                group.findViewById<RadioButton>(R.id.D7).setBackgroundColor(context.getColor(R.color.e0))
            }
        }
        // Starts at 1 to match the "> =" label, the same value reset sets.
        priceCompare = 1
        // Every view registered here reaches onClick, which acts only on the ids it lists.
        binding.fourthLabel.setOnClickListener(this)
        binding.secondLabel.setOnClickListener(this)
        binding.footerFrame3.setOnClickListener(this)
        binding.footerFrame.setOnClickListener(this)
        binding.footerInput.setOnClickListener(this)
        binding.iconImage.setOnClickListener(this)
        binding.confirmButton.setOnClickListener(this)
        binding.cancelButton.setOnClickListener(this)
        binding.footerNote.setOnClickListener(this)
        binding.secondFrame.setOnClickListener(this)
        binding.inputField.setOnClickListener(this)
        binding.firstFrame.setOnClickListener(this)
        binding.footerIcon.setOnClickListener(this)
        binding.footerFrame2.setOnClickListener(this)
        binding.choiceFrame2.setOnClickListener(this)
        binding.choiceFrame.setOnClickListener(this)
        // Defaults match reset for direction and orderCode; triggerIndex 1 makes the first Q3 tap
        // move to index 2.
        direction = 1
        orderCode = "N"
        triggerIndex = 1
    }
    /**
     * Slides up from the bottom over 200 ms.
     */
    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig().duration(200L).from(Direction.BOTTOM))
            .toShow()
    }

    /**
     * Slides from where it rests down off the bottom over 200 ms.
     */
    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig().duration(200L).from(Direction.IDLE).to(Direction.BOTTOM))
            .toDismiss()
    }
    /** The stop profit/loss part is switched on (the name the condition-order screen reads). */
    val isOpen get() = open

    /** The control mode index (0..2 of triggerConditions) sent as dealTriggerConditionType. */
    fun getDealTriggerConditionType() = triggerIndex

    /**
     * Same as reset.
     */
    fun resetForm() = reset()

    /**
     * Writes to thirdLabel, the same view setOrderTypeStr uses.
     */
    fun setTitle(content:String) = setTipText(content)

    // ---- The same form as ConditionTriggeredOrderActivity drives it: an order type (0 到价买入,
    // 1 到价卖出, 2 止损买入, 3 止损卖出, 4 移动止损), six numbered inputs, a direction and the
    // trading-time / over-price options; order()/order4() send what it holds.
    var orderType = 0
    /**
     * Set only by directionSuccess; send takes its direction from its isBuy argument instead.
     */
    var directionBuy = true
    var isTradingTimes = false
    var isOverrun = false
    var overrunValue = 0
    /**
     * Set through setListener; onClick calls it next to listener for the ids both handle.
     */
    private var popListener: ConditionPopListener? = null
    /**
     * orderType is an index into this list, set by setOrderTypeStr.
     */
    private val orderTypes = listOf("到价买入", "到价卖出", "止损买入", "止损卖出", "移动止损")
    /** Inputs 0..5 in the order the triggered-orders screen numbers them. */
    private val inputs by lazy { listOf(binding.footerValue, binding.footerInput, binding.inputField, binding.choiceNote, binding.choiceValue, binding.sixthLabel) }
    /**
     * The view the y0 click writes the current price type into.
     */
    val spinnerView: TextView get() = binding.firstLabel

    fun setListener(listener: ConditionPopListener) {
        popListener = listener
    }

    fun setOrderTypeStr(type: String) {
        // An unknown string gives indexOf -1, which becomes 0, but the label still shows the
        // string; for example "止损卖出" gives 3.
        orderType = orderTypes.indexOf(type).coerceAtLeast(0)
        binding.thirdLabel.text = type
    }

    fun setValue(value: String?) {
        // Null clears the field.
        binding.footerInput.text = value ?: ""
    }

    fun setQuantity(quantity: Int) {
        binding.footerValue.text = quantity.toString()
    }

    fun setInputValue(index: Int, value: String) {
        // An index outside 0..5 is ignored.
        inputs.getOrNull(index)?.text = value
    }

    fun getValueView(): TextView = binding.footerInput

    /** The direction is taken once the value it needs is there; the summary follows. */
    fun directionSuccess(isBuy: Boolean, value: String) {
        // isBuy true gives direction 1 and false gives 2, and popListener is told to move on after
        // the value is shown.
        directionBuy = isBuy
        direction = if (isBuy) 1 else 2
        binding.footerInput.text = value
        popListener?.onNext()
    }

    /** Sends the form as a condition order of [bean]'s contract (or [contractCode]) at [price]. */
    fun order(bean: Trade3003Bean, triggerType: Int, price: String, quantity: Float, triggerPrice: String, priceSetting: Int,
              isBuy: Boolean, overrunType: Int, value: String, contractCode: String?, priceType: Int,
              onDelete: (Int) -> Unit, onCancel: (Int) -> Unit) {
        // A blank triggerPrice falls back to value; an odd triggerType sends triggerCondition 1
        // and an even one sends 2, so 3 gives 1 and 2 gives 2.
        send(bean, contractCode, isBuy, quantity, triggerPrice.ifBlank { value }, price, priceType, if (triggerType % 2 == 1) 1 else 2)
    }

    /** The trailing-stop type: [stopPrice] is where it fires, [orderPrice] the limit sent then. */
    fun order4(bean: Trade3003Bean, isBuy: Boolean, stopPrice: String, orderPrice: String, quantity: Float, overrunType: Int,
               value: String, contractCode: String?, priceType: Int, onDelete: (Int) -> Unit, onCancel: (Int) -> Unit) {
        // triggerCondition follows the side here: buy sends 1 and sell sends 2.
        send(bean, contractCode, isBuy, quantity, stopPrice, orderPrice, priceType, if (isBuy) 1 else 2)
    }

    /**
     * order and order4 both end here, and it is the only place a request is built.
     */
    private fun send(bean: Trade3003Bean, contractCode: String?, isBuy: Boolean, quantity: Float, triggerPrice: String,
                     orderPrice: String, priceType: Int, triggerCondition: Int) {
        // A non-blank contractCode wins, otherwise bean.contractCode, otherwise ""; priceType 0
        // sends "M" and anything else "L"; a blank orderPrice becomes "0"; volume truncates, so
        // 2.9 sends 2.
        val params = hashMapOf<String, Any>(
            "contractId" to (contractCode?.ifBlank { null } ?: bean.contractCode ?: ""), "direction" to if (isBuy) "B" else "S",
            "orderType" to if (priceType == 0) "M" else "L", "orderPrice" to orderPrice.ifBlank { "0" },
            "triggerPrice" to triggerPrice, "triggerCondition" to triggerCondition, "triggerConditionType" to orderCode,
            "volume" to quantity.toInt(), "timeConditionType" to timeConditionType)
        (context as? LifecycleOwner)?.lifecycleScope?.launch {
            // The popup closes only when the result's errorCode is 0, so it stays open with its
            // values for another try.
            if (call(context) { ApiClient.getCachingService(context).saveConditionOrders(params) }.errorCode == 0) dismiss()
        }
    }

     /**
      * Shares thirdLabel with setOrderTypeStr, so whichever was called last shows.
      */
     fun setTipText(content:String){
        binding.thirdLabel.text=content
    }

    /**
     * Restores the form's defaults; triggerIndex and fifthLabel keep their values.
     */
    fun reset(){
        binding.footerLabel.text = ""
        priceCompare = 1
        binding.secondLabel.text = "> ="
        binding.footerInput.text = ""
        // The price label follows the saved setting 0, 1 or 2; any other value leaves inputField
        // as it was.
        when(AppSettings.getChooseOrderPriceSetting()){
            0->{
                binding.inputField.text = "市价"
            }
            1->{
                binding.inputField.text = "触发价"
            }
            2->{
                binding.inputField.text = "超价"
            }
        }
        // The quantity input starts at "1", and the contract name and price are cleared until
        // setContractInfo fills them.
        binding.footerValue.text = "1"
        binding.sixthLabel.text = ""
        direction = 1
        binding.fourthLabel.text = "买"
        timeConditionType = 0
        // The same radio state as init, so timeConditionType 0 matches the checked D7.
        binding.choiceGroup.findViewById<RadioButton>(R.id.D7).isChecked = true
        binding.choiceGroup.findViewById<RadioButton>(R.id.D7).setBackgroundResource(R.drawable.P)
        binding.choiceGroup.findViewById<RadioButton>(R.id.F2).isChecked = false
        binding.choiceGroup.findViewById<RadioButton>(R.id.F2).setBackgroundColor(context.getColor(R.color.e0))
        orderCode = "N"
        // Index 0, orderCode "N" and the "最新价" label stay in step, so the next y0 tap moves to
        // index 1 and "B1".
        priceTypeIndex = 0
        binding.firstLabel.text = "最新价"
        binding.choiceNote.text = "0.00"
        binding.choiceValue.text = "0.00"
        // The closed state, the same as setOpenState(false).
        binding.footerNote.text = "关闭"
        binding.footerNote.setTextColor(context.getColor(R.color.n))
        binding.footerNote.setBackgroundColor(context.getColor(R.color.A))
        binding.secondFrame.visibility = View.GONE
        binding.sixthDivider.visibility = View.GONE
        binding.footerLayout.visibility = View.GONE
        open = false
    }

    /**
     * Fills the views reset clears: footerLabel for the name and sixthLabel for the price.
     */
    fun  setContractInfo(name:String,price:String){
        binding.footerLabel.text = name
        binding.sixthLabel.text = price
    }

    /**
     * 0 checks D7; any other value checks F2 but is stored as given, so 1 stores 1, not 2.
     */
    fun selectTimeCondition(timeConditionType:Int){
        this.timeConditionType = timeConditionType
        if (timeConditionType == 0){
            binding.choiceGroup.findViewById<RadioButton>(R.id.D7).isChecked = true
            binding.choiceGroup.findViewById<RadioButton>(R.id.D7).setBackgroundResource(R.drawable.P)
            binding.choiceGroup.findViewById<RadioButton>(R.id.F2).isChecked = false
            binding.choiceGroup.findViewById<RadioButton>(R.id.F2).setBackgroundColor(context.getColor(R.color.e0))
        }else{
            binding.choiceGroup.findViewById<RadioButton>(R.id.F2).isChecked = true
            binding.choiceGroup.findViewById<RadioButton>(R.id.F2).setBackgroundResource(R.drawable.P)
            binding.choiceGroup.findViewById<RadioButton>(R.id.D7).isChecked = false
            binding.choiceGroup.findViewById<RadioButton>(R.id.D7).setBackgroundColor(context.getColor(R.color.e0))
        }
    }

    /**
     * Makes the same view changes as the i5 click; open always ends equal to isOpen.
     */
    fun setOpenState(isOpen:Boolean){
        this.open = isOpen
        if (isOpen){
            binding.footerNote.text = "开启"
            binding.footerNote.setTextColor(context.getColor(R.color.f0))
            binding.footerNote.setBackgroundResource(R.drawable.B)
            binding.secondFrame.visibility = View.VISIBLE
            binding.sixthDivider.visibility = View.VISIBLE
            binding.footerLayout.visibility = View.VISIBLE
            this.open = true
        }else{
            binding.footerNote.text = "关闭"
            binding.footerNote.setTextColor(context.getColor(R.color.n))
            binding.footerNote.setBackgroundColor(context.getColor(R.color.A))
            binding.secondFrame.visibility = View.GONE
            binding.sixthDivider.visibility = View.GONE
            binding.footerLayout.visibility = View.GONE
            this.open = false
        }
    }

    /**
     * Acts on the tapped view's id; ids not listed do nothing.
     */
    override fun onClick(v: View) {
        when(v.id){
            // Switches 1 and 2, updates the label and its colour, then reports the new value.
            R.id.J1->{
                if(direction == 1) {
                    binding.fourthLabel.setBackgroundColor(context.getColor(R.color.R))
                    binding.fourthLabel.text = "卖"
                    direction = 2
                } else {
                    binding.fourthLabel.setBackgroundColor(context.getColor(R.color.Y))
                    binding.fourthLabel.text = "买"
                    direction = 1
                }
                listener?.onDirectionChanged(direction)
            }
            // The popup is dismissed before listener is told.
            R.id.P1, R.id.n0 -> {
                dismiss()
                listener?.dismiss()
            }
            R.id.T6 -> {
                listener?.onTriggerPriceClick()
                // Index 0 matches footerValue's place in inputs.
                popListener?.onInputClick(binding.footerValue, 0)
            }
            R.id.H5,R.id.G5 -> {
                listener?.onPriceSubmit()
                // Index 1 matches footerInput's place in inputs.
                popListener?.onInputClick(binding.footerInput, 1)
            }
            R.id.v0,R.id.w0 -> {
                listener?.onOrderTypeClick()
            }
            R.id.s9 -> {
                listener?.onContractClick()
            }
            R.id.i9 -> {
                listener?.onQuantityClick()
            }
            R.id.d -> {
                listener?.onOrderSubmit()
                // popListener gets true when the current direction is 1, the buy side.
                popListener?.onDirectionClick(direction == 1)
            }
            R.id.o1 -> {
                if (priceCompare == 1){
                    priceCompare =2
                    binding.secondLabel.text = "< ="
                }else{
                    priceCompare=1
                    binding.secondLabel.text = "> ="
                }
            }
            // Cycles 0, 1, 2 and back to 0; from init's 1 the first tap shows index 2.
            R.id.Q3 -> {
                triggerIndex = if (triggerConditions.size-1 == triggerIndex){
                    0
                }else{
                    triggerIndex+1
                }
                binding.fifthLabel.text = "控制方式:"+triggerConditions[triggerIndex]
            }
            R.id.y0 -> {
                // Cycles 0, 1, 2 and back to 0, then maps the index to orderCode: 0 to "N", 1 to
                // "B1", 2 to "S1".
                priceTypeIndex = if (priceTypes.size-1 == priceTypeIndex){
                    0
                }else{
                    priceTypeIndex+1
                }
                binding.firstLabel.text = priceTypes[priceTypeIndex]
                // price type index maps to the order price code
                when(priceTypeIndex){
                    0->{
                        orderCode = "N"
                    }
                    1->{
                        orderCode = "B1"
                    }
                    2->{
                        orderCode = "S1"
                    }
                }
            }
            R.id.i5 -> {
                // The state is read from footerNote's text, not from open, so the label and open
                // must change together.
                if (binding.footerNote.text.toString() == "关闭"){
                    binding.footerNote.text = "开启"
                    binding.footerNote.setTextColor(context.getColor(R.color.f0))
                    binding.footerNote.setBackgroundResource(R.drawable.B)
                    binding.secondFrame.visibility = View.VISIBLE
                    binding.sixthDivider.visibility = View.VISIBLE
                    binding.footerLayout.visibility = View.VISIBLE
                    open = true
                }else{
                    binding.footerNote.text = "关闭"
                    binding.footerNote.setTextColor(context.getColor(R.color.n))
                    binding.footerNote.setBackgroundColor(context.getColor(R.color.A))
                    binding.secondFrame.visibility = View.GONE
                    binding.sixthDivider.visibility = View.GONE
                    binding.footerLayout.visibility = View.GONE
                    open = false
                }
            }
            // Both listeners hear this tap, as the settings click and as the contract click.
            R.id.A6,R.id.B6->{
                listener?.onSettingsClick()
                popListener?.onContractClick()
            }

        }
    }
}
