/*
 * Turns a string into a square QR code Bitmap with ZXing: a hints map carries charset,
 * error-correction level and quiet-zone margin to QRCodeWriter, and the resulting BitMatrix is
 * copied pixel by pixel into an ARGB_8888 bitmap. The four short overloads fix UTF-8 and level "H"
 * and differ in margin, colours, background or logo before delegating to the full method. Dark
 * modules take either a fixed colour or the matching pixel of a background image scaled to the
 * code size. The finished image then goes through addLogo, which draws a scaled logo at the
 * centre, or through compressImage, which re-encodes it as JPEG under a size limit, never both.
 */
package com.bratelix.app.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextUtils;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Hashtable;

/**
 * @ToDo 生成二维码图片
 */

public class QRCodeUtil {

    /**
     * 生成简单二维码
     *
     * @param content        字符串内容
     * @param widthAndHeight 二维码宽高
     * @return Bitmap
     */
    @Nullable
    public static Bitmap createQRCodeBitmap(@Nullable String content, int widthAndHeight) {

        // Uses margin "1", a narrower quiet zone than the "4" the other short overloads pass.
        return createQRCodeBitmap(content, widthAndHeight, "UTF-8",
                "H", "1", Color.BLACK, Color.WHITE,
                null, null, 0);
    }

    /**
     * 生成自定义颜色二维码
     *
     * @param content
     * @param widthAndHeight
     * @param color_black
     * @param color_white
     * @return
     */
    @Nullable
    public static Bitmap createQRCodeBitmap(@Nullable String content, int widthAndHeight,
                                            @ColorInt int color_black, @ColorInt int color_white) {

        // Same hints as the logo and background overloads; only the module colours differ.
        return createQRCodeBitmap(content, widthAndHeight, "UTF-8",
                "H", "4", color_black, color_white,
                null, null, 0);
    }

    /**
     * 生成带中心图片二维码
     *
     * @param content
     * @param widthAndHeight
     * @param logo_bitmap_path
     * @param logoPercent
     * @return
     */
    @Nullable
    public static Bitmap createQRCodeBitmap(String content, int widthAndHeight,
                                            @Nullable Bitmap logo_bitmap_path, float logoPercent) {
        // No background is given, so dark modules use Color.BLACK, and because a logo is present
        // the result skips JPEG compression.
        return createQRCodeBitmap(content, widthAndHeight, "UTF-8",
                "H", "4", Color.BLACK, Color.WHITE,
                null, logo_bitmap_path, logoPercent);
    }

    /**
     * 生成带背景图二维码
     *
     * @param content
     * @param widthAndHeight
     * @param background_bitmap_path
     * @return
     */
    @Nullable
    public static Bitmap createQRCodeBitmap(String content, int widthAndHeight,
                                            Bitmap background_bitmap_path) {

        // The background supplies the colour of dark modules only; light modules stay Color.WHITE.
        return createQRCodeBitmap(content, widthAndHeight, "UTF-8",
                "H", "4", Color.BLACK, Color.WHITE,
                background_bitmap_path, null, 0);
    }



    /**
     * 生成终极自定义的二维码
     *
     * @param content                字符串内容
     * @param widthAndHeight         二维码宽高
     * @param character_set          编码方式
     * @param error_correction       容错级别
     * @param margin                 空白边距(二维码与边框的空白区域)
     * @param color_black            黑色色块
     * @param color_white            白色色块
     * @param background_bitmap_path 二维码背景图
     * @param logo_bitmap_path       logo图
     * @param logoPercent            logo所占百分比
     * @return Bitmap
     */
    @Nullable
    public static Bitmap createQRCodeBitmap(@Nullable String content, int widthAndHeight,
                                            @Nullable String character_set, @Nullable String error_correction,
                                            @Nullable String margin, @ColorInt int color_black, @ColorInt int color_white,
                                            @Nullable Bitmap background_bitmap_path, @Nullable Bitmap logo_bitmap_path,
                                            float logoPercent) {

        // 字符串内容判空
        if (TextUtils.isEmpty(content)) {
            // Empty or null content and a non-positive size both return null instead of throwing,
            // which is why every overload is marked Nullable.
            return null;
        }

        // 宽和高>0
        if (widthAndHeight <= 0) {
            return null;
        }

        try {
            //设置二维码参数
            /** 1.设置二维码相关配置*/
            Hashtable<EncodeHintType, String> hst = new Hashtable<EncodeHintType, String>();
            // Each hint is added only when its string is non-empty, so a null argument leaves
            // ZXing's own default for that setting.
            if (!TextUtils.isEmpty(character_set)) {
                //字符转码格式 支持格式【CHARACTER_SET、ERROR_CORRECTION、MARGIN】
                hst.put(EncodeHintType.CHARACTER_SET, character_set);
            }
            if (!TextUtils.isEmpty(error_correction)) {
                //容错级别
                hst.put(EncodeHintType.ERROR_CORRECTION, error_correction);
            }
            if (!TextUtils.isEmpty(margin)) {
                //空白边距
                hst.put(EncodeHintType.MARGIN, margin);
            }

            /** 2.将配置参数传入到QRCodeWriter的encode方法生成BitMatrix(位矩阵)对象*/
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, widthAndHeight,
                    widthAndHeight, hst);


            //计算要绘制的缩放尺寸大小
            if (background_bitmap_path != null) {
                // Scaling to exactly widthAndHeight keeps getPixel(x, y) below within bounds;
                // false turns off filtering during the resize.
                background_bitmap_path = Bitmap.createScaledBitmap(background_bitmap_path, widthAndHeight, widthAndHeight, false);
            }

            /** 3.创建像素数组,并根据BitMatrix(位矩阵)对象为数组元素赋颜色值*/
            int[] pixels = new int[widthAndHeight * widthAndHeight];

            // Pixels are stored row by row: in a 200-pixel code the module at x 3, y 2 lands at
            // index 2 * 200 + 3 = 403, the layout setPixels reads with stride widthAndHeight.
            for (int y = 0; y < widthAndHeight; y++) {
                for (int x = 0; x < widthAndHeight; x++) {
                    // QRCodeWriter has already scaled the modules up to the requested size, so
                    // each output pixel reads the matrix directly; true marks a dark module.
                    if (matrix.get(x, y)) {

                        if (background_bitmap_path != null) {// 如果有黑白块背景图
                            pixels[y * widthAndHeight + x] = background_bitmap_path.getPixel(x, y);
                        } else {
                            pixels[y * widthAndHeight + x] = color_black;//设置黑色块的色值
                        }
                    } else {
                        pixels[y * widthAndHeight + x] = color_white;//设置空白块的色值
                    }
                }

            }
            //生成二维码
            Bitmap bitmap = Bitmap.createBitmap(widthAndHeight, widthAndHeight, Bitmap.Config.ARGB_8888);
            //int[] pixels。其中包含按default顺序排列的像素颜色值，偏移量为offset，步长为stride
            bitmap.setPixels(pixels, 0, widthAndHeight, 0, 0, widthAndHeight, widthAndHeight);

            //中间LOGO
            if (logo_bitmap_path != null) {

                // This path returns at once, so codes with a logo stay uncompressed ARGB while all
                // others are JPEG-compressed.
                return addLogo(bitmap, logo_bitmap_path, logoPercent);
            }

            //返回压缩后的bitmap
            return compressImage(bitmap);

        } catch (WriterException e) {
            // An encoding failure is only printed, and the method falls through to the final
            // return null.
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 图片压缩
     *
     * @param image
     * @return
     */
    public static Bitmap compressImage(Bitmap image) {
        // Quality starts at 100 and drops by 10 while the JPEG exceeds 100 KB; the first loop pass
        // encodes at 100 again, and the last pass tried is quality 0, after which the loop ends
        // even if the data is still too large.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int options = 100;
        // The size test uses whole kilobytes, so 103,000 bytes gives 100 and already stops the
        // loop.
        while (baos.toByteArray().length / 1024 > 100 && options >= 0) {
            baos.reset();
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);
            options -= 10;
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        // JPEG keeps no alpha, so transparent pixels come back opaque in this new Bitmap; the
        // input image is left unchanged.
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);
        return bitmap;
    }


    /**
     * 添加LOGO
     *
     * @param src  二维码图片
     * @param logo LOGO图片
     * @return 带LOGO的二维码图片
     */
    @Nullable
    private static Bitmap addLogo(@Nullable Bitmap src, @Nullable Bitmap logo, float logoPercent) {

        if (src == null) {
            return null;
        }

        if (logo == null) {
            return src;
        }

        //比例超出0~1时默认logo为二维码大小的1/5
        if (logoPercent < 0 || logoPercent > 1) {
            logoPercent = 0.2f;
        }

        //获取图片的宽高
        int srcWidth = src.getWidth();
        int srcHeight = src.getHeight();
        int logoWidth = logo.getWidth();
        int logoHeight = logo.getHeight();

        // Drawing onto a fresh bitmap leaves src unmodified.
        Bitmap bitmap = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(src, 0, 0, null);
        // Scaling around the centre and then drawing the logo centred at its own size makes it
        // cover logoPercent of each side: a 400-pixel code with a 100-pixel logo at 0.2 gives a
        // scale of 0.8 and an 80-pixel logo; width and height scale separately, so a non-square
        // logo ends up square.
        int centerX = srcWidth / 2;
        int centerY = srcHeight / 2;
        //放大缩小
        canvas.scale(srcWidth * logoPercent / logoWidth, srcHeight * logoPercent / logoHeight, centerX, centerY);
        //设置居中显示
        canvas.drawBitmap(logo, centerX - logoWidth / 2, centerY - logoHeight / 2, null);

        return bitmap;
    }
}
