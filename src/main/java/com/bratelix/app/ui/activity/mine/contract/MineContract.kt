/*
 * Declares the contract between the "mine" screens and the presenter that carries out their
 * requests for addresses, orders, after-sale refunds, logistics, income, fans, withdrawals,
 * payments and a share lottery. Every Presenter method except uploadImg takes a CallBack and
 * returns nothing. Results therefore reach the caller through CallBack.returnData as a nullable
 * String, not as return values, and the caller must parse that String itself.
 */
package com.bratelix.app.ui.activity.mine.contract

/**
 * MineContract has no members of its own and only groups the two nested interfaces.
 */
interface MineContract {
    /**
     * Parameter types follow each request rather than one convention: current and size are Strings
     * in getOrderList but Ints in getWithdrawList, so callers must match each signature exactly.
     */
    interface Presenter{

        //切换默认地址
        fun changeDefault(id:Int, deleted:Int, callBack: CallBack)

        //修改授权码
        fun changeCode(authcode:String,callBack: CallBack)

        //上传文件
        fun uploadImg()

        //新增编辑地址
        fun AddEditAddress(id:Int,userName:String,tel:String,province:String,city:String,county:
                           String,addressDetail:String,postalCode:String,isDefault:Int,from:String, callBack: CallBack)

        //删除地址
        fun DelAddress(id:Int, deleted:Int, callBack: CallBack)

        //地址列表
        fun getAddressList(callBack: CallBack)

        //修改状态
        fun changOrderState(id:Int,orderstatus:Int,deleted:Int,callBack: CallBack)

        //取消售后
        fun cancelRefund(id:Int,callBack: CallBack)

        //删除售后
        fun delRefund(id:Int,callBack: CallBack)

        //物流详情
        fun getLogisticsInfo(num:String,com:String,callBack: CallBack)

        //我的订单列表
        fun getSelfOrderList(current:Int,orderstatus:String,callBack: CallBack)
        //我的订单详情
        fun getSelfOrderDetails(id:Int,callBack: CallBack)
        //售后订单列表
        fun refundOrderList(current:Int,size:Int,orderNumber:String,callBack: CallBack)
        //申请售后
        fun refundOrderAdd(orderGoodsId:Int,applyType:Int,applyPrice:String,applyReason:String,applyImg:String,applyMessage:String,callBack: CallBack)
        //售后订单详情列表
        fun refundStateList(current:Int,size:Int,refundStatus:String,orderNumber: String,callBack: CallBack)
        //收益列表
        fun getBalanceList(current:Int,size:Int,callBack: CallBack)
        //粉丝列表
        fun getFansList(timeType:Int,current:Int,size:Int,callBack: CallBack)
        //搜索粉丝
        fun getSearchFans(timeType:Int,username:String,current:Int,size:Int,callBack: CallBack)
        //提现列表
        fun getWithdrawList(current:Int,size:Int,callBack: CallBack)
        //提现方式列表
        fun getWithdrawMethod(callBack: CallBack)
        //申请提现
        fun withdrawAmount(amount:String,withdrawType:Int,callBack: CallBack)
        //验证账号
        fun withdrawBrand(account:String,bandMethod:String,bandtype:String,code:String,idcard:String,name:String,callBack: CallBack)
        //订单列表
        fun getOrderList(current:String, size:String,orderPlatform:String,orderStatus:String,ordertype:String,callBack: CallBack)
        //我的收益
        fun getMyIncome(callBack: CallBack)
        //微信支付
        fun wxPay(appType:Int,goodstype:Int,callBack: CallBack)
        //订单支付
        fun orderPay(orderId:Int,callBack: CallBack)
        //订单收益
        fun getOrderIncome(callBack: CallBack)
        //分享抽奖
        fun shareLottery(callBack: CallBack)
    }
    /**
     * One CallBack instance may be passed to several requests, so returnData alone does not tell
     * which request answered.
     */
    interface CallBack{
        /**
         * data is nullable, so an implementation must check for null before parsing; this
         * interface does not fix the String's format.
         */
        fun returnData(data:String?)
    }
}
