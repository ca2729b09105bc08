/*
 * Checks the server for a newer app version and, if there is one, offers to update. set() sends
 * the current version code and fills content, forceUpdate and updateLink from a reply whose code
 * is "1", then builds a dialog that cannot be cancelled. The dialog's button either queues a
 * DownloadManager download of a link ending in .apk or opens any other link through ACTION_VIEW.
 * When a download completes, a broadcast receiver registered by downLoadApk looks up the stored
 * downloadId in checkStatus; on success it unregisters itself and launches the package installer
 * on the downloaded file.
 */
package com.bratelix.app.shop_module.manage;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bratelix.app.R;
import com.bratelix.app.shop_module.home_presenter.HomeContract;
import com.bratelix.app.shop_module.home_presenter.HomePresenter;
import com.bratelix.app.utils.CleanDataUtil;
import com.bratelix.app.utils.DensityUtils;
import com.bratelix.app.utils.IOUtils;
import com.bratelix.app.utils.MyToast;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class VersionUpgradManager {

    private Context context;
    private AppCompatActivity activity;
    private Dialog dialog;
    private TextView tvbutton;
    /**
     * The update notes, force flag and link come from the last successful check; versionDialog and
     * downLoadApk read them, so set() must have succeeded first.
     */
    private String content;
    private String forceUpdate;
    private String updateLink;
    /**
     * downLoadApk sets these, and checkStatus reads them, so checkStatus only runs after a
     * download has been queued.
     */
    DownloadManager downloadManager;
    /**
     * A later enqueue overwrites this id, so checkStatus only ever follows the most recent
     * download.
     */
    long downloadId;
    /**
     * Keeps the receiver registered at most once, and unregistered only while it is registered.
     */
    private boolean receiverRegistered;
    private final HomePresenter homePresenter;


    public  VersionUpgradManager (Context context, AppCompatActivity activity){
        this.context = context;
        this.activity = activity;
        homePresenter=new HomePresenter();
    }

    //检查新版本: 服务器发布了更新的版本时弹窗，否则提示已是最新版
    public void set(){
        // The version code is sent as a decimal string, and the reply arrives as raw JSON text in
        // the callback.
        homePresenter.getVersionData(String.valueOf(AppUtils.getAppVersionCode()), new HomeContract.CallBack() {
            @Override
            public void returnData(String data) {
                try {
                    JSONObject object = new JSONObject(data);
                    // Any other code means no update. Missing "content" or "updateLink" makes
                    // getString throw, which leads to the failure toast; a missing "forceUpdate"
                    // becomes an empty string through optString.
                    if ("1".equals(object.optString("code"))) {
                        JSONObject version = object.getJSONObject("data");
                        content = version.getString("content");
                        forceUpdate = version.optString("forceUpdate");
                        updateLink = version.getString("updateLink");
                        versionDialog();
                    } else {
                        ToastUtils.showShort("当前已为最新版");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.showShort("检查更新失败");
                }
            }
        });
    }

    //弹窗Dialog
    private void versionDialog() {
        // Dismisses a dialog left from an earlier check so that repeated checks do not stack
        // dialogs.
        if (dialog!=null)
        {
            dialog.dismiss();
        }
      dialog=new Dialog(activity,R.style.Dialog);
        dialog.setContentView(R.layout.versionactivity);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        DisplayMetrics outMetrics = activity.getResources().getDisplayMetrics();
        int width = outMetrics.widthPixels;
        // The dialog is the screen width minus the pixel value that DensityUtils.dip2px returns
        // for 80, so it leaves a margin on both sides.
        layoutParams.width = width - DensityUtils.dip2px(activity,80);
        window.setAttributes(layoutParams);
        TextView textcontent = dialog.findViewById(R.id.tvcontent);
        // Turns each literal backslash-n pair in the server text into a real line break before the
        // notes are shown.
        String strcontent = content.replace("\\n","\n");
        textcontent.setText("更新内容："+"\n"+strcontent);
        tvbutton = dialog.findViewById(R.id.tvbutton);
        TextView tvcancel = dialog.findViewById(R.id.tvcancel);
        tvcancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes only when forceUpdate is null, empty or anything other than "1". With "1"
                // the tap does nothing, and because the dialog is not cancelable the user cannot
                // leave it.
                if (!TextUtils.isEmpty(forceUpdate))
                {
                    if(!forceUpdate.equals("1"))
                    {
                        dialog.dismiss();
                    }
                }
                else
                    {
                    dialog.dismiss();
                }

            }
        });
        tvbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This uses the same force rule as cancel, so a forced update keeps the dialog
                // open while the download runs.
                if (!TextUtils.isEmpty(forceUpdate))
                {
                    if(!forceUpdate.equals("1"))
                    {
                        dialog.dismiss();
                    }
                }
                else
                {
                    dialog.dismiss();
                }
                // Only a link ending in ".apk" is downloaded inside the app; any other link is
                // handed to whichever installed app handles the URI.
                if (updateLink.endsWith(".apk")){
                    MyToast.showBackgroudCenterToast(context,"可在手机通知栏查看下载进度");
                    // The button stays disabled until checkStatus sees the download succeed or
                    // fail.
                    tvbutton.setClickable(false);
                    //在通知栏进行下载
                    downLoadApk();
                }else{
                    tvbutton.setClickable(true);
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    Uri content_url = Uri.parse(updateLink);
                    intent.setData(content_url);
                    //系统会检查有没有和 action匹配和Uri一致的程序（一定要是手机本地有的程序），
                    // 有的话就提供多选框
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            }
        });
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
    //下载APK
    public void downLoadApk() {
        //将要下载的文件设置为一样，在下一次下载的时候，会删取上次的下载的 ，保存为防止下载无限次
        IOUtils.rmoveFile("dd.apk");
        downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        Uri uri = Uri.parse(updateLink);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        //移动网络情况下是否允许漫游
        request.setAllowedOverRoaming(false);
        //创建文件下载路径
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,"dd.apk");
        //允许通过移动网络和WIFI下载
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
        request.setMimeType("application/vnd.android.package-archive");
        //设置在通知栏中显示下载进度，完成后仍显示
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        //设置标题和描述
        request.setTitle("dd");
        request.setDescription("正在下载中...");
        request.setVisibleInDownloadsUi(true);
        // Keeps the id that enqueue returns; the completion receiver uses it to find this
        // download.
        downloadId = downloadManager.enqueue(request);
        // 全局注册下载完成的广播
        if (!receiverRegistered) {
            // Registers only on the first download. releaseReceiver clears the flag, which lets a
            // later download register again.
            context.registerReceiver(mReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
            receiverRegistered = true;
        }
    }

    private void releaseReceiver() {
        if (receiverRegistered) {
            context.unregisterReceiver(mReceiver);
            receiverRegistered = false;
        }
    }

  /**
   * The completion broadcast can come for any download, so checkStatus filters by downloadId
   * instead of reading the intent.
   */
  private BroadcastReceiver mReceiver= new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
        //检查下载状态
        checkStatus() ;
    }
};

//检查下载状态
private void checkStatus() {
    DownloadManager.Query query = new DownloadManager.Query();
    //通过下载的id查找
    query.setFilterById(downloadId);
    Cursor c = downloadManager.query(query);
        // If no row matches the id, nothing changes, but the cursor is still closed.
        if(c.moveToFirst()) {
                int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
                switch (status) {
                // Paused, pending and running downloads keep the button disabled.
                case DownloadManager.STATUS_PAUSED:
                    tvbutton.setClickable(false);
                    break;
                case  DownloadManager.STATUS_PENDING:
                    tvbutton.setClickable(false);
                    break;
                case  DownloadManager.STATUS_RUNNING:
                    //正在下载
                Log.i("下载中","下载中");
                    tvbutton.setClickable(false);
                break;
                case DownloadManager.STATUS_SUCCESSFUL:
                    //下载完成安装APK
                    releaseReceiver();
                    installAPK();
                    tvbutton.setClickable(true);
                break;
            case DownloadManager.STATUS_FAILED:
                    Toast.makeText(context,"下载失败",Toast.LENGTH_SHORT).show();
                releaseReceiver();
                tvbutton.setClickable(true);
                break;
            }
        }
        c.close();
}

/* 下载完成，安装APK
         *
         */
private void installAPK() {
    // This path must match the destination folder and file name set in downLoadApk, or the
    // installer opens a missing file.
    File file = new File(Environment.getExternalStoragePublicDirectory
            (Environment.DIRECTORY_DOWNLOADS), "dd.apk");
        Intent install = new Intent(Intent.ACTION_VIEW);
        //版本在7.0以上是不能直接通过uri访问的
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        //参数1 上下文 参数2 FileProvider的authority 参数3 要安装的文件
        Uri fileUri = FileProvider.getUriForFile(context,
        "com.xiaole.dongdong.android.fileprovider", file);
        // Grants the installer read access to the content URI; the file path itself is not exposed
        // on API 24 and above.
        install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        install.setDataAndType(fileUri, "application/vnd.android.package-archive");

        } else {
        install.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        // Clears the cache through CleanDataUtil just before the installer activity starts.
        CleanDataUtil.clearAllCache(context);
        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(install);

        }

}
