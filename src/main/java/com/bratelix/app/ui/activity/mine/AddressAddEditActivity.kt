/*
 * Lets the user add a new shipping address or edit or delete an existing one. setData picks the
 * mode from the optional serialized AddressEntity extra, pre-fills the form, and sets from and
 * addressId. setListener wires up the region picker, the default switch, and the save and delete
 * buttons. Save first runs isAEmpty to copy the trimmed field text into the String properties,
 * then sends them with mProvince, mCity and mCounty through MinePresenter. If either request
 * succeeds, the activity returns RESULT_OK and finishes; otherwise it only toasts the server
 * message.
 */
package com.bratelix.app.ui.activity.mine

import android.view.View
import android.widget.CompoundButton
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.XPopup
import com.bratelix.app.R
import com.bratelix.app.base.BaseActivity
import com.bratelix.app.http.svapi.SvapiClient
import com.bratelix.app.http.svapi.SvapiResponse
import com.bratelix.app.ui.activity.mine.contract.MineContract
import com.bratelix.app.ui.activity.mine.entity.AddressEntity
import com.bratelix.app.ui.activity.mine.presenter.MinePresenter
import com.bratelix.app.view.citypopup.CityPickerListener
import com.bratelix.app.view.citypopup.CityPickerPopup
import kotlinx.android.synthetic.main.activity_address_add_edit.*

class AddressAddEditActivity : BaseActivity() {
    // Created lazily, so the presenter is built the first time a save or delete handler uses it.
    internal val mPresenter : MinePresenter by lazy { MinePresenter() }
    // Holds 1 when the switch is checked and 0 otherwise, and is sent to AddEditAddress as it is.
    internal var isDefault: Int = 0
    var deleted: Int = 0
    var userName:String = ""
    var tel:String = ""
    // Holds the region text shown on screen, and only its emptiness is checked; the separate
    // mProvince, mCity and mCounty values are what get sent.
    var provin:String = ""
    var mProvince:String = ""
    var mCity:String = ""
    var mCounty:String = ""
    var addressDetail:String = ""
    var postalCode:String = ""
    // Becomes "edit" or "add" in setData and is passed to AddEditAddress.
    var from:String = ""
    // Stays -1 in add mode; edit mode replaces it with the entity's id.
    var addressId:Int = -1
    override fun getContainerView(): Int = R.layout.activity_address_add_edit

    override fun setData() {
        // Listeners are registered before the form is pre-filled, so setting isChecked below also
        // fires the switch listener, which sets isDefault to 1 again.
        setListener()
        // The safe cast gives null when the extra is missing or has another type, and null selects
        // add mode.
        val addressEntity = intent.getSerializableExtra("address_detail") as? AddressEntity
        if(addressEntity != null){
            from = "edit"
            mProvince = addressEntity.province.toString()
            mCity = addressEntity.city.toString()
            mCounty = addressEntity.county.toString()
            address_edit_name.setText(addressEntity.userName)
            address_edit_phone.setText(addressEntity.tel)
            address_tv_province.setText(mProvince + " " +mCity + " " + mCounty)
            address_edit_detail.setText(addressEntity.addressDetail)
            address_edit_postalCode.setText(addressEntity.postalCode.toString())
            isDefault = addressEntity.isDefault
            addressId = addressEntity.id
            if(isDefault == 1){
                address_edit_switch.isChecked = true
            }
            address_btn_del.visibility = View.VISIBLE
        }else{
            from = "add"
            address_btn_del.visibility = View.GONE
        }
    }

    private fun setListener() {
        address_tv_province.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                val cityPopup = CityPickerPopup(this@AddressAddEditActivity)
                cityPopup.setCityPickerListener(object : CityPickerListener{
                    override fun onCityConfirm(province: String, city: String, area: String, view: View?) {
                        // Joins the parts with two spaces, while the edit pre-fill uses one; the
                        // validation only checks that this text is non-empty.
                        provin = province + "  "  +  city + "  " + area
                        mProvince = province
                        mCity = city
                        mCounty = area
                        address_tv_province.setText(provin)
                    }
                    override fun onCityChange(province: String, city: String, area: String) {
                    }
                })
                XPopup.Builder(this@AddressAddEditActivity).asCustom(cityPopup).show()
            }
        })
        address_edit_switch.setOnCheckedChangeListener(object :CompoundButton.OnCheckedChangeListener{
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                if(isChecked){
                    isDefault = 1
                }else{
                    isDefault = 0
                }
            }

        })

        address_btn_save.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // isAEmpty shows a toast but returns nothing, so the same emptiness tests are
                // repeated here to stop the save. The postal code is not required.
                isAEmpty()
                if (userName.isEmpty() || tel.isEmpty() || provin.isEmpty() || addressDetail.isEmpty()) {
                    return
                }
                showLoadPop()
                mPresenter.AddEditAddress(addressId,userName,tel,mProvince, mCity,mCounty, addressDetail, postalCode,isDefault,from,object : MineContract.CallBack{
                    override fun returnData(data: String?) {
                        // The parsed response decides success, while the toast text is read again
                        // from the raw data string.
                        val result: SvapiResponse? = SvapiClient.readResponseString(data)
                        dismissLoadPop()
                        if (SvapiClient.checkSuccess(result)){
                            ToastUtils.showLong(SvapiClient.readResponseMsg(data))
                            setResult(RESULT_OK)
                            finish()
                        }else{
                            ToastUtils.showLong(SvapiClient.readResponseMsg(data))
                        }
                    }
                })
            }
        })

        address_btn_del.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                showLoadPop()
                // Set to 1 just before the delete request and never reset.
                deleted = 1
                mPresenter.DelAddress(addressId,deleted, object:MineContract.CallBack{
                    override fun returnData(data: String?) {
                        val result: SvapiResponse? = SvapiClient.readResponseString(data)
                        dismissLoadPop()
                        if (SvapiClient.checkSuccess(result)){
                            ToastUtils.showLong(SvapiClient.readResponseMsg(data))
                            setResult(RESULT_OK)
                            finish()
                        }else{
                            ToastUtils.showLong(SvapiClient.readResponseMsg(data))
                        }
                    }
                })
            }
        })
    }

    // Reads the form fields and shows a toast for the first required one that is empty
    fun isAEmpty(){
        userName = address_edit_name.text.toString().trim()
        tel = address_edit_phone.text.toString().trim()
        // In edit mode this text comes from the pre-fill, so the region check passes without
        // reopening the picker.
        provin = address_tv_province.text.toString().trim()
        addressDetail = address_edit_detail.text.toString().trim()
        postalCode = address_edit_postalCode.text.toString().trim()
        if(userName.isEmpty()){
            ToastUtils.showShort("请填写收货姓名")
            return
        }
        if(tel.isEmpty()){
            ToastUtils.showShort("请填写收货电话")
            return
        }
        if(provin.isEmpty()){
            ToastUtils.showShort("请选择收货地区")
            return
        }
        if(addressDetail.isEmpty()){
            ToastUtils.showShort("请填写收货详细地址")
            return
        }
    }
}
