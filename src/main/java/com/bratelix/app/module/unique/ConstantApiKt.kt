/*
 * Holds shared app-wide state and helpers behind one singleton: the app update flow, WeChat image
 * sharing, the coupon and rebate popups, the rotating purchase banner, gradient theming, margin
 * and padding setters, clipboard checks, and small JSON and preference extensions. Most UI helpers
 * act on whatever activity MyActivityManager reports as current, so they must run while that
 * activity is showing. The update path runs in this order: updateDialog asks HomePresenter for
 * version data and shows the dialog, downloadAppToGetProgress writes progress into the stored
 * button field, and installAPK verifies and opens the downloaded file. The handler and TimeCount
 * pair share speed, fileNumber and tag to drive a timed progress display that also ends in
 * installAPK.
 */
package com.bratelix.app.module.unique

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.app.Notification
import android.app.NotificationManager
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Build
import android.os.CountDownTimer
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.preference.PreferenceManager
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.viewpager.widget.ViewPager

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.downloader.OnCancelListener
import com.downloader.OnDownloadListener
import com.downloader.OnPauseListener
import com.downloader.OnProgressListener
import com.downloader.OnStartOrResumeListener
import com.downloader.PRDownloader
import com.downloader.Progress
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.impl.LoadingPopupView
import com.makeramen.roundedimageview.RoundedImageView
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.bratelix.app.R
import com.bratelix.app.home_module.bean.LimitGoodListBean
import com.bratelix.app.home_module.interfaces.ZipCallback
import com.bratelix.app.home_module.presenter.HomeContract
import com.bratelix.app.home_module.presenter.HomePresenter
import com.bratelix.app.interfaces.jumpPopupCallBack
import com.bratelix.app.login_register.ui.LoginActivity
import com.bratelix.app.module.application.MyApplication
import com.bratelix.app.module.exbus.data.PrimaryAndSecondaryTones
import com.bratelix.app.module.interfaces.dorkCall
import com.bratelix.app.module.popup.DetectCouponPopup
import com.bratelix.app.module.utils.Utils
import com.bratelix.app.module.view.BezierLayout
import com.bratelix.app.shop_module.bean.ShopBuyToast
import com.bratelix.app.taobao_module.view.MyTabLayout
import com.bratelix.app.utils.CleanDataUtil
import com.bratelix.app.utils.DensityUtils
import com.bratelix.app.utils.GlideUtil
import com.bratelix.app.utils.GsonUtil
import com.bratelix.app.utils.MyActivityManager
import com.bratelix.app.utils.PreferUtils
import com.bratelix.app.utils.Tools
import com.ycbjie.notificationlib.NotificationUtils

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.io.File
import java.math.BigDecimal
import java.util.Timer
import java.util.TimerTask

import org.json.JSONException
import org.json.JSONObject

object ConstantApiKt {
    /**
     * 下载进本
     */
    private var speed = 0.00
    /**
     * Remaining size in KB. TimeCount.onTick subtracts speed from it each second, so it shrinks
     * during a countdown and is never reset here.
     */
    private var fileNumber = 26624.toDouble()//文件大小KB
    /**
     * One-shot guard: after the first speed message starts a TimeCount, later speed messages are
     * ignored.
     */
    private var tag = false
    private var downloadId: Long? = null
    private var time: TimeCount? = null
    /**
     * Starts as the application instance; with() replaces it. Every helper that reads context uses
     * whatever was set last.
     */
    var context: Context = MyApplication.instance
        private set

    /**
     * 更新按钮
     */
    private lateinit var dialog_update_update_immediately: TextView

    /**
     * 百分比
     */
    private val handler = object : Handler(Looper.myLooper()!!) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                100->
                    if (!tag){
                        speed = msg.obj.toString().replace(" kb/s", "").toDouble()
                        // Countdown length is the estimated seconds times 1000: with fileNumber
                        // 26624 and speed 1024, 26624/1024 = 26 s, so 26000 ms ticking every 1000
                        // ms.
                        time=TimeCount((fileNumber/speed*1000).toLong(), 1000)
                        time?.start()
                        tag=true
                    }
            }
            super.handleMessage(msg)
        }
    }

    /**
     * 下载通知
     */
    private lateinit var notificationUtils: NotificationUtils

    /**
     * Returns this object so calls can be chained, and keeps the given context for all later
     * calls.
     */
    fun with(context: Context): ConstantApiKt {
        this.context = context;
        return this
    }
    fun getCurrentActivity(): Activity? {
        val instance: MyActivityManager = MyActivityManager.getInstance()
        return instance.getCurrentActivity()
    }
    @JvmStatic
    fun isEmpty(str: CharSequence?): Boolean {
        return str == null || str.isEmpty()
    }

    /**
     *   分享跳转链接
     */
    val apiKServer: String
        get() {
            // Reads the share link stored under "share_kuaizhan_url" in PreferUtils on each
            // access.
            return PreferUtils.getString(context, "share_kuaizhan_url")
        }

    /**
     * 加载框
     *
     * @return
     */
    val proWindow: LoadingPopupView
        get() {
            // Builds a new loading popup on each read; the caller must call show() on it.
            return XPopup.Builder(getCurrentActivity())
                    .asLoading("加载中...");
        }

    /**
     * 微信分享图片
     *
     * @param bmp
     */
    fun sharePicByBitMap(bmp: Bitmap) {
        // Sends bmp to a WeChat chat as an image with a 150x150 thumbnail.
        val iwxapi: IWXAPI = WXAPIFactory.createWXAPI(
                getCurrentActivity(), "YOUR_WECHAT_APP_ID", true)
        val imageObject = WXImageObject(bmp)
        val msg = WXMediaMessage()
        msg.mediaObject = imageObject
        val thumbBitmap = Bitmap.createScaledBitmap(bmp, 150, 150, true)
        // bmp is recycled once the thumbnail exists, so callers must not draw or reuse it after
        // this call.
        bmp.recycle()
        msg.thumbData = Tools.bmpToByteArray(thumbBitmap, true)
        val req = SendMessageToWX.Req()
        // Current time in milliseconds gives each request its own transaction string.
        req.transaction = System.currentTimeMillis().toString()
        req.message = msg
        req.scene = SendMessageToWX.Req.WXSceneSession
        iwxapi.sendReq(req)
    }

    /**
     * apk文件跳转
     */
    internal fun installAPK() {
        // Expects the APK that downloadAppToGetProgress saved as "<app_name>.apk" in the public
        // Downloads folder.
        val apkFile = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), context.getString(R.string.app_name) + ".apk")
        if (!isSignedLikeThisApp(apkFile)) {
            ToastUtils.showShort("安装包校验失败")
            return
        }
        val intent = Intent(Intent.ACTION_VIEW)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val contentUri = FileProvider.getUriForFile(context, "com.fuermosha.app.fileprovider", apkFile)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive")
        } else {
            intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive")
        }
        // Cache is cleared before launching the installer.
        CleanDataUtil.clearAllCache(context)
        // NEW_TASK lets the installer start even when context is the application rather than an
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * 安装包须与当前应用同包名、同签名
     */
    @Suppress("DEPRECATION")
    private fun isSignedLikeThisApp(apkFile: File): Boolean {
        // Returns false on each failure: missing file, an archive the package manager cannot
        // parse, a different package name, this app not found, or null signatures. It returns true
        // only for a non-empty signature set equal to the installed one.
        if (!apkFile.isFile) return false
        val pm = context.packageManager
        val archive = pm.getPackageArchiveInfo(apkFile.absolutePath, PackageManager.GET_SIGNATURES) ?: return false
        if (archive.packageName != context.packageName) return false
        val installed = try {
            pm.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES)
        } catch (e: PackageManager.NameNotFoundException) {
            return false
        }
        // Signatures are compared as sets of hex strings, so their order does not matter.
        val archiveSigs = archive.signatures?.map { it.toCharsString() }?.toSet() ?: return false
        val installedSigs = installed.signatures?.map { it.toCharsString() }?.toSet() ?: return false
        return archiveSigs.isNotEmpty() && archiveSigs == installedSigs
    }

    /**
     * Returns the index of the first round whose status is "1", or -1 if none is; for statuses
     * ["0","1","1"] the result is 1.
     */
    fun getTheSubscriptCorrespondingToTheValue(list: List<LimitGoodListBean.DataBean.RoundsListBean>): Int? {
        for ((i, o) in list.withIndex()) {
            if ("1" == (o as LimitGoodListBean.DataBean.RoundsListBean).getStatus()) return i
        }
        return -1
    }

    /**
     * 每次启动必须要删除的值
     *
     * @param key
     */
    @JvmStatic
    fun valueMustBeDeletedAtStartup(vararg key: String?) {
        // Each key is removed from the default SharedPreferences; apply() writes to disk in the
        // background.
        for (str in key) PreferenceManager.getDefaultSharedPreferences(context)
                .edit().remove(str).apply()
    }

    /**
     * 获取最新的弹窗对象
     *
     * @return
     */
    internal val dialog1: Dialog get() = Dialog(getCurrentActivity(), R.style.Dialog)

    /**
     * 版本检测、更新弹窗、下载功能
     *
     * @param prompt 已是最新版时是否提示
     */
    fun updateDialog(prompt: Boolean) {
        // Handles the update check reply: code 0 shows a toast only when prompt is true, code 1
        // shows the update dialog, and any other code does nothing.
        HomePresenter().checkUpdate(object : HomeContract.CallBack {

            @SuppressLint("WrongConstant")
            override fun returnData(returnData: String?) {
                val root = JSONObject(returnData)
                val code = root.getInt("code")
                when (code) {
                    0 -> if (prompt) ToastUtils.showShort("当前已为最新版")
                    1 -> {
                        val data:String     = root.getString("data")
                        val jsonObject = JSONObject(data)
                        val details     = jsonObject.getString("details")
                        val pack_url    = jsonObject.getString("pack_url")
                        val app_force_update = jsonObject.getString("app_force_update")
                        val dialog: Dialog = dialog1
                        dialog.setContentView(R.layout.dailog_update_dialog)
                        val dialogWindow = dialog.getWindow()!!
                        val lp = dialogWindow.getAttributes() //获取对话框当前的参数值
                        lp!!.gravity = Gravity.CENTER
                        // Dialog width is the screen width minus 70dp, leaving 35dp on each side.
                        lp.width = (getCurrentActivity()!!.getResources().getDisplayMetrics().widthPixels -DensityUtils.dip2px(
                                getCurrentActivity(), 70
                        )) //宽度
                        lp.height = WindowManager.LayoutParams.WRAP_CONTENT //高度
                        dialogWindow.setAttributes(lp)
                        val dialog_update_context = dialog.findViewById<View>(R.id.dialog_update_context) as TextView
                        val dialog_update_not_updated_yet = dialog.findViewById<View>(R.id.dialog_update_not_updated_yet) as TextView
                        dialog_update_update_immediately = dialog.findViewById<View>(R.id.dialog_update_update_immediately) as TextView
                        Utils.updateShape(dialog_update_not_updated_yet, "#C7C7C7")
                        Utils.updateShape(dialog_update_update_immediately, "#FC4052")
                        dialog_update_context.setText(details)
                        // A forced update ("1") hides the postpone button, stretches the update
                        // button to full width and blocks cancelling by back press or outside
                        // touch.
                        when (app_force_update) {
                            "1" -> {
                                dialog_update_not_updated_yet.setVisibility(View.GONE)
                                val layoutParams = dialog_update_update_immediately.getLayoutParams()
                                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                                dialog_update_update_immediately.setLayoutParams(layoutParams)
                                dialog.setCancelable(false)
                            }
                        }
                        dialog_update_not_updated_yet.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View) {
                                dialog.dismiss()
                            }
                        })
                        dialog_update_update_immediately.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View) {
                                // The download does not start when pack_url fails Utils.isURI.
                                if (!Utils.isURI(pack_url)) {
                                    ToastUtils.showShort("链接格式异常")
                                    return
                                }
                                val cacheName = context.getString(R.string.app_name)
                                if (cacheName != null) {
                                    val path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString()
                                    // Saves to public Downloads under the same name installAPK
                                    // looks for.
                                    downloadAppToGetProgress(dialog, pack_url, path, "$cacheName.apk")
                                }
                            }
                        })
                        dialog.show()
                    }
                }
            }
        })
    }

    /**
     * 下载进度
     *
     * @param dialog
     * @param url
     * @param dirPath
     * @param fileName
     */
    internal fun downloadAppToGetProgress(dialog: Dialog, url: String, dirPath: String, fileName: String) {
        // Starts a PRDownloader job whose progress goes to both the dialog button and a system
        // notification. On completion it installs and closes the dialog.
        PRDownloader.download(url, dirPath, fileName)
                .build()
                .setOnStartOrResumeListener(object : OnStartOrResumeListener {
                    override fun onStartOrResume() {
                        // The notification helper is created on start or resume, before any
                        // onProgress call uses it.
                        notificationUtils = NotificationUtils(context!!)
                    }
                })
                .setOnPauseListener(object : OnPauseListener {
                    override fun onPause() {}
                })
                .setOnCancelListener(object : OnCancelListener {
                    override fun onCancel() {}
                })
                .setOnProgressListener(object : OnProgressListener {
                    override fun onProgress(progress: Progress?) {
                        // Multiplying before dividing keeps the Long percent exact: 5,000,000 of
                        // 20,000,000 bytes gives 500,000,000 / 20,000,000 = 25.
                        val pro = (progress!!.currentBytes * 100 / progress.totalBytes).toInt()
                        dialog_update_update_immediately!!.setText("$pro%")
                        // The fixed id 14 makes each update replace the same notification, and
                        // FLAG_ONLY_ALERT_ONCE keeps the updates from alerting again.
                        notificationUtils.setDefaults(Notification.DEFAULT_ALL)
                                .setFlags(Notification.FLAG_ONLY_ALERT_ONCE)
                                .sendNotification(14, "正在下载", "更新进度$pro%", R.mipmap.ic_launcher)
                    }
                })
                .start(object : OnDownloadListener {
                    override fun onDownloadComplete() {
                        // Install runs first, then the dialog closes.
                        installAPK()
                        dialog.dismiss()
                    }

                    override fun onError(error: com.downloader.Error?) {
                        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(14)
                        dialog_update_update_immediately.setText("下载失败")
                        ToastUtils.showShort("下载失败")
                    }
                })
    }

    /**
     * 领取返利金额￥
     * 领取前弹窗,
     * shopAppIcon    圆形图比传入类型 --->  int
     * rebate         佣金    传入参数
     * getCoupons     领券金额
     * canBeSaved     可省金额
     */
    fun jumpPopup(shopAppIcon: Int,       //圆形图比传入类型 --->  int
                  rebate: Any,          //佣金    传入参数
                  getCoupons: Any,      //领券金额
                  canBeSaved: Any,      //可省金额
                  jumpPopupCallBack: jumpPopupCallBack
    ) {
        // Shows a centered dialog with the store icon and the three amounts. After 500 ms it runs
        // the callback and closes the dialog itself, unless the user closed it first.
        val dialog: Dialog = dialog1
        dialog.setContentView(R.layout.dialog_get_coupon_link)
        val dialogWindow = dialog.getWindow()
        val lp = dialogWindow!!.getAttributes() //获取对话框当前的参数值
        lp!!.gravity = Gravity.CENTER
        lp.width = (getCurrentActivity()!!.getResources().getDisplayMetrics().widthPixels - DensityUtils.dip2px(
                getCurrentActivity(), 70
        )) //宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT //高度
        dialogWindow.setAttributes(lp)

        //控件声明
        val coupon_dialog_shop_app_icon = dialog.findViewById<View>(R.id.coupon_dialog_shop_app_icon) as RoundedImageView
        val coupon_dialog_progress = dialog.findViewById<View>(R.id.coupon_dialog_progress) as ImageView
        val coupon_dialog_brokerage = dialog.findViewById<View>(R.id.coupon_dialog_brokerage) as TextView
        val coupon_dialog_coupon_money = dialog.findViewById<View>(R.id.coupon_dialog_coupon_money) as TextView
        val coupon_dialog_economize_money = dialog.findViewById<View>(R.id.coupon_dialog_economize_money) as TextView
        val dialog_close = dialog.findViewById<View>(R.id.dialog_close) as ImageView //关闭

        //帧动画
        val drawable = coupon_dialog_progress.background
        (drawable as AnimationDrawable).start()

        coupon_dialog_shop_app_icon.setBackground(getCurrentActivity()!!.getDrawable(shopAppIcon))
        // Values are shown as given with "￥" in front, so their toString form is what the user
        // sees.
        coupon_dialog_brokerage.setText("￥$rebate")
        coupon_dialog_coupon_money.setText("￥$getCoupons")
        coupon_dialog_economize_money.setText("可省￥$canBeSaved")
        dialog_close.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                dialog.dismiss()
            }
        })
        dialog.show()
        // The delay uses the calling thread's looper, so this must be called from a looper thread
        // such as the main thread.
        val handle = Handler(Looper.myLooper()!!)
        handle.postDelayed(object : Runnable {
            override fun run() {
                jumpPopupCallBack.dork()
                dialog.dismiss()
            }
        }, 500)
    }

    /**
     * 跟踪用户的动态权限
     *
     * @param context
     * @param permissions
     * @return
     */
    fun hasPermissions(context: Context, vararg permissions: String?): Boolean {
        // Returns false on the first permission not granted. With no permissions passed it returns
        // true.
        for (permission in permissions) {
            if (ActivityCompat.checkSelfPermission(context, permission!!) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

    /**
     * 商铺滚动  上下方
     */
    fun shopBuyToast(homePresenter: com.bratelix.app.shop_module.home_presenter.HomePresenter) {
        // On code 1, cycles through the buyer list in the current activity's banner: the first
        // entry after 1500 ms, then the next every 3000 ms, each shown for 2500 ms.
        homePresenter.shopBuyToast(object : com.bratelix.app.shop_module.home_presenter.HomeContract.CallBack {
            override fun returnData(returnData: String?) {
                try {
                    var index = 0
                    val root = JSONObject(returnData)
                    when (root.getInt("code")) {
                        1 -> {
                            val data = root.getString("data")
                            val dataJson = JSONObject(data) //data数据
                            val list = dataJson.getString("list")
                            // An empty list means no timer is started.
                            if (whetherTheTestIsNull(list)) return
                            val list_list = GsonUtil.jsonToList(list, ShopBuyToast::class.java)
                            var timer = Timer() //定义定时器对象
                            val context: Activity? = getCurrentActivity()
                            timer.schedule(object : TimerTask() {
                                override fun run() {
                                    // Stops the timer for good once another activity becomes
                                    // current, so the banner never writes into a different screen.
                                    if (context != getCurrentActivity()) {
                                        timer.cancel()
                                        return
                                    }
                                    // Index is copied before posting because the timer thread
                                    // increments it before the UI runnable runs.
                                    val current = index
                                    context!!.runOnUiThread(object : Runnable {
                                        override fun run() {
                                            val barrview = context.findViewById<LinearLayout>(R.id.barrview)
                                            val iv_img = context.findViewById<ImageView>(R.id.iv_img)
                                            GlideUtil.setCircleImageView((list_list[current] as ShopBuyToast).getAvatar(), iv_img, ConstantApiKt.context)
                                            val iv_context = context.findViewById<TextView>(R.id.iv_context)
                                            if (null != iv_context) iv_context.setText((list_list[current] as ShopBuyToast).getSmoke())
                                            if (null != barrview && View.GONE == barrview.getVisibility()) barrview.setVisibility(View.VISIBLE)
                                            // Hides the banner after 2500 ms, which is before the
                                            // next 3000 ms tick shows it again.
                                            handler.postDelayed(object : Runnable {
                                                override fun run() {
                                                    if (null != barrview) barrview.setVisibility(View.GONE)
                                                }
                                            }, 2500)
                                        }
                                    })
                                    // Wraps around: with 3 entries the shown indexes run 0, 1, 2,
                                    // 0, and so on.
                                    index++
                                    if (index > list_list.size - 1) index = 0
                                }
                            }, 1500, 3000)
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * @param list 主从颜色
     * @param state 代表界面0首页，界面1个人中心。。。。。。
     * 公共渐变色
     */
    fun gradualChange(list: PrimaryAndSecondaryTones, state: Int): GradientDrawable? {
        // Builds a left-to-right gradient from the main and assist colors and applies it to one
        // screen chosen by state. It returns the drawable either way, or null when the input check
        // fails. Color.parseColor throws on color strings it cannot read.
        if (whetherTheTestIsNull(list)) return null
        val colors = intArrayOf(Color.parseColor(list.getMain_color()),
                Color.parseColor(list.getAssist_color())) // 主从颜色

        val mIntegerDrawable = GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT, // 渐变方向
                colors
        ) // 渐变颜色数组
        mIntegerDrawable.setCornerRadius(0f)
        // State 0 paints home_bg. State 1 paints the status bar inside include_view, the top image
        // and the upgrade area, all with the same drawable instance. Other states only return the
        // drawable.
        when (state) {
            0 -> {
                val home_bg = getCurrentActivity()!!.findViewById<BezierLayout>(R.id.home_bg)
                if (null != home_bg) home_bg.setBackground(mIntegerDrawable)
            }
            1 -> {
                val headerview = getCurrentActivity()!!.findViewById<View>(R.id.include_view)
                val status_bar_view = headerview?.findViewById<View>(R.id.status_bar_view)
                val my_top_background_image = getCurrentActivity()!!.findViewById<ImageView>(R.id.iv_my_top_background_image)
                val relative_upgradeBackground = getCurrentActivity()!!.findViewById<RelativeLayout>(R.id.relative_upgradeBackground)
                if (null != status_bar_view) status_bar_view.setBackground(mIntegerDrawable)
                if (null != my_top_background_image) my_top_background_image.setBackground(mIntegerDrawable)
                if (null != relative_upgradeBackground) relative_upgradeBackground.setBackground(mIntegerDrawable)
            }
        }
        return mIntegerDrawable
    }

    /**
     * status_bar_view 第一个控件顶端区域兼容刘海屏问题
     *
     * @param view
     */
    fun statusBarAreaAtTheTopOfTheFragment(view: View) {
        // Sets the view's height to the status bar height, so content below starts under a cutout
        // or notch area.
        val statusHeight = BarUtils.getStatusBarHeight()
        val layoutParams = view.layoutParams
        layoutParams.height = statusHeight
        view.layoutParams = layoutParams
    }

    /**
     * 通用渐变色
     */
    @Deprecated("method is obsolete")
    fun gradualWeb(main_color: String, assist_color: String): GradientDrawable {
        // Same gradient as gradualChange, but it applies it to no view and does no null check.
        val colors = intArrayOf(Color.parseColor(main_color),
                Color.parseColor(assist_color)) // 主从颜色

        val mIntegerDrawable = GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT, // 渐变方向
                colors
        ) // 渐变颜色数组
        mIntegerDrawable.setCornerRadius(0f)
        return mIntegerDrawable
    }

    /**
     * 执行并发回调，返回值
     *
     * @return
     */
    @Deprecated("rxjava as concurrency is not a good choice")
    fun initActiveObject(zipCallback: ZipCallback): Observable<String>? {
        // Cold Observable: doWork(emitter) runs on the io scheduler only once something
        // subscribes, and it alone decides what to emit and when to finish.
        return Observable.create(object : ObservableOnSubscribe<String> {
            override fun subscribe(emitter: ObservableEmitter<String>) {
                zipCallback.doWork(emitter)
            }
        }).subscribeOn(Schedulers.io())
    }

    @Deprecated("rxjava as concurrency is not a good choice")
    fun concurrentRequest(oob: Observable<String>, zipCallback: ZipCallback) {
        // Each emitted item calls zipCallback.doWork() on the main thread. onError and onComplete
        // do nothing, and the Disposable is not kept.
        oob.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<String?> {
                    override fun onSubscribe(d: Disposable?) {

                    }

                    override fun onNext(t: String?) {
                        zipCallback.doWork()
                    }

                    override fun onError(e: Throwable?) {

                    }

                    override fun onComplete() {

                    }
                })
    }

    /**
     * 延时 执行方法
     *
     * @param dorkCall
     */
    fun delayMethod(dorkCall: dorkCall, time: Long) {
        // Runs on the caller thread's looper. On a thread without a looper, nothing is posted and
        // dorkCall never runs.
        val mainLooper = Looper.myLooper()
        mainLooper?.let { Handler(it).postDelayed(Runnable { dorkCall.dork() }, time) }
    }

    /**
     * 平台提示地方 临时弹窗居中显示
     *
     * @param msg
     */
    fun showTipsTemporarilyCentered(msg: String) {
        // Centered toast on the toast_white_bg background.
        ToastUtils.make()
                .setBgResource(R.drawable.toast_white_bg)
                .setGravity(Gravity.CENTER, 0, 0)
                .show(msg)
    }

    /**
     * 设置控件间距
     *
     * @param v
     * @param l
     * @param t
     * @param r
     * @param b
     */
    fun setTheControlGap(v: View, l: Int, t: Int, r: Int, b: Int) {
        val params = v.layoutParams
        // Margins are set only when the params support them. Otherwise the same params are
        // reassigned, which just triggers another layout.
        if (v.layoutParams is ViewGroup.MarginLayoutParams) {
            (v.layoutParams as ViewGroup.MarginLayoutParams).setMargins(l, t, r, b)
            v.requestLayout()
        }
        v.layoutParams = params
        v.requestLayout()
    }

    /**
     * 间距控制器封装
     *
     * @param l_r_switch 左右开关
     * @param top_swtich 顶部开关
     * @param view
     * @param around     左右间距
     * @param top        顶部间距
     */
    fun encapsulatedMarginController(l_r_switch: Int, top_swtich: Int, view: View, around: Int, top: Int) {
        // Each setTheControlGap call overwrites all four margins, so the last call that applies
        // wins. When both switches are 1, the third call sets around=10, top=5 as margins of
        // (10dp, 5dp, 10dp, 0).
        if (top_swtich == 1) {
            setTheControlGap(view, 0, DensityUtils.dip2px(context, top), 0, 0)
        }
        if (l_r_switch == 1) {
            setTheControlGap(view, DensityUtils.dip2px(context, around), 0, DensityUtils.dip2px(context, around), 0)
        }
        if (top_swtich == 1 && l_r_switch == 1) {
            setTheControlGap(view, DensityUtils.dip2px(context, around), DensityUtils.dip2px(context, top), DensityUtils.dip2px(context, around), 0)
        }
    }

    /**
     * 刷新参数
     *
     * @param l_r_switch 左右间距开关
     * @param top_swtich 顶部间距开关
     * @param view       控件
     * @param around     左右间距
     * @param top        顶部间距
     */
    fun setTheMarginsOfTheViewAdapter(l_r_switch: Int, top_swtich: Int, view: ViewPager, around: Int, top: Int) {
        // Same last-call-wins order as encapsulatedMarginController, but for padding on the
        // ViewPager; a switch other than 1 leaves that padding untouched.
        if (top_swtich == 1) {
            view.setPadding(0, DensityUtils.dip2px(context, top), 0, 0)
        }
        if (l_r_switch == 1) {
            view.setPadding(DensityUtils.dip2px(context, around), 0, DensityUtils.dip2px(context, around), 0)
        }
        if (top_swtich == 1 && l_r_switch == 1) {
            view.setPadding(DensityUtils.dip2px(context, around), DensityUtils.dip2px(context, top), DensityUtils.dip2px(context, around), 0)
        }
    }

    /**
     * 剪切板单次显示逻辑
     */
    fun theOnlyDisplayedCouponPopup() {
        val clipboardServiceString = clipboardServiceContent
        // The popup shows only for non-empty clipboard text that is not all digits: "12345" shows
        // nothing, "abc123" shows it.
        if (null != clipboardServiceString && !clipboardServiceString.matches("[0-9]+".toRegex()) && clipboardServiceString.length > 0) {
            val popup: BasePopupView = DetectCouponPopup(getCurrentActivity()!!)
            // Back press and outside touch cannot close it, so the popup must close itself.
            XPopup.Builder(getCurrentActivity())
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(popup)
                    .show()
        }
    }

    /**
     * 保存图片到相册
     *
     * @param url
     */
    @JvmStatic
    fun savePicture(url: List<String>) {
        // Each URL loads on its own, so images can reach the album in any order. Each is saved as
        // a PNG when its bitmap arrives.
        for (downUrl in url) {
            Glide.with(context)
                    .asBitmap()
                    .load(downUrl)
                    .into(object : SimpleTarget<Bitmap>() {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            ImageUtils.save2Album(resource, Bitmap.CompressFormat.PNG)
                        }
                    })
        }
    }

    @JvmStatic
    fun showTip(msg: String) {
        // Toast on the white_15_shape background with 50% black text.
        ToastUtils().setBgResource(R.drawable.white_15_shape)
                .setTextColor(ContextCompat.getColor(context, R.color.black_alpha_50))
                .show(msg)
    }

    /**
     * 重复出现弹窗逻辑
     * // 每次回到当前界面时，首先剪贴板必须清理掉预存的东西，如果剪贴板持有东西点击功能的话，就给弹窗
     */
    @JvmStatic
    fun repeatPopUpLogic() {
        // Only clears the clipboard, so clipboard text seen earlier does not show the coupon popup
        // again.
        clearClipboardService()
    }

    /**
     * 获取剪切板内容
     *
     * @return
     */
    val clipboardServiceContent: String?
        get() {
            // Returns the text of the first clip item, or "" when there is no clip or the item has
            // no text; the result is never null.
            val cm = getCurrentActivity()!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            var content = ""
            if (null != cm.primaryClip) {
                val item = cm.primaryClip!!.getItemAt(0)
                if (null != item && null != item.text) content = item.text.toString()
            }
            return content
        }

    /**
     * 清除剪切板中的内容
     */
    private fun clearClipboardService() {
        val cm = getCurrentActivity()!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        try {
            // Any exception here is caught and printed, including a null primary clip hitting the
            // !! operator.
            cm.setPrimaryClip(cm.primaryClip!!)
            cm.text = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 判断是否登录：未登录则进入登录界面，否则执行业务逻辑
     *
     * @param dorkCall
     */
    @JvmStatic
    fun checkLoginStatus(dorkCall: dorkCall) {
        // A missing "isLogin" flag counts as logged out. The login screen opens and dorkCall does
        // not run.
        if (!PreferUtils.getBoolean(context, "isLogin")) {
            getCurrentActivity()!!.startActivity(Intent(context, LoginActivity::class.java))
            return
        }
        dorkCall.dork()
    }

    @JvmStatic
    fun <T> String?.parseJson( key:String ) : T?{
        var value: T? = null
        try {
            // Parses the receiver as JSON and casts the value at key. T is erased at runtime, so a
            // wrong type shows up where the caller uses the value; a missing key or bad JSON
            // throws JSONException, which is not caught.
            value =  JSONObject(this).get(key) as T
        } catch (e: ClassCastException) {
            value = null
        }
        return value
    }

    @JvmStatic
    fun <T> JSONObject?.getValue( key:String ): T?{
        // A null receiver returns null; a missing key throws JSONException from get.
        var value: T? = null
        try {
            if(this != null)
                value = this.get(key) as T
        } catch (e: ClassCastException) {
            value = null
        }
        return value
    }

    @JvmStatic
    fun String?.signInToReceiveAGift(){
        // Marks the gift as received under "sign_in_to_receive_<receiver>"; a null receiver uses
        // the key ending in "null".
        PreferUtils.putBoolean(context,"sign_in_to_receive_${this}" ,true)
    }
    @JvmStatic
    fun String?.getSignInToReceiveAGift() : Boolean{
        // False until signInToReceiveAGift has stored true for the same receiver.
        return PreferUtils.getBoolean(context,"sign_in_to_receive_${this}")
    }
    @JvmStatic
    fun String?.getTheHighestCommissionValue(proportion: String) : String{
        // Computes receiver / 0.5 × proportion / 100: "10" with "30" gives 20 × 0.3 = 6. Both
        // divisions end in a finite decimal, and a non-numeric string throws
        // NumberFormatException.
        return BigDecimal(this).divide(BigDecimal(0.5)).multiply(BigDecimal(proportion).divide(BigDecimal(100))).toString()
    }

    @JvmStatic
    fun chageTitleColor(main_color: String){
        // White text by default, black when the color string is shorter than 7 characters or has
        // "fff"/"FFF" in it. "#FFFFFF" and "#fff" give black, and "#ff0000" stays white.
        var color_t = ContextCompat.getColor(context, R.color.white)
        if(main_color.length < 7){
            color_t = ContextCompat.getColor(context, R.color.black)
        }else{
            val main_color_array = main_color.replace("#", "")
            if(main_color_array.indexOf("fff") != -1 || main_color_array.indexOf("FFF") != -1){
                color_t = ContextCompat.getColor(context, R.color.black)
            }
        }
        val top_title = getCurrentActivity()!!.findViewById<TextView>(R.id.top_title)
        val tabLayout = getCurrentActivity()!!.findViewById<MyTabLayout>(R.id.tabLayout)
        val colors = intArrayOf(
                color_t,
                ContextCompat.getColor(context, R.color.red_tablayou)
        )
        // Unchecked enabled tabs use color_t and checked ones use red_tablayou, in the same order
        // as colors.
        val state = arrayOf(
                //能够点击，和未被选中
                intArrayOf(android.R.attr.state_enabled, -android.R.attr.state_checked),
                //能够点击，切可以被选中的意思
                intArrayOf(android.R.attr.state_enabled, android.R.attr.state_checked)
        )
        top_title?.setTextColor(color_t)
        tabLayout?.setTabTextColors(ColorStateList(state, colors))
    }


    /**
     * Timed progress display: its total length comes from fileNumber/speed. It keeps the button
     * unclickable while ticking and installs the APK when time runs out.
     */
    private class TimeCount(millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {
        override fun onFinish() {//计时完毕时触发
            dialog_update_update_immediately!!.isClickable = true
            dialog_update_update_immediately!!.text = "100%"
            ToastUtils.showShort("下载成功")
            installAPK()
        }

        override fun onTick(millisUntilFinished: Long) {//计时过程显示
            dialog_update_update_immediately!!.isClickable = false
            // Percent shown is one second's speed over the remaining size, then that size drops by
            // speed. With 1024 and 26624 the first tick shows 3.846… and the next 4.0.
            var fen = speed / fileNumber * 100
            fileNumber -= speed
            // Cuts off the fractional part: "3.846" becomes "3." and then "3"; any value of 100 or
            // more shows "100".
            var textString = (if (fen < 100) fen.toString() + "" else "100").replaceAfterLast(".", "").replace(".", "")
            dialog_update_update_immediately!!.text = "$textString%"
            println(textString)
        }
    }
}
