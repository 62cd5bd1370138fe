/*
 * Turns text into a QR code bitmap with ZXing: the builder holds the content, an 800-pixel square
 * target size and two colours, and into calls encode, optionally shows the result and returns it.
 * encode trims the margin around the ZXing matrix, so the returned bitmap is usually smaller than
 * the requested size. It returns null for empty content or when encoding fails.
 */
package com.meltara.quickpush.widge;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

public class QrCodeEncoder {
    public static Builder builder(@NonNull CharSequence content) {
        return new Builder(content);
    }

    public static class Builder {
        private CharSequence content;
        private int size = 800;
        private int backgroundColor = Color.WHITE;
        private int foregroundColor = Color.BLACK;

        public Builder(@NonNull CharSequence content) {
            this.content = content;
        }

        public Builder setBackgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public Builder setForegroundColor(int foregroundColor) {
            this.foregroundColor = foregroundColor;
            return this;
        }

        /**
         * A null ImageView is allowed; the bitmap is still built and returned, and it may itself
         * be null.
         */
        public Bitmap into(ImageView imageView) {
            Bitmap bitmap = encode(content, size, size, backgroundColor, foregroundColor);
            if (imageView != null) {
                imageView.setImageBitmap(bitmap);
            }
            return bitmap;
        }
    }

    /**
     * 创建二维码图片
     *
     * @param size            图片宽
     * @param sizeTemp        图片高
     * @param backgroundColor 二维码背景颜色
     * @param foregroundColor 二维码的颜色
     * @return 生成的bitmap
     */
    public static Bitmap encode(CharSequence content, int size, int sizeTemp, int backgroundColor,
                                 int foregroundColor) {
        if (content == null || "".equals(content) || content.length() < 1) {
            return null;
        }
        Bitmap bitmap = null;
        try {
            //字符转码格式设置
            Hashtable hints = new Hashtable();
            // The UTF-8 character-set hint makes ZXing encode non-ASCII text as UTF-8 bytes.
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            //生成二维矩阵,编码时指定大小
            BitMatrix matrix = new QRCodeWriter().encode("" + content,
                    BarcodeFormat.QR_CODE, size, sizeTemp, hints);

            //裁掉二维码四周的空白
            int[] rect = matrix.getEnclosingRectangle();
            // getEnclosingRectangle gives left, top, width and height of the set modules, and the
            // copy starts at that left and top but spans one more column and row; a rectangle of
            // 40, 40, 720, 720 yields a 721 by 721 bitmap.
            int halfW = rect[2] + 1 ;
            int halfH = rect[3] + 1 ;
            BitMatrix halfMatrix = new BitMatrix(halfW, halfH);
            halfMatrix.clear();
            for (int i = 0; i < halfW; i++) {
                for (int j = 0; j < halfH; j++) {
                    if (matrix.get(rect[0]+i, rect[1]+j)) {
                        halfMatrix.set(i, j);
                    }
                }
            }

            int width = halfW;
            int height = halfH;
            //二维矩阵转为一维像素数组
            int[] pixels = new int[width * height];
            // Row-major fill: pixel (x, y) sits at y * width + x, the layout setPixels reads with
            // a stride of width.
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (halfMatrix.get(x, y)) {
                        pixels[(y * width + x)] = foregroundColor;
                    } else {
                        pixels[(y * width + x)] = backgroundColor;
                    }
                }
            }
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return bitmap;
    }
}
