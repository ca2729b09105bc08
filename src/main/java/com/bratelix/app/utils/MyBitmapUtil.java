/*
 * Builds and reshapes Android bitmaps for sharing. It renders a view off-screen, centers a logo on
 * a blank canvas, draws text or a second image onto a copy, scales and downloads bitmaps, and
 * converts them to and from Base64 or compressed bytes. The compress helpers re-encode as JPEG at
 * falling quality until a size bound is met or a quality floor is reached.
 */
package com.bratelix.app.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.Base64;
import android.view.View;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class MyBitmapUtil {
    /**
     * 绘制分享视图
     */
    public static Bitmap createBitmapOfNew(Context context, View view) {
        //得到屏幕宽度
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        //得到指定视图最大高度
        int screenHeight = DensityUtils.dip2px(context, 700);
        //通过手动测量，布局达到指定尺寸
        view.measure(View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(screenHeight, View.MeasureSpec.AT_MOST));
        // Laying out at the measured height gives the view that height, so getHeight below matches
        // it and stays within 700dp.
        view.layout(0, 0, screenWidth, view.getMeasuredHeight());
        //创建bitmap对象，利用bitmap生成canvas
        Bitmap bitmap = Bitmap.createBitmap(screenWidth, view.getHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        //画白背景
        canvas.drawColor(Color.WHITE);
        //通过传入的View来绘制图片
        view.draw(canvas);
        return bitmap;
    }

    /**
     * 将图片大小压缩在700kb以下
     */
    public static Bitmap compressImage(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int options = 100;
        // Size is counted in whole KB, so the loop runs while the JPEG is 717,824 bytes or more.
        // Quality goes 100, 50, then 0, after which options is -50 and the loop stops whatever the
        // size.
        while (baos.toByteArray().length / 1024 > 700 && options >= 0) {
            baos.reset();//清空baos
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里压缩options%，把压缩后的数据存放到baos中
            options -= 50;//每次都减少50
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());//把压缩后的数据baos存放到ByteArrayInputStream中
        return BitmapFactory.decodeStream(isBm, null, null);
    }

    /**
     * 将图片转换成字符串
     */
    public static String convertIconToString(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();// outputstream
        // PNG is lossless, so the quality value 90 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 90, baos);
        byte[] appicon = baos.toByteArray();// 转为byte数组
        // DEFAULT flags insert line breaks into the output; convertStringToIcon decodes with the
        // same flags.
        return Base64.encodeToString(appicon, Base64.DEFAULT);

    }

    /**
     * 将字符串转换成Bitmap类型
     */
    public static Bitmap convertStringToIcon(String string) {
        Bitmap bitmap = null;
        try {
            byte[] bitmapArray = Base64.decode(string, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0,
                    bitmapArray.length);
            return bitmap;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Centers the logo on a white canvas of the given size. A 300×300 canvas with a 100×100 logo
     * draws it at (100, 100), and a logo larger than the canvas is cropped evenly.
     */
    public static Bitmap drawWXMiniBitmap(Bitmap logoBitmap, int mWidth, int mHeight) {
        Bitmap qrBitmap = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_8888); //设置高质量bitmap
        Canvas canvas = new Canvas(qrBitmap);  //设置画布
        canvas.drawColor(Color.WHITE); //画布颜色
        Paint paint = new Paint(); //画笔
        canvas.drawBitmap(qrBitmap, 0, 0, paint); //将画布位图绘制到自身
        int w = logoBitmap.getWidth();//logo的宽高
        int h = logoBitmap.getHeight();
        canvas.drawBitmap(logoBitmap, (mWidth - w) / 2, (mHeight - h) / 2, paint); //居中绘制logo
        canvas.save(); //保存canvas
        canvas.restore(); //恢复canvas
        return qrBitmap;
    }

    /**
     * Blocking download, so it must run off the main thread, where Android throws on network
     * access. It returns null for a malformed URL, an I/O error or data that does not decode.
     */
    public static Bitmap returnBitMap(String url) {
        URL myFileUrl = null;
        Bitmap bitmap = null;

        try {
            myFileUrl = new URL(url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        if (myFileUrl == null) {
            return bitmap;
        }

        try {
            HttpURLConnection conn = (HttpURLConnection) myFileUrl.openConnection();
            conn.setDoInput(true);
            conn.connect();
            InputStream is = conn.getInputStream();
            bitmap = BitmapFactory.decodeStream(is);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    // bitmap，设置转换后的宽度和高度
    public static Bitmap zoomImage(Bitmap bgimage, double newWidth, double newThumbHeight) {
        // 获取这个图片的宽和高
        float width = bgimage.getWidth();
        float height = bgimage.getHeight();
        // 创建操作图片用的matrix对象
        Matrix matrix = new Matrix();
        // 计算宽高缩放率
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newThumbHeight) / height;
        // 缩放图片动作
        matrix.postScale(scaleWidth, scaleHeight);

        // The filter flag smooths the scaled pixels; the input bitmap itself is not modified.
        bgimage = Bitmap.createBitmap(bgimage, 0, 0, (int) width, (int) height, matrix, true);
        return bgimage;
    }

    // 压缩图片  bmp为预分享的缩略图
    public static byte[] createBitmapThumbnail(Bitmap bmp, int maxsize) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, baos);
        int options = 100;
        // maxsize is in bytes. The first pass is PNG, and later passes use JPEG at quality 100, 90
        // and so on down to 20.
        while (baos.toByteArray().length > maxsize) {
            // The loop stops before trying quality 10, so the returned bytes can still exceed
            // maxsize.
            if (options == 10) {
                break;
            }
            baos.reset(); // 重置baos即清空baos
            bmp.compress(Bitmap.CompressFormat.JPEG, options, baos); // 这里压缩options%，并把压缩后的数据存放到baos中
            options -= 10;// 每次都减少10
        }
        return baos.toByteArray();

    }

    /**
     * 判断图片大小是否超过规定的 KB
     */
    public static boolean isOverSize(Bitmap bitmap, int dks) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int baosLength = baos.toByteArray().length;
        // Integer division runs before the double conversion, so 10,239 bytes counts as 9 KB and a
        // limit of 9 returns false.
        double mid = baosLength / 1024;
        if (mid > dks) {
            return true;
        }
        return false;
    }

    /**
     * 在bitmap的指定位置画上文字
     * @param myBitmap 原图
     * @param gText 文字
     * @param x 横坐标
     * @param y 基线纵坐标
     * @param iconWidth 文字大小
     * @param iconHeight 文字颜色
     * @return 画上文字后的新图
     */
    public static Bitmap drawTextToBitmap(Bitmap myBitmap,String gText,int x,int y,int iconWidth,String iconHeight){
        android.graphics.Bitmap.Config bitmapConfig =   myBitmap.getConfig();
        // set default bitmap config if none
        if(bitmapConfig == null) {
            bitmapConfig = Bitmap.Config.ARGB_8888;
        }

        android.graphics.Paint paint = new  android.graphics.Paint();
        paint.setTextSize(iconWidth);
        // parseColor takes strings like "#FF0000" and throws IllegalArgumentException for unknown
        // ones.
        paint.setColor(Color.parseColor(iconHeight));

        paint.setDither(true); // 获取跟清晰的图像采样
        paint.setFilterBitmap(true);// 过滤一些
        // resource bitmaps are imutable,
        // so we need to convert it to mutable one
        Bitmap bitmap = myBitmap.copy(bitmapConfig, true);

        Canvas canvas = new Canvas(bitmap);


        canvas.drawText(gText, x, y, paint);
        return bitmap;
    }

    /**
     * The output keeps bitmap1's size and config. bitmap1 is drawn opaque, and bitmap2, scaled to
     * width×height, is laid over it at left/top with alpha 150 of 255.
     */
    public Bitmap mergeThumbnailBitmap(Bitmap bitmap1, Bitmap bitmap2, float left, float top, float width, float height) {
        Bitmap bitmap = Bitmap.createBitmap(bitmap1.getWidth(), bitmap1.getHeight(), bitmap1.getConfig());
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setAlpha(150);
        canvas.drawBitmap(bitmap1, new Matrix(), null);

        MyBitmapUtil bitmapUtil = new MyBitmapUtil();
       // 缩放
        bitmap2 = bitmapUtil.zoomImage(bitmap2, width, height);
        canvas.drawBitmap(bitmap2, left, top, paint);
        return bitmap;

    }


}
