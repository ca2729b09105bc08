package com.bratelix.app.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The share posters' QR code: what the poster shows must scan back to the link it was made from. */
@RunWith(RobolectricTestRunner.class)
public class QRCodeUtilTest {

    @Test
    public void posterCodeScansBackToItsLink() throws Exception {
        String link = "http://invite.example/register?code=AB12CD";
        Bitmap code = QRCodeUtil.createQRCodeBitmap(link, 300);
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels);
        assertEquals(link, new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText());
    }

    @Test
    public void noLinkOrNoSizeGivesNoCode() {
        assertNull(QRCodeUtil.createQRCodeBitmap("", 300));
        assertNull(QRCodeUtil.createQRCodeBitmap("http://invite.example/", 0));
    }
}
