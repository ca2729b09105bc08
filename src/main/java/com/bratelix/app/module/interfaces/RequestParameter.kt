/*
 * Declares request operations that take string or integer inputs and report their result through
 * the nested CallBack.
 */
package com.bratelix.app.module.interfaces

interface RequestParameter {
    /*
    * 淘淘-二合一转链
    * */
    fun taoTaoEfficientChainTransfer(goodId:String, allBack:CallBack)

    /**
     * 索取素材
     *
     */
    fun requestMaterial(pageId:Int, callBack:CallBack)

    /*
    * 获取团队粉丝接口
    * */
    fun teamFans(time:String?, callBack: CallBack)

    /*
    * 用户激活c端
    * */
    fun activateCardPassword(camilo_card: String?, callBack: CallBack)

    /*
    * 用户加入代理级别
    * */
    fun byUpdateLevelOrder(level: String?, money: String?, type: String?, callBack: CallBack)
    /*
    * 用户付费
    * */
    fun clientPayMent(order_id:String?, type:String?, method:String?,callBack: CallBack)
    /*
    * 充值立即升级
    * */
    fun rechargeAndUpgrade(order_num: String?, paytype: String?, callBack: CallBack)
    /*
   * 验证当前c端卡密，是否已经激活
   * */
    fun verifyThatTheCardPasswordIsActivated( callBack: CallBack)


    /**
     * All operations here share this callback. Its response is nullable, so implementers must
     * check for null before parsing.
     */
    interface CallBack {
        fun returnData(response: String?)
    }
}
